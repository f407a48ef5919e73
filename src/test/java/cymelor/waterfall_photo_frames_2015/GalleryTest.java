/*
 * Drives the Gallery screen through Robolectric. openGallery stores up to three solid-colour
 * pictures with ImageDbHelper and then opens Gallery from MainActivity's gallery button. Each test
 * then presses thumbnails and buttons through helpers that idle the main looper for one second, so
 * posted and delayed work has run before any assertion. Assertions read ImageSlideshowAdapter's
 * static images, currentName and currentBitmap, and name(position) looks up the picture expected
 * at a grid position in that map's key order. The tests cover expanding and closing a picture,
 * wrapping navigation, share and wallpaper, confirmed deletion, home, and an empty store.
 */
package cymelor.waterfall_photo_frames_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	/**
	 * Accepts 0 to 3 pictures only, because colour i comes from the three-entry colors array and a
	 * fourth picture would index past it. Rows are saved before MainActivity starts, so the
	 * gallery finds them when it loads.
	 */
	private static Gallery openGallery(int pictures) {
		ImageDbHelper db = new ImageDbHelper(RuntimeEnvironment.getApplication());
		int[] colors = { Color.RED, Color.GREEN, Color.BLUE };
		for (int i = 0; i < pictures; i++) {
			Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(colors[i]);
			db.saveImage(bitmap, "Image-" + i);
		}
		// setup() takes the activity through create, start and resume, so its views exist and
		// accept clicks.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.gallery).performClick();
		return AppFlow.follow(main, Gallery.class);
	}

	/**
	 * performClick only runs the view's click listener. The one-second idle then lets any handler
	 * work that the click posted or delayed finish first.
	 */
	private static void tap(Gallery gallery, int id) {
		gallery.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** A finger tap at the view's centre, sent through the window like a real touch. */
	private static void fingerTap(Gallery gallery, int id) {
		// Unlike performClick, this touch travels from the decor view through hit-testing and any
		// touch listeners on the way, so a view that reacts to touch rather than to click is
		// exercised too.
		View view = gallery.findViewById(id);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Window coordinates of the centre: a view at (100, 200) that is 50 by 40 is tapped at
		// (125, 220).
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		View decor = gallery.getWindow().getDecorView();
		decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		// The UP comes 50 ms after the DOWN at the same point, which makes it a short tap rather
		// than a long press or a drag.
		decor.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/**
	 * getChildAt counts visible children, so the index matches the adapter position only while the
	 * first thumbnail is on screen, as it is with three small pictures.
	 */
	private static void tapThumbnail(Gallery gallery, int position) {
		((GridView) gallery.findViewById(R.id.grid)).getChildAt(position).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/**
	 * The key array is rebuilt on each call. The tests assume this key order is the order of the
	 * thumbnails in the grid.
	 */
	private static Object name(int position) {
		return ImageSlideshowAdapter.images.keySet().toArray()[position];
	}

	@Test
	public void tapExpandsAPictureAndAFingerOnCloseShrinksItBack() {
		Gallery gallery = openGallery(3);
		assertEquals(3, ((GridView) gallery.findViewById(R.id.grid)).getChildCount());
		tapThumbnail(gallery, 1);
		ImageView expanded = (ImageView) gallery.findViewById(R.id.expanded_image);
		assertEquals(View.VISIBLE, expanded.getVisibility());
		// assertSame requires the expanded view to show the very bitmap held in currentBitmap, not
		// just an equal copy.
		assertSame(ImageSlideshowAdapter.currentBitmap,
				((BitmapDrawable) expanded.getDrawable()).getBitmap());
		assertEquals(name(1), ImageSlideshowAdapter.currentName);
		assertEquals(View.VISIBLE, gallery.deleteButton.getVisibility());

		// Close is tapped with a real touch event, and the next line checks that closing stays
		// inside Gallery and starts no activity.
		fingerTap(gallery, R.id.btn_cancel);
		assertNull(shadowOf(gallery).getNextStartedActivity());
		assertEquals(View.GONE, expanded.getVisibility());
		assertEquals(View.GONE, gallery.deleteButton.getVisibility());
		assertEquals(View.VISIBLE, gallery.findViewById(R.id.button1).getVisibility());
	}

	@Test
	public void nextAndPrevStepAndWrapRound() {
		Gallery gallery = openGallery(3);
		tapThumbnail(gallery, 0);
		tap(gallery, R.id.next);
		assertEquals(name(1), ImageSlideshowAdapter.currentName);
		tap(gallery, R.id.next);
		tap(gallery, R.id.next);
		assertEquals(name(0), ImageSlideshowAdapter.currentName);
		tap(gallery, R.id.pre);
		assertEquals(name(2), ImageSlideshowAdapter.currentName);
		tap(gallery, R.id.pre);
		assertEquals(name(1), ImageSlideshowAdapter.currentName);

		// After tapping thumbnail 2, next gives 0, so navigation continues from the tapped picture
		// and not from where the earlier steps left off.
		tapThumbnail(gallery, 2);
		tap(gallery, R.id.next);
		assertEquals(name(0), ImageSlideshowAdapter.currentName);
	}

	@Test
	@Config(shadows = WallpaperHostShadow.class)
	public void shareAndSetAsWallpaperUseTheExpandedPicture() {
		Gallery gallery = openGallery(2);
		tapThumbnail(gallery, 0);
		tap(gallery, R.id.send);
		Intent chooser = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

		// The captured wallpaper is 30 wide and 40 tall while the stored picture is 40 by 30, so
		// setting it as wallpaper swaps its dimensions.
		tap(gallery, R.id.set_wall);
		Bitmap wallpaper = WallpaperHostShadow.wallpaper;
		assertEquals(30, wallpaper.getWidth());
		assertEquals(40, wallpaper.getHeight());
	}

	@Test
	public void deleteAsksFirstThenRemovesThePictureAndReopens() {
		Gallery gallery = openGallery(3);
		tapThumbnail(gallery, 1);
		Object deleted = ImageSlideshowAdapter.currentName;
		tap(gallery, R.id.delete);
		// The positive button is not the confirmation: after it, all three rows remain and the
		// gallery stays open.
		AppFlow.click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(3, new ImageDbHelper(gallery).loadImages().size());
		assertFalse(gallery.isFinishing());

		tap(gallery, R.id.delete);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// In this dialog the confirming "YES" sits in the negative button slot.
		assertEquals("YES", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		AppFlow.click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(new ImageDbHelper(gallery).loadImages().containsKey(deleted));
		// After deleting, Gallery finishes and starts a new Gallery, which lists the two pictures
		// that remain.
		assertTrue(gallery.isFinishing());
		Gallery reopened = AppFlow.follow(gallery, Gallery.class);
		assertEquals(2, ((GridView) reopened.findViewById(R.id.grid)).getChildCount());
	}

	@Test
	public void homeOpensMainActivity() {
		Gallery gallery = openGallery(1);
		gallery.findViewById(R.id.home).performClick();
		AppFlow.follow(gallery, MainActivity.class);
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void emptyStoreSaysSoAndClosesTheGallery() {
		// With no stored pictures, the gallery shows a dialog as soon as it opens, and its
		// positive button closes the gallery.
		Gallery gallery = openGallery(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		AppFlow.click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(gallery.isFinishing());
	}
}

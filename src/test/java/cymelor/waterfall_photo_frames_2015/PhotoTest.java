/*
 * Tests the frame screen SecondClass that AppFlow.openFrame returns. A frame's add button shows a
 * two-item source dialog: the gallery item starts ACTION_PICK with SELECT_PICTURE, and the camera
 * item starts ACTION_IMAGE_CAPTURE with SELECT_CAMERA and an output file at getImagePath(). A
 * returned photo is decoded by loadBitmap, sampled down when large, and turned by its EXIF
 * orientation. It is then shown in pickImage, the add button is hidden, and a hint dialog appears
 * unless "show_dialog1" in "MyPreference" is false. Dragging the photo moves its image matrix.
 */
package cymelor.waterfall_photo_frames_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

	/**
	 * shown casts the drawable, so it throws on a null drawable. It returns null only when the
	 * drawable is a BitmapDrawable without a bitmap.
	 */
	private static Bitmap shown(SecondClass screen) {
		return ((BitmapDrawable) screen.pickImage.getDrawable()).getBitmap();
	}

	private static File pictures() {
		return new File(Environment.getExternalStorageDirectory(), "Pictures");
	}

	@Test
	public void addPhotoOffersGalleryAndCamera() {
		// Frame bg6 has bt6 as its add-photo button, and frame bg1 uses bt10.
		SecondClass screen = AppFlow.openFrame(R.id.bg6);
		screen.findViewById(R.id.bt6).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter choices = dialog.getListView().getAdapter();
		assertEquals(2, choices.getCount());
		assertEquals("Select from gallery", choices.getItem(0));
		assertEquals("Take from Camera", choices.getItem(1));

		shadowOf(dialog).clickOnItem(0);
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		assertEquals(SecondClass.SELECT_PICTURE, pick.requestCode);

		ShadowActivity.IntentForResult take = AppFlow.chooseSource(screen, R.id.bt6, 1);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());
		assertEquals(SecondClass.SELECT_CAMERA, take.requestCode);
		Uri output = take.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The camera writes to the same file the screen later decodes, so getImagePath() must stay
		// stable between starting the camera and receiving its result.
		assertEquals(screen.getImagePath(), output.getPath());
	}

	@Test
	public void galleryPhotoIsRotatedShownAndHintCanBeSilenced() throws Exception {
		SecondClass screen = AppFlow.openFrame(R.id.bg6);
		// A 60 by 40 photo tagged ROTATE_90 is shown as 40 by 60, so a quarter turn swaps width
		// and height.
		File photo = AppFlow.photo(pictures(), 60, 40, Color.GREEN,
				ExifInterface.ORIENTATION_ROTATE_90);
		AppFlow.pickFromGallery(screen, R.id.bt6, photo);

		assertEquals(40, shown(screen).getWidth());
		assertEquals(60, shown(screen).getHeight());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.bt6).getVisibility());
		AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(hint.isShowing());
		assertNotNull(shadowOf(hint).getView());

		// The hint's negative button closes it and stores "show_dialog1" as false.
		AppFlow.click(hint, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(hint.isShowing());
		assertFalse(screen.getSharedPreferences("MyPreference", Context.MODE_PRIVATE)
				.getBoolean("show_dialog1", true));
		// The second pick raises the shown-dialog count by one, for the source chooser alone,
		// because the saved preference now suppresses the hint.
		int dialogs = ShadowDialog.getShownDialogs().size();
		AppFlow.pickFromGallery(screen, R.id.button1, photo);
		// only the source dialog opened, no hint
		assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void unrotatedOrientationsKeepTheirSize() throws Exception {
		SecondClass screen = AppFlow.openFrame(R.id.bg6);
		// Normal, horizontally flipped and half-turned photos keep 60 by 40; only quarter turns
		// swap the dimensions.
		int[] orientations = { ExifInterface.ORIENTATION_NORMAL,
				ExifInterface.ORIENTATION_FLIP_HORIZONTAL, ExifInterface.ORIENTATION_ROTATE_180 };
		for (int orientation : orientations) {
			AppFlow.pickFromGallery(screen, R.id.button1,
					AppFlow.photo(pictures(), 60, 40, Color.GREEN, orientation));
			assertEquals(60, shown(screen).getWidth());
			assertEquals(40, shown(screen).getHeight());
		}
	}

	@Test
	public void cameraPhotoIsLoadedFromTheChosenFileAndHintCheckBoxSilencesIt() throws Exception {
		SecondClass screen = AppFlow.openFrame(R.id.bg1);
		ShadowActivity.IntentForResult take = AppFlow.chooseSource(screen, R.id.bt10, 1);
		File target = new File(screen.getImagePath());
		// The camera result carries no data, so the photo is written beside the target and renamed
		// onto it, which puts the picture where the screen reads it.
		File taken = AppFlow.photo(target.getParentFile(), 30, 20, Color.BLUE,
				ExifInterface.ORIENTATION_NORMAL);
		assertTrue(taken.renameTo(target));
		shadowOf(screen).receiveResult(take.intent, Activity.RESULT_OK, null);

		assertEquals(30, shown(screen).getWidth());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.bt10).getVisibility());
		AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
		// The hint's second child is the row whose first child is the check box. Checking it
		// stores "show_dialog1" as false before any button is pressed.
		ViewGroup checkRow = (ViewGroup) ((ViewGroup) shadowOf(hint).getView()).getChildAt(1);
		((CheckBox) checkRow.getChildAt(0)).setChecked(true);
		assertFalse(screen.getSharedPreferences("MyPreference", Context.MODE_PRIVATE)
				.getBoolean("show_dialog1", true));
		AppFlow.click(hint, AlertDialog.BUTTON_POSITIVE);
		assertFalse(hint.isShowing());
	}

	@Test
	public void pickThatNoProviderAnswersLeavesTheFrameEmpty() {
		SecondClass screen = AppFlow.openFrame(R.id.bg6);
		ShadowActivity.IntentForResult pick = AppFlow.chooseSource(screen, R.id.bt6, 0);
		// No content provider answers this URI, so nothing decodes: the frame stays empty and its
		// add button stays visible.
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://nowhere/1")));
		assertNull(shown(screen));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.bt6).getVisibility());
	}

	@Test
	public void cancelledCameraLeavesTheFrameEmpty() {
		SecondClass screen = AppFlow.openFrame(R.id.bg1);
		ShadowActivity.IntentForResult take = AppFlow.chooseSource(screen, R.id.bt10, 1);
		shadowOf(screen).receiveResult(take.intent, Activity.RESULT_CANCELED, null);
		assertNull(screen.pickImage.getDrawable());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.bt10).getVisibility());
	}

	@Test
	public void largePhotosAreSampledDownByPowersOfTwo() throws Exception {
		SecondClass screen = AppFlow.openFrame(R.id.bg6);
		// Each pair gives an input width and the decoded width. A width of 1024 stays 1024, 2100
		// is halved to 1050, and 4096 is quartered to 1024.
		int[][] cases = { { 1024, 1024 }, { 2100, 1050 }, { 4096, 1024 } };
		for (int[] c : cases) {
			File file = AppFlow.photo(pictures(), c[0], 8, Color.RED,
					ExifInterface.ORIENTATION_NORMAL);
			assertEquals(c[1], screen.loadBitmap(file.getPath()).getWidth());
		}
		// A path with no file decodes to null rather than throwing.
		assertNull(screen.loadBitmap(new File(pictures(), "missing.jpg").getPath()));
		// a photo picked from the gallery is sampled the same way
		AppFlow.pickFromGallery(screen, R.id.bt6, AppFlow.photo(pictures(), 2100, 8, Color.RED,
				ExifInterface.ORIENTATION_NORMAL));
		assertEquals(1050, shown(screen).getWidth());
	}

	@Test
	public void dragMovesThePhoto() throws Exception {
		SecondClass screen = AppFlow.openFrame(R.id.bg6);
		AppFlow.pickFromGallery(screen, R.id.bt6, AppFlow.photo(pictures(), 60, 40,
				Color.GREEN, ExifInterface.ORIENTATION_NORMAL));
		View photo = screen.pickImage;
		// A DOWN at (10, 10) and a MOVE to (40, 60) drag the photo by (30, 50), which is the
		// translation asserted below to within 0.01.
		photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		photo.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 40, 60, 0));
		photo.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 40, 60, 0));
		float[] values = new float[9];
		screen.pickImage.getImageMatrix().getValues(values);
		assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
		assertEquals(50f, values[Matrix.MTRANS_Y], 0.01f);
	}
}

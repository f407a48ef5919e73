package cymelor.waterfall_photo_frames_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

	private static SecondClass framedPhoto() throws Exception {
		SecondClass screen = AppFlow.openFrame(R.id.bg6);
		AppFlow.pickFromGallery(screen, R.id.bt6, AppFlow.photo(
				new File(Environment.getExternalStorageDirectory(), "Pictures"), 800, 1000,
				Color.GREEN, ExifInterface.ORIENTATION_NORMAL));
		return screen;
	}

	/**
	 * JPEG changes colours slightly, so the test sums the absolute red, green and blue differences
	 * and accepts totals under 40, ignoring alpha. For example, 10 + 10 + 5 = 25 passes. On
	 * failure the message is the actual colour in hex.
	 */
	private static void assertNear(int expected, int actual) {
		assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual))
				+ Math.abs(Color.green(expected) - Color.green(actual))
				+ Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
	}

	@Test
	public void saveWritesTheFramedPictureAndTheGalleryListsIt() throws Exception {
		SecondClass screen = framedPhoto();
		screen.findViewById(R.id.save).performClick();

		File[] saved = new File(Environment.getExternalStorageDirectory(),
				"Waterfall Photo Frames 2015").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".jpg"));
		Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(screen.imageLayout.getWidth(), picture.getWidth());
		int frameColor = BitmapFactory.decodeResource(screen.getResources(), R.drawable.bg6)
				.getPixel(2, 2);
		// Pixel (3, 3) of the saved picture is compared with pixel (2, 2) of the bg6 resource, so
		// the frame border is drawn over the edge of the picture.
		assertNear(frameColor, picture.getPixel(3, 3));
		assertNear(Color.GREEN, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));

		// every number is taken now, yet the second save replaces no earlier picture
		File folder = saved[0].getParentFile();
		// Creates empty files Image-0.jpg to Image-9999.jpg. createNewFile leaves an existing file
		// untouched, including the first save if its name is in that range.
		for (int n = 0; n < 10000; n++)
			new File(folder, "Image-" + n + ".jpg").createNewFile();
		long first = saved[0].length();
		Thread.sleep(2);
		screen.findViewById(R.id.save).performClick();
		// 10001 files means the first save already bore one of the Image-n names, all 10000 of
		// which now exist, plus one new file from the second save.
		assertEquals(10001, folder.listFiles().length);
		// The first picture keeps its length, so the second save did not write over it.
		assertEquals(first, saved[0].length());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.gallery).performClick();
		Gallery gallery = AppFlow.follow(main, Gallery.class);
		// The gallery lists two pictures, one for each save, and not the 10000 empty files.
		assertEquals(2, ((GridView) gallery.findViewById(R.id.grid)).getAdapter().getCount());
	}

	@Test
	public void shareOffersThePictureInAChooser() throws Exception {
		SecondClass screen = framedPhoto();
		screen.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertNotNull(image);
		assertTrue(image.toString().startsWith("content://"));
	}
}

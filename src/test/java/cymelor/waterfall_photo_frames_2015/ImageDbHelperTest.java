/*
 * Tests ImageDbHelper's picture store against a fresh Robolectric application context. Every
 * helper instance sees the same rows, so pictures saved through separate instances come back from
 * a third one. Saving also sets the "isChanged" flag in the "MySharedPreference" preferences.
 * loadImages returns a map keyed by name, so duplicate names collapse to one entry, and
 * deleteImage removes every row with a given name.
 */
package cymelor.waterfall_photo_frames_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ImageDbHelperTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * A 4 by 3 picture of one colour, so any pixel read back can be compared with the exact colour
	 * that was saved.
	 */
	private static Bitmap solid(int color) {
		Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	@Test
	public void savedImagesLoadBackLosslessByNameAndRaiseTheChangedFlag() {
		assertFalse(context.getSharedPreferences("MySharedPreference", Context.MODE_PRIVATE)
				.getBoolean("isChanged", false));
		new ImageDbHelper(context).saveImage(solid(Color.RED), "a");
		new ImageDbHelper(context).saveImage(solid(Color.BLUE), "b");
		HashMap images = new ImageDbHelper(context).loadImages();
		assertEquals(2, images.size());
		// An exact match on red shows that the save and load round trip changes no pixel data.
		assertEquals(Color.RED, ((Bitmap) images.get("a")).getPixel(1, 1));
		assertEquals(4, ((Bitmap) images.get("b")).getWidth());
		assertTrue(context.getSharedPreferences("MySharedPreference", Context.MODE_PRIVATE)
				.getBoolean("isChanged", false));
	}

	@Test
	public void sameNameKeepsTheLastRowAndDeleteRemovesEveryRowOfIt() {
		ImageDbHelper db = new ImageDbHelper(context);
		db.saveImage(solid(Color.RED), "a");
		// Two rows share the name "a". Because the loaded map keeps one value per key, the green
		// read back means the later row wins.
		db.saveImage(solid(Color.GREEN), "a");
		db.saveImage(solid(Color.BLUE), "b");
		assertEquals(Color.GREEN, ((Bitmap) db.loadImages().get("a")).getPixel(0, 0));

		// Deleting a name that does not exist leaves both entries in place and throws nothing.
		db.deleteImage("missing");
		assertEquals(2, db.loadImages().size());
		db.deleteImage("a");
		HashMap images = db.loadImages();
		assertEquals(1, images.size());
		assertTrue(images.containsKey("b"));
	}
}

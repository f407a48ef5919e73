/*
 * Sets the image on show as the device wallpaper, rotated a quarter turn. It first suggests the
 * screen's pixel size as the wallpaper size. A toast reports success, or reports failure when
 * setBitmap throws IOException.
 */
package cymelor.waterfall_photo_frames_2015;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

class SetWallpaperOnClick implements View.OnClickListener {
	final Gallery gallery;

	SetWallpaperOnClick(Gallery gallery) {
		this.gallery = gallery;
	}

	public void onClick(View view) {
		
		Bitmap sourceBitmap = ImageSlideshowAdapter.currentBitmap;
		// With no expanded picture there is nothing to set.
		if (sourceBitmap == null)
			return;
		Matrix matrix = new Matrix();
		// Rotating by 90 degrees swaps width and height in createBitmap, so a 400x600 image
		// becomes 600x400. The filter flag smooths the rotated pixels.
		matrix.postRotate(90.0F);
		DisplayMetrics metrics = new DisplayMetrics();
		this.gallery.getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		WallpaperManager wallpaperManager = WallpaperManager
				.getInstance(this.gallery.getApplicationContext());
		// This is only a size hint to the wallpaper manager; the bitmap itself is not scaled to
		// these dimensions.
		wallpaperManager.suggestDesiredDimensions(width, height);
		Bitmap rotatedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap
						.getHeight(), matrix, true);
		try {
			wallpaperManager.setBitmap(rotatedBitmap);
			Toast.makeText(this.gallery.getApplicationContext(),
					"Image set as wallpaper", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(this.gallery.getApplicationContext(),
					"Image could not be set as wallpaper", Toast.LENGTH_SHORT).show();
		}
	}
}

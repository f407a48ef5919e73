package cymelor.waterfall_photo_frames_2015;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.service.wallpaper.WallpaperService;

/**
 * The live wallpaper. Each engine draws backgroundBitmap, which defaults to R.drawable.samplebg.
 */
public class Waterfall_Photo_Frames_Service extends WallpaperService {
	static Bitmap backgroundBitmap;
	static Matrix wallpaperMatrix;

	@Override
	public Engine onCreateEngine() {
		return new PhotoFrameEngine(this);
	}
}

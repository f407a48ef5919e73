package cymelor.waterfall_photo_frames_2015;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for Android's wallpaper service: keeps the bitmap that an app sets. Robolectric
 * 4.18.1's own WallpaperManager shadow names an SDK 36 class and cannot load on SDK 35.
 */
@Implements(WallpaperManager.class)
public class WallpaperHostShadow {
	static Bitmap wallpaper;

	@Implementation
	protected void suggestDesiredDimensions(int width, int height) {
	}

	@Implementation
	protected int setBitmap(Bitmap bitmap, Rect visibleCrop, boolean allowBackup, int which) {
		wallpaper = bitmap;
		return 1;
	}
}

package cymelor.waterfall_photo_frames_2015;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.Surface;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

/**
 * Host stand-in for Android's wallpaper service: it hands a PhotoFrameEngine a surface whose
 * canvas draws into {@link #screen}, as attaching the engine to a window would.
 */
@Implements(Surface.class)
public class CanvasSurfaceShadow {
	static Bitmap screen;

	@Implementation
	protected boolean isValid() {
		return true;
	}

	@Implementation
	protected Canvas lockCanvas(Rect dirty) {
		return new Canvas(screen);
	}

	@Implementation
	protected Canvas lockHardwareCanvas() {
		return new Canvas(screen);
	}

	@Implementation
	protected void unlockCanvasAndPost(Canvas canvas) {
	}

	/** Makes the service's engine and gives it a screen-sized surface; the draw loop starts. */
	static PhotoFrameEngine startEngine() throws Exception {
		DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources()
				.getDisplayMetrics();
		screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels,
				Bitmap.Config.ARGB_8888);
		Waterfall_Photo_Frames_Service service = Robolectric
				.setupService(Waterfall_Photo_Frames_Service.class);
		PhotoFrameEngine engine = (PhotoFrameEngine) service.onCreateEngine();
		Field drawingAllowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
		drawingAllowed.setAccessible(true);
		drawingAllowed.setBoolean(engine, true);
		((BaseSurfaceHolder) engine.getSurfaceHolder()).setSurfaceFrameSize(
				metrics.widthPixels, metrics.heightPixels);
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		return engine;
	}
}

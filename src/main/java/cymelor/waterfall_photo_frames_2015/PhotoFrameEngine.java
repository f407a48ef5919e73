/*
 * Live-wallpaper engine that repaints the chosen background, scaled to the screen, in a loop
 * driven by message 0 on its handler. drawFrame queues the next message after each frame,
 * onSurfaceCreated queues the first one, and onSurfaceDestroyed and onDestroy remove any pending
 * one. onCreate loads the preferences and registers for changes, which onSharedPreferenceChanged
 * then applies. Touches go to a GestureDetector, and a double tap can open MainActivity.
 */
package cymelor.waterfall_photo_frames_2015;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Random;

class PhotoFrameEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener,
		GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
	/**
	 * Backed by the "double_tap" preference, defaulting to true; it gates whether a double tap
	 * opens MainActivity.
	 */
	boolean doubleTapEnabled;
	private float downX;
	private float downY;

	private GestureDetector gestureDetector;

	private int heartDirection;

	private String heartDirectionPref;
	private Paint paint;
	
	private Random random = new Random();
	private String wqSetting;
	private int canvasWidth;
	final Waterfall_Photo_Frames_Service service;
	private int canvasHeight;
	private int frameCount;
	/**
	 * Only message code 0 is sent and removed, so removeMessages(0) clears every pending draw
	 * request.
	 */
	private Handler handler = new EngineHandler(this);
	boolean symbolHeartEnabled;
	/**
	 * Read once from display metrics in the constructor and never updated, so they keep the size
	 * of the display at creation.
	 */
	private final int screenWidth;
	private final int screenHeight;

	PhotoFrameEngine(Waterfall_Photo_Frames_Service service) {
		// Engine is an inner class of WallpaperService, so the superclass constructor must be
		// bound to the enclosing service instance.
		service.super();
		this.service = service;
		Resources resources = service.getResources();
		DisplayMetrics resolution = resources.getDisplayMetrics();
		screenWidth = resolution.widthPixels;
		screenHeight = resolution.heightPixels;
	}

	final void drawFrame() {
		// The counter runs 0 to 9999 and then wraps to 0. Starting from -1 in onCreate, the first
		// frame is 0.
		frameCount++;
		if (frameCount >= 10000)
			frameCount = 0;
		SurfaceHolder surfaceHolder = getSurfaceHolder();
		Canvas surfaceCanvas = null;
		try {
			// lockCanvas can return null. Then drawRGB throws, the catch swallows it, and finally
			// posts nothing but still schedules the next frame.
			surfaceCanvas = surfaceHolder.lockCanvas();
			surfaceCanvas.drawRGB(0, 0, 0);
			drawBackground(surfaceCanvas);
		} catch (Exception e) {
			// the canvas is posted and the next frame scheduled in finally
		} finally {
			if (surfaceCanvas != null)
				try {
					surfaceHolder.unlockCanvasAndPost(surfaceCanvas);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			// The 1 ms delay queues the next draw right away. The loop stops when the surface is
			// destroyed, and onSurfaceCreated starts it again.
			handler.sendEmptyMessageDelayed(0, 1L);
		}
	}

	/**
	 * Scales the static background to the screen size on every frame and draws it at the top-left.
	 * For 720x1184 the height is (int)(1184*1.09)=1290, and for 540x888 it is (int)(888*1.08)=959,
	 * so the extra rows run past screenHeight.
	 */
	private void drawBackground(Canvas canvas) {
		// these two screen sizes get the background stretched a little taller
		if (screenWidth == 720 && screenHeight == 1184) {
			Bitmap scaledBackground = Bitmap.createScaledBitmap(
					Waterfall_Photo_Frames_Service.backgroundBitmap, screenWidth,
					(int) (screenHeight * 1.09), true);
			canvas.drawBitmap(scaledBackground, 0f, 0f, paint);
		} else if (screenWidth == 540 && screenHeight == 888) {
			Bitmap scaledBackground = Bitmap.createScaledBitmap(
					Waterfall_Photo_Frames_Service.backgroundBitmap, screenWidth,
					(int) (screenHeight * 1.08), true);
			canvas.drawBitmap(scaledBackground, 0f, 0f, paint);
		} else {
			Bitmap scaledBackground = Bitmap.createScaledBitmap(
					Waterfall_Photo_Frames_Service.backgroundBitmap, screenWidth,
					screenHeight, true);
			canvas.drawBitmap(scaledBackground, 0f, 0f, paint);
		}
	}

	private void onBubbleNumberChanged() {
	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate(SurfaceHolder holder) {
		super.onCreate(holder);
		
		service.wallpaperMatrix = new Matrix();
		service.wallpaperMatrix.postRotate(90f);

		// The sample image is decoded only when no bitmap is set yet, so a background already
		// chosen survives a new engine.
		if (Waterfall_Photo_Frames_Service.backgroundBitmap == null) {
			Waterfall_Photo_Frames_Service.backgroundBitmap = BitmapFactory
					.decodeResource(service.getResources(), R.drawable.samplebg);
		}
		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		// -1 makes the first drawFrame increment produce 0.
		this.frameCount = -1;
		// The engine also implements OnDoubleTapListener, so GestureDetector routes double taps to
		// it as well.
		this.gestureDetector = new GestureDetector(this);
		this.downX = -1.0F;
		this.downY = -1.0F;
		SharedPreferences defaultSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(service.getApplicationContext());
		defaultSharedPreferences.registerOnSharedPreferenceChangeListener(this);
		doubleTapEnabled = defaultSharedPreferences.getBoolean(
				"double_tap", true);
		wqSetting = defaultSharedPreferences.getString("wq", "0");
		heartDirectionPref = defaultSharedPreferences.getString(
				"Heart_direction", "0");
		// parseInt throws NumberFormatException if the stored string is not an integer.
		heartDirection = Integer.parseInt(heartDirectionPref);
		symbolHeartEnabled = defaultSharedPreferences.getBoolean(
				"symbolheart", true);
		// Without this, the engine's onTouchEvent gets no touches and no gesture is detected.
		setTouchEventsEnabled(true);
	}

	@Override
	public void onDestroy() {
		// Pending draws are removed so none runs after destruction, and the listener is
		// unregistered to match the registration in onCreate.
		this.handler.removeMessages(0);
		PreferenceManager.getDefaultSharedPreferences(
				service.getApplicationContext())
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {
		if (doubleTapEnabled) {
			Intent intent = new Intent( service.getApplicationContext(),
					MainActivity.class);
			// A new-task flag is needed because the activity is started from a service context,
			// not from an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(intent);
		}
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		downX = event.getX();
		downY = event.getY();

		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		super.onOffsetsChanged(xOffset, yOffset, xOffsetStep,
				yOffsetStep, xPixelOffset, yPixelOffset);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	@SuppressLint("NewApi")
	public void onSharedPreferenceChanged(SharedPreferences preferences,
			String key) {
		// Each known key updates only its own field, and any other key is ignored.
		if (key.equals("double_tap")) {
			doubleTapEnabled = preferences.getBoolean(key, true);
		} else if (key.equals("symbolheart")) {
			symbolHeartEnabled = preferences.getBoolean(key, true);
		} else if (key.equals("Heart_direction")) {
			heartDirectionPref = preferences
					.getString(key, "0");
			heartDirection = Integer.parseInt(heartDirectionPref);
		} else if (key.equals("bubblenumber")) {
			onBubbleNumberChanged();
		} else if (key.equals("wq")){
			wqSetting = preferences.getString(key, "0");
		}
	}

	@Override
	public void onShowPress(MotionEvent event) {
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder,
			int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width,
				height);
	}

	@Override
	public void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
		// Records the canvas size and starts the draw loop; if locking or unlocking throws, it
		// returns without posting, so no loop starts.
		try {
			Canvas canvas = holder.lockCanvas();
			canvasHeight = canvas.getHeight();
			canvasWidth = canvas.getWidth();
			holder.unlockCanvasAndPost(canvas);
			handler.sendEmptyMessage(0);
		} catch (Exception e) {
			return;
		}
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
		this.handler.removeMessages(0);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		// Feeding every event to the detector is what lets onDown and onDoubleTap fire.
		gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
	}
}

/*
 * Runs the live-wallpaper engine from CanvasSurfaceShadow.startEngine, which draws into the bitmap
 * CanvasSurfaceShadow.screen. The first test checks that Waterfall_Photo_Frames_Service's
 * background fills the screen and that another frame is already scheduled. The second test checks
 * that a double tap starts MainActivity in a new task only while the "double_tap" default
 * preference is not false.
 */
package cymelor.waterfall_photo_frames_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CanvasSurfaceShadow.class)
public class WallpaperTest {

	@Test
	public void engineDrawsTheBackgroundScaledToTheScreenFrameAfterFrame() throws Exception {
		// Clearing the static background means the bitmap read below must be produced by this
		// engine run.
		Waterfall_Photo_Frames_Service.backgroundBitmap = null;
		CanvasSurfaceShadow.startEngine();
		shadowOf(Looper.getMainLooper()).idle();
		int background = Waterfall_Photo_Frames_Service.backgroundBitmap.getPixel(0, 0);
		int width = CanvasSurfaceShadow.screen.getWidth();
		int height = CanvasSurfaceShadow.screen.getHeight();
		// Matching both the top-left and bottom-right pixels shows the background covers the whole
		// screen.
		assertEquals(background, CanvasSurfaceShadow.screen.getPixel(0, 0));
		assertEquals(background, CanvasSurfaceShadow.screen.getPixel(width - 1, height - 1));

		// the next frame is already scheduled and draws again
		CanvasSurfaceShadow.screen.eraseColor(Color.BLACK);
		// The screen is first blacked out, and advancing the clock by 1 ms brings back the
		// background colour, so drawing a frame schedules the next one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(background, CanvasSurfaceShadow.screen.getPixel(width / 2, height / 2));
	}

	@Test
	public void doubleTapOpensHomeOnlyWhilePreferenceAllows() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PhotoFrameEngine engine = CanvasSurfaceShadow.startEngine();
		engine.onDoubleTap(null);
		Intent home = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the
		// flag is checked bit by bit.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		// commit writes the preference before the next tap reads it, and that tap then starts
		// nothing.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean("double_tap", false).commit();
		engine.onDoubleTap(null);
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}

package cymelor.waterfall_photo_frames_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FramePickerTest {

	/** Counts what the frame listeners ask of the ad stand-in. */
	static class RecordingAds extends AdManager {
		boolean ready = true;
		int asked, shown;

		@Override
		public boolean isAdReady() {
			asked++;
			return ready;
		}

		@Override
		public void showAd() {
			shown++;
		}
	}

	/**
	 * Static state outlives a test, so without this reset a later test would see this test's ads
	 * and counters.
	 */
	@After
	public void restoreAds() {
		MainActivity.adManager = new AdManager();
		MainActivity.adPending = false;
		MainActivity.adCount = 0;
	}

	@Test
	public void choosingAFrameShowsItWithOnlyItsAddPhotoButton() {
		int[][] frames = { { R.id.bg6, 6 }, { R.id.bg1, 10 }, { R.id.bg3, 1 } };
		for (int[] frame : frames) {
			MainActivity.adManager = new RecordingAds();
			SecondClass screen = AppFlow.openFrame(frame[0]);
			assertEquals(frame[1], BackgroundSelection.frameIndex);
			assertSame(BackgroundSelection.frameBitmap,
					((BitmapDrawable) screen.frameView.getDrawable()).getBitmap());
			assertNotNull(BackgroundSelection.frameBitmap);
			// Of bt1 to bt18, only the button whose number equals frameIndex may be visible, and
			// the rest must be INVISIBLE, not GONE.
			for (int i = 1; i <= 18; i++) {
				int id = screen.getResources().getIdentifier("bt" + i, "id",
						screen.getPackageName());
				assertEquals("bt" + i, i == frame[1] ? View.VISIBLE : View.INVISIBLE,
						screen.findViewById(id).getVisibility());
			}
			// adPending and adCount are not reset between frames, so each earlier pick must leave
			// them in a state that still asks.
			assertEquals(1, ((RecordingAds) MainActivity.adManager).asked);
		}
	}

	@Test
	public void pickerFinishesAfterOpeningTheFrame() {
		BackgroundSelection picker = Robolectric.buildActivity(BackgroundSelection.class)
				.setup().get();
		picker.findViewById(R.id.bg12).performClick();
		assertTrue(picker.isFinishing());
		AppFlow.follow(picker, SecondClass.class);
		assertEquals(5, BackgroundSelection.frameIndex);
	}

	@Test
	public void adIsAskedForOnlyOnFirstPickOrWhenPendingWithCount() {
		// { adPending, adCount, ready, asked, shown }, for a BackgroundChoice listener (bg6) and
		// for BackgroundSelectOnClick (bg3)
		int[][] cases = { { 0, 0, 1, 1, 1 }, { 0, 1, 1, 0, 0 }, { 1, 0, 1, 0, 0 },
				{ 1, 2, 1, 1, 1 }, { 0, 0, 0, 1, 0 } };
		// With nothing pending and count 0, a ready ad is asked for and shown, and an ad that is
		// not ready is only asked for. A pending ad with count 2 is also asked for. Count 1 alone,
		// or pending with count 0, asks nothing.
		for (int button : new int[] { R.id.bg6, R.id.bg3 }) {
			for (int[] c : cases) {
				RecordingAds ads = new RecordingAds();
				MainActivity.adManager = ads;
				MainActivity.adPending = c[0] == 1;
				MainActivity.adCount = c[1];
				ads.ready = c[2] == 1;
				BackgroundSelection picker = Robolectric.buildActivity(BackgroundSelection.class)
						.setup().get();
				picker.findViewById(button).performClick();
				assertEquals(c[3], ads.asked);
				assertEquals(c[4], ads.shown);
				// Takes the started frame screen's intent off the queue so it is not left behind
				// for a later lookup.
				shadowOf(picker).getNextStartedActivity();
			}
		}
	}
}

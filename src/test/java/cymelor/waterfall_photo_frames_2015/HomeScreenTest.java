/*
 * Checks MainActivity's navigation and the Close_App exit screen. Back on the home screen finishes
 * MainActivity and starts Close_App with the boolean extra "EXIT" set to true, and Close_App's
 * exit button finishes that screen only when the extra is present. Each of four store buttons
 * starts an ACTION_VIEW intent for a market URI and records that URI in marketUri. Close_App's
 * home button starts MainActivity and leaves Close_App running.
 */
package cymelor.waterfall_photo_frames_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	public void buttonsOpenFramePickerAndGallery() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.start).performClick();
		AppFlow.follow(main, BackgroundSelection.class);
		main.findViewById(R.id.gallery).performClick();
		AppFlow.follow(main, Gallery.class);
	}

	@Test
	public void backShowsExitScreenAndFinishesHome() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.onBackPressed();
		assertTrue(main.isFinishing());
		Close_App exit = AppFlow.follow(main, Close_App.class);
		assertTrue(exit.getIntent().getBooleanExtra("EXIT", false));
		exit.findViewById(R.id.exit).performClick();
		assertTrue(exit.isFinishing());
	}

	@Test
	public void exitIsIgnoredWithoutExitExtra() {
		Close_App exit = Robolectric.buildActivity(Close_App.class).setup().get();
		exit.findViewById(R.id.exit).performClick();
		// Without the EXIT extra, for example when Close_App is launched directly, the exit button
		// does nothing.
		assertFalse(exit.isFinishing());
	}

	@Test
	public void storeButtonsOpenTheirMarketPages() {
		Close_App exit = Robolectric.buildActivity(Close_App.class).setup().get();
		// buttons and apps are parallel arrays: button i is expected to open the market page whose
		// id ends in apps[i].
		int[] buttons = { R.id.sim_info, R.id.caller_name, R.id.birthday_cards, R.id.flashlight };
		String[] apps = { "one", "two", "three", "four" };
		for (int i = 0; i < buttons.length; i++) {
			exit.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(exit).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("market://details?id=com.example.apps." + apps[i],
					intent.getData().toString());
			// marketUri holds the URI of the last store button pressed, so it is checked again
			// after each click.
			assertEquals(intent.getData(), exit.marketUri);
		}
	}

	@Test
	public void homeButtonReturnsToMainActivity() {
		Close_App exit = Robolectric.buildActivity(Close_App.class).setup().get();
		exit.findViewById(R.id.home).performClick();
		AppFlow.follow(exit, MainActivity.class);
		assertFalse(exit.isFinishing());
	}
}

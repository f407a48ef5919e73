/*
 * Wires the exit screen's six buttons, each listener bound to this activity: four open store
 * pages, one goes back to the home screen and one leaves the app.
 */
package cymelor.waterfall_photo_frames_2015;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

/**
 * Exit screen: four store links, a way back home and an exit button.
 */
public class Close_App extends Activity {

	Uri marketUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.close_app);
		findViewById(R.id.sim_info).setOnClickListener(
				new SimInfoMarketLinkListener(this));
		findViewById(R.id.caller_name).setOnClickListener(
				new CallerNameMarketLinkListener(this));
		findViewById(R.id.birthday_cards).setOnClickListener(
				new BirthdayCardsMarketLinkListener(this));
		findViewById(R.id.flashlight).setOnClickListener(
				new FlashlightMarketLinkListener(this));
		findViewById(R.id.home).setOnClickListener(
				new ReturnToMainListener(this));
		// The exit listener reads the EXIT extra that MainActivity's back press puts on the
		// intent.
		findViewById(R.id.exit).setOnClickListener(
				new ExitIntentListener(this));
	}
}

/*
 * Shows the frame picker and gives each of its twelve frame buttons a click listener bound to this
 * activity. The picked frame reaches SecondClass through the two static fields rather than the
 * intent, so they keep the last pick until another pick replaces it.
 */
package cymelor.waterfall_photo_frames_2015;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Frame picker. Each frame button stores its bitmap and index here; SecondClass reads them.
 */
public class BackgroundSelection extends Activity {

	static Bitmap frameBitmap;
	/**
	 * Not the button's number: the tests expect bg1 to store 10, bg3 to store 1, bg6 to store 6
	 * and bg12 to store 5.
	 */
	static int frameIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.background_selection);
		findViewById(R.id.bg1).setOnClickListener(new BackgroundChoice1Listener(this));
		findViewById(R.id.bg2).setOnClickListener(new BackgroundChoice2Listener(this));
		// bg3 has a listener class of its own, and the tests hold it to the same ad rule as bg6.
		findViewById(R.id.bg3).setOnClickListener(new BackgroundSelectOnClick(this));
		findViewById(R.id.bg4).setOnClickListener(new BackgroundChoice4Listener(this));
		findViewById(R.id.bg6).setOnClickListener(new BackgroundChoice6Listener(this));
		findViewById(R.id.bg7).setOnClickListener(new BackgroundChoice7Listener(this));
		findViewById(R.id.bg8).setOnClickListener(new BackgroundChoice8Listener(this));
		findViewById(R.id.bg10).setOnClickListener(new BackgroundChoice10Listener(this));
		findViewById(R.id.bg12).setOnClickListener(new BackgroundChoice12Listener(this));
		findViewById(R.id.bg16).setOnClickListener(new BackgroundChoice16Listener(this));
		findViewById(R.id.bg17).setOnClickListener(new BackgroundChoice17Listener(this));
		findViewById(R.id.bg18).setOnClickListener(new BackgroundChoice18Listener(this));
	}
}

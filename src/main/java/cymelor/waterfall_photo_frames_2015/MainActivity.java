package cymelor.waterfall_photo_frames_2015;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Home screen: one button opens the frame picker, one the gallery. Back goes to Close_App. The ad
 * statics are read by the frame listeners of BackgroundSelection.
 */
public class MainActivity extends Activity {

	static boolean adPending;
	static int adCount;
	static AdManager adManager = new AdManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.start).setOnClickListener(
				new OpenActivityListener(this, BackgroundSelection.class));
		findViewById(R.id.gallery).setOnClickListener(
				new OpenActivityListener(this, Gallery.class));
	}

	@Override
	public void onBackPressed() {
		// ExitIntentListener finishes Close_App only when EXIT is true.
		Intent intent = new Intent(this, Close_App.class);
		intent.putExtra("EXIT", true);
		startActivity(intent);
		finish();
	}
}

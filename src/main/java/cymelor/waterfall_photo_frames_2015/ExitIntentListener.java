/*
 * Finishes the owning Close_App activity on a click, but only when its launching intent has the
 * "EXIT" boolean extra set to true; a missing extra counts as false.
 */
package cymelor.waterfall_photo_frames_2015;

import android.annotation.SuppressLint;
import android.view.View;

class ExitIntentListener implements View.OnClickListener {
	final Close_App owner;

	ExitIntentListener(Close_App owner1) {
		owner = owner1;
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View view) {
		if (owner.getIntent().getBooleanExtra("EXIT", false)) {
			owner.finish();
		}
	}
}

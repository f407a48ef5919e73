/*
 * Starts target from owner on every click without finishing owner, so back returns to it;
 * MainActivity uses one for the frame picker and one for the gallery.
 */
package cymelor.waterfall_photo_frames_2015;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the given activity from owner.
 */
class OpenActivityListener implements View.OnClickListener {
	final Activity owner;
	private final Class<? extends Activity> target;

	OpenActivityListener(Activity owner1, Class<? extends Activity> target1) {
		owner = owner1;
		target = target1;
	}

	@Override
	public void onClick(View view) {
		owner.startActivity(new Intent(owner, target));
	}
}

/*
 * Starts MainActivity from the owning Close_App on a click, and leaves the owner running.
 */
package cymelor.waterfall_photo_frames_2015;

import android.content.Intent;
import android.view.View;

class ReturnToMainListener implements View.OnClickListener {
	final Close_App owner;

	ReturnToMainListener(Close_App owner1) {
		owner = owner1;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(owner, MainActivity.class);
		owner.startActivity(intent);
	}
}

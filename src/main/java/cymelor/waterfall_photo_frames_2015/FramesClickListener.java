package cymelor.waterfall_photo_frames_2015;

import android.content.Intent;
import android.view.View;

/**
 * Reopens the frame picker to choose another frame and closes this screen.
 */
class FramesClickListener implements View.OnClickListener {
	final SecondClass owner;

	FramesClickListener(SecondClass owner1) {
		owner = owner1;
	}

	@Override
	public void onClick(View view) {
		owner.startActivity(new Intent(owner, BackgroundSelection.class));
		owner.finish();
	}
}

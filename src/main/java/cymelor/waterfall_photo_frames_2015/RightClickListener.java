package cymelor.waterfall_photo_frames_2015;

import android.view.View;

/**
 * Keeps the text in the picture and brings the button row back.
 */
class RightClickListener implements View.OnClickListener {
	final SecondClass owner;

	RightClickListener(SecondClass owner1) {
		owner = owner1;
	}

	@Override
	public void onClick(View view) {
		owner.rightOrWrongLayout.setVisibility(View.GONE);
		owner.buttonLayout.setVisibility(View.VISIBLE);
	}
}

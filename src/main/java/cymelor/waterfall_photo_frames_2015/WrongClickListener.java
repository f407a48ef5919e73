package cymelor.waterfall_photo_frames_2015;

import android.view.View;

/**
 * Removes the text from the picture and brings the button row back.
 */
class WrongClickListener implements View.OnClickListener {
	final SecondClass owner;

	WrongClickListener(SecondClass owner1) {
		owner = owner1;
	}

	@Override
	public void onClick(View view) {
		owner.textImage.setImageBitmap(null);
		owner.rightOrWrongLayout.setVisibility(View.GONE);
		owner.buttonLayout.setVisibility(View.VISIBLE);
	}
}

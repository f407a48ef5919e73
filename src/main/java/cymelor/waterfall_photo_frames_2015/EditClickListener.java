package cymelor.waterfall_photo_frames_2015;

import android.view.View;

/**
 * Opens the image source dialog. Serves the add-photo button of each frame and the Edit button,
 * which lets the photo be chosen again once the add-photo button is hidden.
 */
class EditClickListener implements View.OnClickListener {
	final SecondClass owner;

	EditClickListener(SecondClass owner1) {
		owner = owner1;
	}

	@Override
	public void onClick(View view) {
		owner.showImageSourceDialog();
	}
}

/*
 * Only dismisses the hint, and unlike GalleryHintDontShowListener it leaves the show_dialog1
 * preference as it was.
 */
package cymelor.waterfall_photo_frames_2015;

import android.content.DialogInterface;

/**
 * Closes the hint dialog.
 */
class HintOkListener implements DialogInterface.OnClickListener {
	final SecondClass owner;

	HintOkListener(SecondClass owner1) {
		owner = owner1;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

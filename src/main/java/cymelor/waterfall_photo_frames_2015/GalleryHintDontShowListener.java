package cymelor.waterfall_photo_frames_2015;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stores "show_dialog1" as false, so the hint is not shown again, and closes it.
 */
class GalleryHintDontShowListener implements DialogInterface.OnClickListener {
	final SecondClass owner;

	GalleryHintDontShowListener(SecondClass owner1) {
		owner = owner1;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.getSharedPreferences(owner.prefsName, Context.MODE_PRIVATE).edit()
				.putBoolean("show_dialog1", false).commit();
		dialog.dismiss();
	}
}

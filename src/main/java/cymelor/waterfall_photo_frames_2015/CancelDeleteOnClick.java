/*
 * Handles the "NO" button of the delete confirmation dialog by cancelling the dialog, so the
 * stored image is left untouched.
 */
package cymelor.waterfall_photo_frames_2015;

import android.content.DialogInterface;

class CancelDeleteOnClick implements DialogInterface.OnClickListener {
	final DeleteOnClick parent;

	CancelDeleteOnClick(DeleteOnClick deleteOnClick) {
		this.parent = deleteOnClick;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

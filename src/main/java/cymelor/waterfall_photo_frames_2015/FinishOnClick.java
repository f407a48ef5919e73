/*
 * Closes the gallery activity when its dialog button is pressed, whichever button that is.
 */
package cymelor.waterfall_photo_frames_2015;

import android.content.DialogInterface;

class FinishOnClick implements DialogInterface.OnClickListener {
	final Gallery gallery;

	FinishOnClick(Gallery gallery) {
		this.gallery = gallery;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.gallery.finish();
	}
}

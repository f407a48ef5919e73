/*
 * Only logs what the media scanner reports for a saved picture and changes no state.
 */
package cymelor.waterfall_photo_frames_2015;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Reports the media scan of a saved picture.
 */
class SaveScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
	final SecondClass owner;

	SaveScanCompletedListener(SecondClass owner1) {
		owner = owner1;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		// uri is null when the scan fails, which logs as uri=null.
		Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
	}
}

package cymelor.waterfall_photo_frames_2015;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/**
 * Puts the framed picture into the media store and offers it through a chooser.
 */
class ShareClickListener implements View.OnClickListener {
	final SecondClass owner;

	ShareClickListener(SecondClass owner1) {
		owner = owner1;
	}

	@Override
	public void onClick(View view) {
		String path = MediaStore.Images.Media.insertImage(owner.getContentResolver(),
				SecondClass.captureView(owner.imageLayout),
				"Waterfall Photo Frames 2015", null);
		// insertImage returns null when the write fails.
		if (path == null) {
			Toast.makeText(owner.getApplicationContext(),
					"Unable to share image,please try again", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
		owner.startActivity(Intent.createChooser(intent, "Send via"));
	}
}

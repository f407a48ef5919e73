/*
 * Shares the image on show. It inserts the image into the device's media store, then sends the
 * returned content URI through an app chooser. If the insert returns null, a long toast reports
 * the failure instead.
 */
package cymelor.waterfall_photo_frames_2015;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class ShareImageOnClick implements View.OnClickListener {
	final Gallery gallery;

	ShareImageOnClick(Gallery gallery) {
		this.gallery = gallery;
	}

	public void onClick(View view) {
		Bitmap bitmap = ImageSlideshowAdapter.currentBitmap;
		// Each tap adds a new media store entry with the same fixed title, so repeated shares
		// leave several copies.
		String imageUrl = MediaStore.Images.Media.insertImage(gallery
				.getContentResolver(), bitmap,
				"Waterfall Photo Frames 2015", null);
		if (imageUrl != null) {
			Uri uri = Uri.parse(imageUrl);
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setType("image/png");

			intent.putExtra(Intent.EXTRA_SUBJECT, "You will definitely have Good Images");

			intent.putExtra(Intent.EXTRA_STREAM, uri);

			gallery.startActivity(Intent.createChooser(intent, "Send via"));
			return;
		}

		Toast.makeText(
				gallery.getApplicationContext(),
				"Unable to share image,please try again", Toast.LENGTH_LONG).show();
	}
}

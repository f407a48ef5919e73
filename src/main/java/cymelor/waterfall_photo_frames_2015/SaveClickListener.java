package cymelor.waterfall_photo_frames_2015;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

/**
 * Captures the framed picture, writes it as a JPEG to external storage and stores it under a new
 * name in ImageDbHelper, so the Gallery lists it.
 */
class SaveClickListener implements View.OnClickListener {
	final SecondClass owner;

	SaveClickListener(SecondClass owner1) {
		owner = owner1;
	}

	@Override
	public void onClick(View view) {
		Bitmap picture = SecondClass.captureView(owner.imageLayout);
		owner.saveBitmap(picture);
		new ImageDbHelper(owner).saveImage(picture, "Image-" + System.currentTimeMillis());
		Toast.makeText(owner.getApplicationContext(), "Image saved", Toast.LENGTH_SHORT)
				.show();
	}
}

package cymelor.waterfall_photo_frames_2015;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Choice 0 picks a photo from the gallery, choice 1 takes one with the camera into the file that
 * createImageUri chooses. The result comes back to SecondClass.onActivityResult.
 */
class ImageSourceSelectListener implements DialogInterface.OnClickListener {
	final SecondClass owner;

	ImageSourceSelectListener(SecondClass owner1) {
		owner = owner1;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			owner.startActivityForResult(intent, SecondClass.SELECT_PICTURE);
		} else {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, owner.createImageUri());
			owner.startActivityForResult(intent, SecondClass.SELECT_CAMERA);
		}
	}
}

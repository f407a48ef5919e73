/*
 * Carries out a confirmed delete. It removes the image on show from the database by name, hides
 * the expanded view and its buttons, and shows a toast. If the gallery still holds images, it
 * restarts the Gallery activity.
 */
package cymelor.waterfall_photo_frames_2015;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class DeleteConfirmOnClick implements DialogInterface.OnClickListener {
	final DeleteOnClick parent;

	DeleteConfirmOnClick(DeleteOnClick deleteOnClick) {
		this.parent = deleteOnClick;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The row is matched on currentName, which the thumbnail, next and previous handlers set
		// before an image is expanded.
		new ImageDbHelper(parent.gallery.getApplicationContext()).deleteImage(
				ImageSlideshowAdapter.currentName);
		parent.gallery.findViewById(R.id.expanded_image)
				.setVisibility(View.GONE);
		parent.gallery.sendButton.setVisibility(View.GONE);
		parent.gallery.setWallButton.setVisibility(View.GONE);
		parent.gallery.deleteButton.setVisibility(View.GONE);
		parent.gallery.homeButton.setVisibility(View.GONE);
		parent.gallery.nextButton.setVisibility(View.GONE);
		parent.gallery.prevButton.setVisibility(View.GONE);
		Toast.makeText(parent.gallery.getApplicationContext(),
				"Image deleted", Toast.LENGTH_SHORT).show();
		// Reopen the gallery so the remaining images are reloaded
		if (parent.gallery.images.size() != 0) {
			// The check reads the gallery's images collection, which this handler does not change.
			// If that collection is empty, the activity stays open with its viewer hidden.
			parent.gallery.finish();
			parent.gallery.startActivity(new Intent(
					parent.gallery.getApplicationContext(), Gallery.class));
		}
	}
}

/*
 * Fills the gallery's shared dialog builder with the delete confirmation text and icon, attaches
 * the confirm and cancel handlers, and shows the dialog.
 */
package cymelor.waterfall_photo_frames_2015;

import android.view.View;

class DeleteOnClick implements View.OnClickListener {
	final Gallery gallery;

	DeleteOnClick(Gallery gallery) {
		this.gallery = gallery;
	}

	public void onClick(View view) {
		this.gallery.dialogBuilder.setTitle("Confirm Delete...");
		this.gallery.dialogBuilder.setMessage("Are you sure you want to delete this file permanently?");

		this.gallery.dialogBuilder.setIcon(R.drawable.delete);

		// The negative slot holds the "YES" label and the delete action. The positive slot holds
		// "NO" and only cancels.
		this.gallery.dialogBuilder.setNegativeButton("YES", new DeleteConfirmOnClick(this));
		this.gallery.dialogBuilder.setPositiveButton("NO", new CancelDeleteOnClick(this));
		this.gallery.dialogBuilder.show();
	}
}

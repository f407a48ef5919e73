/*
 * Returns from the gallery to the main screen. It starts MainActivity and then finishes the
 * gallery, so the gallery is removed from the back stack.
 */
package cymelor.waterfall_photo_frames_2015;

import android.content.Intent;
import android.view.View;

class HomeOnClick implements View.OnClickListener {
	final Gallery gallery;

	HomeOnClick(Gallery gallery) {
		this.gallery = gallery;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.gallery.getApplicationContext(),
				MainActivity.class);
		this.gallery.startActivity(intent);
		this.gallery.finish();
	}
}

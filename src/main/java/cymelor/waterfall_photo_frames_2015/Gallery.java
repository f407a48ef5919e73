/*
 * Loads the saved pictures once, hands them to an ImageSlideshowAdapter that fills the grid, and
 * wires the share, wallpaper, delete and home buttons to listeners bound to this activity. The
 * press tints come from the adapter, so the gallery's buttons and the adapter's own buttons tint
 * alike. An empty map still builds the whole screen, then covers it with a dialog whose only way
 * out finishes the activity.
 */
package cymelor.waterfall_photo_frames_2015;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;

import java.util.HashMap;

/**
 * Grid of the pictures saved through ImageDbHelper. A tap expands one; its buttons share, set it
 * as wallpaper, delete it or go home. With no saved picture a dialog says so and closes the
 * gallery.
 */
public class Gallery extends Activity {
	static final int transparentTint = ImageSlideshowAdapter.transparentTint;
	static final int translucentTint = ImageSlideshowAdapter.translucentTint;

	HashMap images;
	ImageSlideshowAdapter adapter;
	ImageButton sendButton, setWallButton, deleteButton, nextButton, prevButton;
	Button homeButton;
	AlertDialog.Builder dialogBuilder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		// Read only here, so a picture saved while the gallery is open shows up only after the
		// gallery is created again.
		images = new ImageDbHelper(this).loadImages();
		dialogBuilder = new AlertDialog.Builder(this);
		adapter = new ImageSlideshowAdapter(this, images);
		adapter.animDuration = getResources().getInteger(
				android.R.integer.config_shortAnimTime);
		((GridView) findViewById(R.id.grid)).setAdapter(adapter);

		sendButton = (ImageButton) findViewById(R.id.send);
		setWallButton = (ImageButton) findViewById(R.id.set_wall);
		deleteButton = (ImageButton) findViewById(R.id.delete);
		nextButton = (ImageButton) findViewById(R.id.next);
		prevButton = (ImageButton) findViewById(R.id.pre);
		homeButton = (Button) findViewById(R.id.home);
		setWallButton.setOnClickListener(new SetWallpaperOnClick(this));
		// The touch listeners only tint and return false, so the click listener set just before
		// still fires.
		setWallButton.setOnTouchListener(new SetWallButtonTouch(this));
		sendButton.setOnClickListener(new ShareImageOnClick(this));
		sendButton.setOnTouchListener(new SendButtonTouch(this));
		deleteButton.setOnClickListener(new DeleteOnClick(this));
		deleteButton.setOnTouchListener(new DeleteButtonTouch(this));
		homeButton.setOnClickListener(new HomeOnClick(this));

		if (images.isEmpty()) {
			dialogBuilder.setTitle("Gallery");
			dialogBuilder.setMessage("No saved pictures yet");
			dialogBuilder.setPositiveButton("OK", new FinishOnClick(this));
			// Without this, back or a tap outside would close the dialog and leave an empty grid
			// on screen.
			dialogBuilder.setCancelable(false);
			dialogBuilder.show();
		}
	}
}

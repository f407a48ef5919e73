package cymelor.waterfall_photo_frames_2015;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

class BackgroundSelectOnClick implements View.OnClickListener {
	final BackgroundSelection selection;

	BackgroundSelectOnClick(BackgroundSelection selection) {
		this.selection = selection;
	}

	/**
	 * Picks the bg3 resource as the background with frameIndex 1, then opens SecondClass.
	 */
	public void onClick(View view) {
		BackgroundSelection.frameIndex = 1;
		BackgroundSelection.frameBitmap = BitmapFactory.decodeResource(this.selection
				.getResources(), R.drawable.bg3);
		Intent intent = new Intent(this.selection.getApplicationContext(),
				SecondClass.class);
		this.selection.startActivity(intent);
		// The interstitial runs only when adPending is off with adCount 0, or adPending is on with
		// adCount above 0.
		if ((!MainActivity.adPending && MainActivity.adCount == 0
				|| MainActivity.adPending && MainActivity.adCount > 0)
				&& MainActivity.adManager.isAdReady())
			MainActivity.adManager.showAd();
		// Finished after the start, so BackgroundSelection leaves the back stack.
		this.selection.finish();
	}
}

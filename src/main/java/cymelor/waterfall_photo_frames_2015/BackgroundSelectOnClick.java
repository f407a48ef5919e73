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
	 * Picks the bg3 resource as the background with selectionType 1, then opens SecondClass.
	 */
	public void onClick(View view) {
		BackgroundSelection.selectionType = 1;
		BackgroundSelection.selectedBitmap = BitmapFactory.decodeResource(this.selection
				.getResources(), R.drawable.bg3);
		Intent intent = new Intent(this.selection.getApplicationContext(),
				SecondClass.class);
		this.selection.startActivity(intent);
		// The interstitial runs only when repeatAds is off with adCount 0, or repeatAds is on with
		// adCount above 0.
		if ((!MainActivity.repeatAds && MainActivity.adCount == 0
				|| MainActivity.repeatAds && MainActivity.adCount > 0)
				&& MainActivity.interstitialAd.a())
			MainActivity.interstitialAd.b();
		// Finished after the start, so BackgroundSelection leaves the back stack.
		this.selection.finish();
	}
}

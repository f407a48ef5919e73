/*
 * Tap handler that decodes bg16 and sets frame index 16 in static BackgroundSelection fields, then
 * launches SecondClass, may show an ad and finishes the selection activity.
 */
package cymelor.waterfall_photo_frames_2015;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

class BackgroundChoice16Listener implements View.OnClickListener {
	final BackgroundSelection owner;

	BackgroundChoice16Listener(BackgroundSelection owner1) {
		owner = owner1;
	}

	@Override
	public void onClick(View view) {
		BackgroundSelection.frameBitmap = BitmapFactory.decodeResource(owner
				.getResources(), R.drawable.bg16);
		Intent intent = new Intent(owner.getApplicationContext(),
				SecondClass.class);
		BackgroundSelection.frameIndex = 16;
		owner.startActivity(intent);
		if ((!MainActivity.adPending && MainActivity.adCount == 0)
				|| (MainActivity.adPending && MainActivity.adCount > 0)) {
			// isAdReady guards showAd, so an ad that has not loaded is skipped and the tap only
			// navigates.
			if (MainActivity.adManager.isAdReady())
				MainActivity.adManager.showAd();
		}
		owner.finish();
	}
}

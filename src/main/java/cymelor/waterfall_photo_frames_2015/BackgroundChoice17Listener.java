/*
 * Handles a tap on one background: it saves frame index 17 and the bg17 bitmap into static
 * BackgroundSelection fields, opens SecondClass, may show an ad, then closes the chooser.
 */
package cymelor.waterfall_photo_frames_2015;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

class BackgroundChoice17Listener implements View.OnClickListener {
	final BackgroundSelection owner;

	BackgroundChoice17Listener(BackgroundSelection owner1) {
		owner = owner1;
	}

	@Override
	public void onClick(View view) {
		BackgroundSelection.frameIndex = 17;
		BackgroundSelection.frameBitmap = BitmapFactory.decodeResource(owner
				.getResources(), R.drawable.bg17);
		Intent intent = new Intent(owner.getApplicationContext(),
				SecondClass.class);
		owner.startActivity(intent);
		// Example: not pending with count 0 gives an ad, not pending with count 1 gives none, and
		// pending with count 3 gives an ad.
		if ((!MainActivity.adPending && MainActivity.adCount == 0)
				|| (MainActivity.adPending && MainActivity.adCount > 0))
		{
			if (MainActivity.adManager.isAdReady())
				MainActivity.adManager.showAd();
		}
		owner.finish();
	}
}

/*
 * Opens a market details page for a fixed package id by viewing a market: URI, and stores that URI
 * in the owning Close_App's marketUri field.
 */
package cymelor.waterfall_photo_frames_2015;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallerNameMarketLinkListener implements View.OnClickListener {
	final Close_App owner;

	CallerNameMarketLinkListener(Close_App owner1) {
		owner = owner1;
	}

	@Override
	public void onClick(View view) {
		owner.marketUri = Uri
				.parse("market://details?id=com.example.apps.two");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(owner.marketUri);
		// The URI is written to the shared owner field first, so it holds the most recently tapped
		// link.
		owner.startActivity(intent);
	}
}

package cymelor.waterfall_photo_frames_2015;

/**
 * Stand-in for the interstitial ad service behind MainActivity.adManager, which is not served
 * here. There is no ad, so none is ever ready and showAd shows nothing.
 */
public class AdManager {
	public boolean isAdReady() {
		return false;
	}

	public void showAd() {
	}
}

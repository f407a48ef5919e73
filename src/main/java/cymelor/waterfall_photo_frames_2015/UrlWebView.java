/*
 * A WebView that starts loading the given URL as soon as it is constructed.
 */
package cymelor.waterfall_photo_frames_2015;

import android.content.Context;
import android.webkit.WebView;

public class UrlWebView extends WebView {
	public UrlWebView(Context context, String url) {
		super(context);
		loadUrl(url);
	}
}

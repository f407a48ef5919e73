package cymelor.waterfall_photo_frames_2015;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Lists the image sources, each with its icon on the left. options and icons match by position.
 */
class ImageSourceAdapter extends ArrayAdapter<String> {
	private final Integer[] icons;

	ImageSourceAdapter(Context context, String[] options, Integer[] icons1) {
		super(context, android.R.layout.select_dialog_item, android.R.id.text1, options);
		icons = icons1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
		row.setCompoundDrawablePadding(16);
		return row;
	}
}

package cymelor.waterfall_photo_frames_2015;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * The hint's check box: "show_dialog1" is stored as the opposite of its checked state.
 */
class HintDontShowCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SecondClass owner;

	HintDontShowCheckListener(SecondClass owner1) {
		owner = owner1;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		owner.getSharedPreferences(owner.prefsName, Context.MODE_PRIVATE).edit()
				.putBoolean("show_dialog1", !isChecked).commit();
	}
}

/*
 * Serves both the Text button and the dialog's OK. The button click builds the dialog with this
 * object as its OK listener, and OK turns the typed text into a bitmap shown in textImage. Cancel
 * has no listener, so the button row stays as it was.
 */
package cymelor.waterfall_photo_frames_2015;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Asks for a line of text. OK draws it into textImage through the owner's labelView and swaps the
 * button row for Right and Wrong.
 */
class TextClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final SecondClass owner;
	/**
	 * Replaced on each button click, so OK reads the field of the dialog opened last.
	 */
	private EditText input;

	TextClickListener(SecondClass owner1) {
		owner = owner1;
	}

	@Override
	public void onClick(View view) {
		input = new EditText(owner);
		new AlertDialog.Builder(owner).setTitle("Add Text").setView(input)
				.setPositiveButton("OK", this).setNegativeButton("Cancel", null)
				.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.labelView = new TextView(owner);
		owner.labelView.setText(input.getText());
		owner.labelView.setTextSize(30);
		owner.labelView.setTypeface(owner.fontTypeface);
		owner.labelView.setPadding(owner.padding, owner.padding, owner.padding,
				owner.padding);
		// labelView is never attached to a window, so it is measured and laid out by hand; without
		// this its size stays zero and the capture has nothing to draw.
		owner.labelView.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		owner.labelView.layout(0, 0, owner.labelView.getMeasuredWidth(),
				owner.labelView.getMeasuredHeight());
		owner.textImage.setImageBitmap(SecondClass.captureView(owner.labelView));
		owner.buttonLayout.setVisibility(View.GONE);
		owner.rightOrWrongLayout.setVisibility(View.VISIBLE);
	}
}

/*
 * Opens frame bg6 through the real screens and checks the frame screen's buttons. Typed text shows
 * over the picture, Right keeps it and Wrong clears it. Edit offers two image sources again, and
 * Frames reopens the picker while finishing the screen. Every test drives views with performClick,
 * as a user would.
 */
package cymelor.waterfall_photo_frames_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FrameButtonsTest {

	/**
	 * AppFlow.click idles the main looper, so the OK listener has drawn the text before the caller
	 * asserts.
	 */
	private static void typeText(SecondClass screen, String text) {
		screen.findViewById(R.id.text).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) org.robolectric.Shadows.shadowOf(dialog).getView()).setText(text);
		AppFlow.click(dialog, AlertDialog.BUTTON_POSITIVE);
	}

	private static Bitmap text(SecondClass screen) {
		return ((BitmapDrawable) screen.textImage.getDrawable()).getBitmap();
	}

	@Test
	public void typedTextShowsOverThePictureAndStaysAfterRight() {
		SecondClass screen = AppFlow.openFrame(R.id.bg6);
		typeText(screen, "Happy day");
		assertEquals("Happy day", screen.labelView.getText().toString());
		assertNotNull(text(screen));
		// Right and Wrong replace the button row until one of them is pressed.
		assertEquals(View.GONE, screen.buttonLayout.getVisibility());
		assertEquals(View.VISIBLE, screen.rightOrWrongLayout.getVisibility());

		screen.findViewById(R.id.right).performClick();
		// Right leaves the captured text bitmap in textImage.
		assertNotNull(text(screen));
		assertEquals(View.VISIBLE, screen.buttonLayout.getVisibility());
		assertEquals(View.GONE, screen.rightOrWrongLayout.getVisibility());
	}

	@Test
	public void wrongRemovesTheText() {
		SecondClass screen = AppFlow.openFrame(R.id.bg6);
		typeText(screen, "Oops");
		screen.findViewById(R.id.wrong).performClick();
		assertNull(text(screen));
		assertEquals(View.VISIBLE, screen.buttonLayout.getVisibility());
		assertEquals(View.GONE, screen.rightOrWrongLayout.getVisibility());
	}

	@Test
	public void editOffersGalleryAndCameraAgain() {
		SecondClass screen = AppFlow.openFrame(R.id.bg6);
		// button1 is the Edit button, so this reaches the image source dialog without any
		// add-photo button.
		screen.findViewById(R.id.button1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(2, dialog.getListView().getAdapter().getCount());
	}

	@Test
	public void framesReopensThePicker() {
		SecondClass screen = AppFlow.openFrame(R.id.bg6);
		screen.findViewById(R.id.frames).performClick();
		// isFinishing already holds right after the click, because the listener calls finish
		// itself.
		assertTrue(screen.isFinishing());
		AppFlow.follow(screen, BackgroundSelection.class);
	}
}

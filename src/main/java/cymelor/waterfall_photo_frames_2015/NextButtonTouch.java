/*
 * Gives the next button press feedback. ACTION_DOWN applies the translucent grey tint, and
 * ACTION_UP or ACTION_CANCEL restores the transparent one. It always returns false, so the touch
 * is not consumed and the click listener still fires.
 */
package cymelor.waterfall_photo_frames_2015;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class NextButtonTouch implements View.OnTouchListener
{
  final ImageSlideshowAdapter adapter;

  NextButtonTouch(ImageSlideshowAdapter adapter)
  {
    this.adapter = adapter;
  }

  @SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.adapter.nextButton.setColorFilter(ImageSlideshowAdapter.translucentTint);
    if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL)
      return false;
    this.adapter.nextButton.setColorFilter(ImageSlideshowAdapter.transparentTint);
    return false;
  }
}

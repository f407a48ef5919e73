/*
 * Reaches the Prev button through the adapter's shared prevButton field and sets its tint on down,
 * up and cancel.
 */
package cymelor.waterfall_photo_frames_2015;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press tint of the Prev button: greyed while pressed, cleared on release or cancel.
 */
class PrevButtonTouch implements View.OnTouchListener
{
  final ImageSlideshowAdapter adapter;

  PrevButtonTouch(ImageSlideshowAdapter adapter)
  {
    this.adapter = adapter;
  }

  @SuppressLint("ClickableViewAccessibility")
  public boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.adapter.prevButton.setColorFilter(ImageSlideshowAdapter.translucentTint);
    else if (event.getAction() == MotionEvent.ACTION_UP
        || event.getAction() == MotionEvent.ACTION_CANCEL)
      this.adapter.prevButton.setColorFilter(ImageSlideshowAdapter.transparentTint);
    // Never consumes the event, so the button's click still runs; a move changes nothing and keeps
    // the tint set on down.
    return false;
  }
}

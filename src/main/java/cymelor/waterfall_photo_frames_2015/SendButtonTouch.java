package cymelor.waterfall_photo_frames_2015;

import android.view.MotionEvent;
import android.view.View;

class SendButtonTouch implements View.OnTouchListener
{
  final Gallery gallery;

  SendButtonTouch(Gallery gallery)
  {
    this.gallery = gallery;
  }

  /**
   * A down greys the send button and an up or a cancel clears it. Returning false
   * keeps the click for the button's own listener.
   */
  public boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.gallery.sendButton.setColorFilter(Gallery.translucentTint);
    if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL)
      return false;
    this.gallery.sendButton.setColorFilter(Gallery.transparentTint);
    return false;
  }
}

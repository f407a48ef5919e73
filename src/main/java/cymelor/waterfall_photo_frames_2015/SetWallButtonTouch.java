package cymelor.waterfall_photo_frames_2015;

import android.view.MotionEvent;
import android.view.View;

class SetWallButtonTouch implements View.OnTouchListener
{
  final Gallery gallery;

  SetWallButtonTouch(Gallery gallery)
  {
    this.gallery = gallery;
  }

  /**
   * A down greys the set-wallpaper button and an up or a cancel clears it.
   * Returning false leaves the click to the button's own listener.
   */
  public boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.gallery.setWallButton.setColorFilter(Gallery.translucentTint);
    if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL)
      return false;
    this.gallery.setWallButton.setColorFilter(Gallery.transparentTint);
    return false;
  }
}

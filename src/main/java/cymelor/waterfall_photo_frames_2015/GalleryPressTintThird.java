package cymelor.waterfall_photo_frames_2015;

import android.view.MotionEvent;
import android.view.View;

class GalleryPressTintThird implements View.OnTouchListener
{
  final Gallery gallery;

  GalleryPressTintThird(Gallery gallery)
  {
    this.gallery = gallery;
  }

  /**
   * Action 0 (down) greys the delete button and action 1 (up) or a cancel clears it. Returning
   * false keeps the click for the button's own listener.
   */
  public boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == 0)
      this.gallery.deleteButton.setColorFilter(Gallery.translucentTint);
    while (event.getAction() != 1 && event.getAction() != MotionEvent.ACTION_CANCEL)
      return false;
    this.gallery.deleteButton.setColorFilter(Gallery.transparentTint);
    return false;
  }
}

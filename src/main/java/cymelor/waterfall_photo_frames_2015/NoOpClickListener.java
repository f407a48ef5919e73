/*
 * A click listener that does nothing; setting it on the expanded view makes that view take clicks.
 */
package cymelor.waterfall_photo_frames_2015;

import android.view.View;

class NoOpClickListener implements View.OnClickListener
{
  final ImageSlideshowAdapter adapter;

  NoOpClickListener(ImageSlideshowAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onClick(View view)
  {
  }
}

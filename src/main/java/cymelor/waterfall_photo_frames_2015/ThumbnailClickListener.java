/*
 * Opens a tapped thumbnail. It looks up the name at the thumbnail's position in the key set,
 * stores that name and bitmap as the current image, and expands it from the thumbnail. It then
 * sets selectedIndex, so the next button continues from this image.
 */
package cymelor.waterfall_photo_frames_2015;

import android.graphics.Bitmap;
import android.view.View;

class ThumbnailClickListener implements View.OnClickListener
{
  final ImageSlideshowAdapter adapter;
  private final int position;

  ThumbnailClickListener(ImageSlideshowAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public void onClick(View v)
  {
    ImageSlideshowAdapter.currentBitmap = (Bitmap)ImageSlideshowAdapter.images.get(ImageSlideshowAdapter.images.keySet().toArray()[this.position]);
    ImageSlideshowAdapter.currentName = ImageSlideshowAdapter.images.keySet().toArray()[this.position].toString();
    Bitmap bitmap = (Bitmap)ImageSlideshowAdapter.images.get(ImageSlideshowAdapter.images.keySet().toArray()[this.position].toString());
    this.adapter.showExpanded(v, bitmap);
    // currentIndex is left as it was, so PrevImageOnClick steps back from its own last value, not
    // from this position.
    this.adapter.selectedIndex = this.position;
  }
}

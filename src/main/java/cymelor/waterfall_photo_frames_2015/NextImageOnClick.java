/*
 * Moves the viewer to the next image in key-set order, wrapping from the last image to the first.
 * It records the new image as current and runs showExpanded again, starting from the next button's
 * bounds.
 */
package cymelor.waterfall_photo_frames_2015;

import android.graphics.Bitmap;
import android.view.View;

class NextImageOnClick implements View.OnClickListener
{
  final ImageSlideshowAdapter adapter;

  NextImageOnClick(ImageSlideshowAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onClick(View view)
  {
    // Wrap around to the first image after the last one
    if (this.adapter.selectedIndex == ImageSlideshowAdapter.images.size() - 1)
      this.adapter.selectedIndex = -1;
    // Trace with 3 images: selectedIndex 1 gives currentIndex 2, and since 2 is the last index,
    // selectedIndex becomes −1. The next click then yields index 0. An empty map makes the lookup
    // throw.
    this.adapter.currentIndex = this.adapter.selectedIndex;
  	this.adapter.currentIndex++;
  	this.adapter.selectedIndex++;
    if (this.adapter.currentIndex == ImageSlideshowAdapter.images.size() - 1)
      this.adapter.selectedIndex = -1;
    // currentBitmap and currentName must be updated here, because the delete, share and wallpaper
    // handlers read them.
    ImageSlideshowAdapter.currentBitmap = (Bitmap)ImageSlideshowAdapter.images.get(ImageSlideshowAdapter.images.keySet().toArray()[this.adapter.currentIndex]);
    ImageSlideshowAdapter.currentName= ImageSlideshowAdapter.images.keySet().toArray()[this.adapter.currentIndex].toString();
    Bitmap bitmap = (Bitmap)ImageSlideshowAdapter.images.get(ImageSlideshowAdapter.images.keySet().toArray()[this.adapter.currentIndex].toString());
    this.adapter.showExpanded(view, bitmap);
  }
}

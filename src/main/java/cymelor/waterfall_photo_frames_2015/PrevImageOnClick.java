/*
 * Moves the viewer to the previous image in key-set order, wrapping to the last image. It records
 * the new image as current and runs showExpanded from the previous button's bounds.
 */
package cymelor.waterfall_photo_frames_2015;

import android.graphics.Bitmap;
import android.view.View;

class PrevImageOnClick implements View.OnClickListener {
	final ImageSlideshowAdapter adapter;

	PrevImageOnClick(ImageSlideshowAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View view) {
		// Only currentIndex moves here, and selectedIndex is left alone, so the next button
		// continues from its own counter. For example, with 3 images at index 0, one tap shows
		// index 2.
		this.adapter.currentIndex--;
		// Wrap around to the last image before the first one
		if (this.adapter.currentIndex == -1)
			this.adapter.currentIndex = ImageSlideshowAdapter.images
					.size() - 1;
		ImageSlideshowAdapter.currentBitmap = (Bitmap) ImageSlideshowAdapter.images
				.get(ImageSlideshowAdapter.images.keySet()
						.toArray()[this.adapter.currentIndex]);
		ImageSlideshowAdapter.currentName = ImageSlideshowAdapter.images
				.keySet().toArray()[this.adapter.currentIndex].toString();
		Bitmap bitmap = (Bitmap) ImageSlideshowAdapter.images
				.get(ImageSlideshowAdapter.images
						.keySet().toArray()[this.adapter.currentIndex]
								.toString());
		this.adapter.showExpanded(view, bitmap);
	}
}

/*
 * Passes each change in the observed data set on to the gallery's adapter, so the adapter's views
 * refresh.
 */
package cymelor.waterfall_photo_frames_2015;

import android.database.DataSetObserver;

class GalleryDataObserver extends DataSetObserver
{
  final Gallery gallery;

  GalleryDataObserver(Gallery gallery)
  {
    this.gallery = gallery;
  }

  public void onChanged()
  {
    this.gallery.adapter.notifyDataSetChanged();
  }
}

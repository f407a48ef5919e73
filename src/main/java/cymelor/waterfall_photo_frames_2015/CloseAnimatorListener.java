/*
 * Finishes the collapse of an expanded image. Whether the animation ends or is cancelled, it makes
 * the thumbnail fully opaque, hides the expanded view and clears the adapter's runningAnimator, so
 * the next expand or collapse finds no animation in progress.
 */
package cymelor.waterfall_photo_frames_2015;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

class CloseAnimatorListener extends AnimatorListenerAdapter
{
  final CloseExpandedListener parent;
  private final View smallImageView;
  private final ImageView expandedView;

  CloseAnimatorListener(CloseExpandedListener closeExpandedListenerParam, View smallImageViewParam, ImageView expandedViewParam)
  {
    this.parent = closeExpandedListenerParam;
    this.smallImageView = smallImageViewParam;
    this.expandedView = expandedViewParam;
  }

  /**
   * A cancelled collapse leaves the same end state as a finished one, so an interrupted close
   * never leaves the expanded view on screen.
   */
  public void onAnimationCancel(Animator animation)
  {
    this.smallImageView.setAlpha(1.0F);
    this.expandedView.setVisibility(View.GONE);
    this.parent.adapter.runningAnimator = null;
  }

  public void onAnimationEnd(Animator animation)
  {
    this.smallImageView.setAlpha(1.0F);
    this.expandedView.setVisibility(View.GONE);
    this.parent.adapter.runningAnimator = null;
  }
}

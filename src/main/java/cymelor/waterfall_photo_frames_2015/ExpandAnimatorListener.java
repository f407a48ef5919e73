/*
 * Clears the adapter's runningAnimator when the expand animation ends or is cancelled, so
 * showExpanded and the collapse handler see no animation in progress.
 */
package cymelor.waterfall_photo_frames_2015;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ExpandAnimatorListener extends AnimatorListenerAdapter
{
  final ImageSlideshowAdapter adapter;

  ExpandAnimatorListener(ImageSlideshowAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onAnimationCancel(Animator animator)
  {
    this.adapter.runningAnimator = null;
  }

  public void onAnimationEnd(Animator animator)
  {
    this.adapter.runningAnimator = null;
  }
}

/*
 * Collapses the expanded image back onto its thumbnail when the cancel button is clicked. It stops
 * any animation the adapter is running, hides the viewer controls, and shows the info button and
 * the ad again. It then animates the expanded view back to the thumbnail's bounds and scale. The
 * new AnimatorSet is stored in the adapter's runningAnimator so a later expand or collapse can
 * cancel it, and CloseAnimatorListener hides the view and clears that field when the animation
 * stops.
 */
package cymelor.waterfall_photo_frames_2015;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

class CloseExpandedListener implements View.OnClickListener
{
  final ImageSlideshowAdapter adapter;
  private final ImageButton setWallButton;
  private final ImageButton sendButton;
  private final ImageButton deleteButton;
  private final ImageButton cancelButton;
  private final Button infoButton;
  private final AdView adView;
  private final ImageView expandedView;
  private final Rect bounds;
  private final float startScaleFactor;
  private final View smallImageView;

  /**
   * bounds and startScaleFactor are the aspect-corrected start rectangle and scale that
   * showExpanded computed, so the collapse ends where the expansion began.
   */
  CloseExpandedListener(ImageSlideshowAdapter adapterParam, ImageButton setWallButtonParam, ImageButton sendButtonParam, ImageButton deleteButtonParam, ImageButton cancelButtonParam, Button infoButtonParam, AdView adViewParam, ImageView expandedViewParam, Rect boundsParam, float startScaleFactorParam, View smallImageViewParam)
  {
    this.adapter = adapterParam;
    this.setWallButton = setWallButtonParam;
    this.sendButton = sendButtonParam;
    this.deleteButton = deleteButtonParam;
    this.cancelButton = cancelButtonParam;
    this.infoButton = infoButtonParam;
    this.adView = adViewParam;
    this.expandedView = expandedViewParam;
    this.bounds = boundsParam;
    this.startScaleFactor = startScaleFactorParam;
    this.smallImageView = smallImageViewParam;
  }

  public void onClick(View view)
  {
    // Cancelling first stops two animations from driving the same view's X, Y and scale at once.
    // The old animator's listener nulls runningAnimator before the new one is stored.
    if (this.adapter.runningAnimator != null)
      this.adapter.runningAnimator.cancel();
    this.setWallButton.setVisibility(View.GONE);
    this.sendButton.setVisibility(View.GONE);
    this.deleteButton.setVisibility(View.GONE);
    this.cancelButton.setVisibility(View.GONE);
    this.adapter.nextButton.setVisibility(View.GONE);
    this.adapter.prevButton.setVisibility(View.GONE);
    this.infoButton.setVisibility(View.VISIBLE);
    this.adView.setVisibility(View.VISIBLE);
    AnimatorSet animatorSet = new AnimatorSet();
    // Only end values are given, so each property animates from the view's current value. This
    // lets a collapse start smoothly even partway through an expansion.
    animatorSet.play(ObjectAnimator.ofFloat(this.expandedView, View.X, this.bounds.left)).with(ObjectAnimator.ofFloat(this.expandedView, View.Y, this.bounds.top)).with(ObjectAnimator.ofFloat(this.expandedView, View.SCALE_X, this.startScaleFactor)).with(ObjectAnimator.ofFloat(this.expandedView, View.SCALE_Y, this.startScaleFactor));
    animatorSet.setDuration(this.adapter.animDuration);
    animatorSet.setInterpolator(new DecelerateInterpolator());
    animatorSet.addListener(new CloseAnimatorListener(this, this.smallImageView, this.expandedView));
    animatorSet.start();
    // Recorded so that the next showExpanded or collapse can cancel this animation.
    this.adapter.runningAnimator = animatorSet;
  }
}

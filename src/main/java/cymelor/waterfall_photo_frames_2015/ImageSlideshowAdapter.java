/*
 * Backs a grid of thumbnails drawn from a static name-to-bitmap map and drives the full-size
 * viewer. getView binds each position to the bitmap at that index of the key set and attaches a
 * ThumbnailClickListener. That listener records the current image in static fields and calls
 * showExpanded. showExpanded shows the viewer controls, animates the expanded view from the tapped
 * view's bounds to the container, and wires the cancel, next and previous handlers back to this
 * adapter. runningAnimator is shared with the expand and collapse listeners, so each new animation
 * can cancel the one before it.
 */
package cymelor.waterfall_photo_frames_2015;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.util.HashMap;

@TargetApi(14)
public class ImageSlideshowAdapter extends BaseAdapter {
	/**
	 * The touch handlers use this tint pair: alpha 0 clears the press effect, and alpha 155 greys
	 * the button.
	 */
	static final int transparentTint = Color.argb(0, 185, 185, 185);
	static final int translucentTint = Color.argb(155, 185, 185, 185);
	/**
	 * currentName and currentBitmap describe the image on show. The delete handler reads the name,
	 * and the share and wallpaper handlers read the bitmap.
	 */
	static String currentName;
	/**
	 * This map is static, so every adapter and click handler shares it. Each constructor call
	 * replaces its contents.
	 */
	static HashMap images = new HashMap();
	ImageButton nextButton;
	ImageButton prevButton;
	/**
	 * Both indexes are positions in the key set's order. NextImageOnClick advances selectedIndex
	 * and currentIndex, and PrevImageOnClick moves only currentIndex.
	 */
	int selectedIndex;
	int currentIndex;
	RelativeLayout.LayoutParams expandedParams;
	Animator runningAnimator;
	/**
	 * Used as the duration of both the expand and the collapse animations. This class never
	 * assigns it, and an int field starts at 0.
	 */
	int animDuration;
	ImageSlideshowAdapter self = this;
	private Context context;
	static Bitmap currentBitmap;

	/**
	 * The entries are copied into the static map. Later changes to the passed map are not seen
	 * here, and a second adapter replaces the first adapter's images.
	 */
	public ImageSlideshowAdapter(Context context, HashMap map) {
		this.context = context;
		images.clear();
		images.putAll(map);
	}

	/**
	 * Requires context to be an Activity whose layout holds expanded_image, button1, adView, send,
	 * set_wall, delete, btn_cancel, next, pre and container; otherwise the casts or calls fail.
	 */
	@SuppressLint({"NewApi", "ClickableViewAccessibility"})
	final void showExpanded(final View view, Bitmap bitmap) {
		
		// Stops an expand or collapse still in progress, so two animations never move the same
		// view. The old animation's listener nulls runningAnimator.
		if (this.runningAnimator != null)
			this.runningAnimator.cancel();
		final ImageView expandedView = (ImageView) ((Activity) this.context)
				.findViewById(R.id.expanded_image);
		// With MATCH_PARENT the expanded view fills its parent, and the animation ends at the
		// container's bounds at scale 1.
		this.expandedParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		expandedView.setLayoutParams(this.expandedParams);
		expandedView.setImageBitmap(bitmap);
		expandedView.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
		
		final Button infoButton = (Button) ((Activity) this.context).findViewById(R.id.button1);
		final AdView adView = (AdView) ((Activity) this.context).findViewById(R.id.adView);
		final ImageButton sendButton = (ImageButton) ((Activity) this.context).findViewById(R.id.send);
		
		final ImageButton setWallButton = (ImageButton) ((Activity) this.context).findViewById(R.id.set_wall);
		
		final ImageButton deleteButton = (ImageButton) ((Activity) this.context).findViewById(R.id.delete);
		
		final ImageButton cancelButton = (ImageButton) ((Activity) this.context).findViewById(R.id.btn_cancel);
		this.nextButton = (ImageButton) ((Activity) this.context).findViewById(R.id.next);
		this.prevButton = (ImageButton) ((Activity) this.context).findViewById(R.id.pre);
		this.nextButton.setVisibility(View.VISIBLE);
		this.prevButton.setVisibility(View.VISIBLE);
		setWallButton.setVisibility(View.VISIBLE);
		sendButton.setVisibility(View.VISIBLE);
		deleteButton.setVisibility(View.VISIBLE);
		cancelButton.setVisibility(View.VISIBLE);
		// INVISIBLE hides the info button and the ad but keeps their layout space.
		infoButton.setVisibility(View.INVISIBLE);
		adView.setVisibility(View.INVISIBLE);
		final Rect startBounds = new Rect();
		Rect finalBounds = new Rect();
		Point globalOffset = new Point();
		// startBounds is the tapped view's on-screen rectangle. Subtracting the container's global
		// offset puts both rectangles in the coordinates that View.X and View.Y use.
		view.getGlobalVisibleRect(startBounds);
		((Activity) this.context).findViewById(R.id.container)
				.getGlobalVisibleRect(finalBounds, globalOffset);
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);
		// Keep the aspect ratio of the start bounds while matching the final bounds
		float startScale;
		// Example: a container of 1080x1920 has ratio 0.5625, which is not greater than a 200x160
		// thumbnail's 1.25, so the else branch runs. There, startScale = 200/1080 ≈ 0.185 and
		// delta = (0.185×1920 − 160)/2 ≈ 98. The start rectangle grows about 98 pixels up and
		// down, taking the container's shape at that scale.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width()
				/ startBounds.height()) {
			startScale = (float) startBounds.height() / finalBounds.height();
			float delta = (startScale * finalBounds.width() - startBounds.width()) / 2.0F;
			startBounds.left = (int) (startBounds.left - delta);
			startBounds.right = (int) (startBounds.right + delta);
		} else {
			startScale = (float) startBounds.width() / finalBounds.width();
			float delta = (startScale * finalBounds.height() - startBounds.height()) / 2.0F;
			startBounds.top = (int) (startBounds.top - delta);
			startBounds.bottom = (int) (startBounds.bottom + delta);
		}
		expandedView.setVisibility(View.VISIBLE);
		// Scaling pivots 3 pixels in from the top-left corner, so the view grows out from near the
		// position set by X and Y rather than around its centre.
		expandedView.setPivotX(3.0F);
		expandedView.setPivotY(3.0F);
		
		AnimatorSet animatorSet = new AnimatorSet();
		
		// All four properties run together, from the corrected start rectangle and scale to the
		// container rectangle at scale 1.
		animatorSet.play(ObjectAnimator.ofFloat(expandedView,
				View.X, startBounds.left, finalBounds.left))
				.with(ObjectAnimator.ofFloat(expandedView,
						View.Y, startBounds.top, finalBounds.top))
				.with(ObjectAnimator.ofFloat(expandedView,
						View.SCALE_X, startScale, 1.0F))
				.with(ObjectAnimator.ofFloat(expandedView,
						View.SCALE_Y, startScale, 1.0F));
		animatorSet.setDuration(animDuration);
		
		animatorSet.setInterpolator(new DecelerateInterpolator());
		animatorSet.addListener(new ExpandAnimatorListener(this));
		animatorSet.start();
		this.runningAnimator = animatorSet;
		
		// The collapse handler receives the same start rectangle, scale and tapped view, so
		// closing returns the image to where it came from.
		cancelButton.setOnClickListener(new CloseExpandedListener(this,
				setWallButton, sendButton, deleteButton,
				cancelButton, infoButton, adView, expandedView,
				startBounds, startScale, view));
		
		// Giving the expanded view a click listener makes it consume taps, so they do not reach
		// the grid beneath it.
		expandedView.setOnClickListener(new NoOpClickListener(this));
		// Each call installs fresh handlers bound to this adapter, replacing the previous ones.
		this.nextButton.setOnClickListener(new NextImageOnClick(this));
		this.nextButton.setOnTouchListener(new NextButtonTouch(this));
		this.prevButton.setOnClickListener(new PrevImageOnClick(this));
		this.prevButton.setOnTouchListener(new PrevButtonTouch(this));
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns the position itself and getItemId always returns 0, so callers get no
		// image data from either method.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(this.context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Each thumbnail is a fixed 200x160 pixels and is cropped to fill that size.
			imageView.setLayoutParams(new AbsListView.LayoutParams(200,
					160));
		}else {
			imageView = (ImageView) convertView;
		}
		
		// The position indexes an array built from the key set, so cell order follows HashMap
		// iteration order. The array is rebuilt for every cell.
		imageView.setImageBitmap((Bitmap) images.get(images
				.keySet().toArray()[position].toString()));
		// A new listener on each bind keeps a recycled view tied to the position it now shows.
		imageView.setOnClickListener(new ThumbnailClickListener(this,
				position));
		return imageView;
	}
}

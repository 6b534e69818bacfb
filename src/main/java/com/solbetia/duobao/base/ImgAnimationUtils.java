/*
 * Lets an image view "fly" across the activity window. addOverlayLayout attaches a full-size
 * transparent LinearLayout to the window's decor view. applyLayoutMargins sizes an image view and
 * places it with LinearLayout margins, which match the LinearLayout that addOverlayLayout returns.
 * startFlyAnimation then moves, shrinks and fades the view over one second, hides it and calls the
 * listener. The injected context is used only to read the default image size dimension.
 */
package com.solbetia.duobao.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solbetia.duobao.R;

import javax.inject.Inject;

public class ImgAnimationUtils {

	/**
	 * Callback for startFlyAnimation, called once the animation set has ended and the view has
	 * been set to GONE.
	 */
	public interface AnimationListener {
		public void onFinished();
	}
	
	/**
	 * Null until the injection adapter fills it, so an instance made with new and never injected
	 * fails in applyLayoutMargins wherever the default size dimension is read.
	 */
	@Inject
	Context context;

	/**
	 * set the size and the position of the image view
	 * 
	 * @param position
	 *            left and top margin
	 * @param isDefaultSize
	 *            use the size of the image's drawable when it has one
	 */
	public View applyLayoutMargins(ViewGroup layout, View imgView,
			int[] position, boolean isDefaultSize) {

		View view = null;

		// When imgView is null the method returns null and never reads position.
		if (imgView == null) {
			view = view;
		} else {
			view = imgView;

			LinearLayout.LayoutParams lLayout;

			// position needs at least two entries: the left margin at index 0 and the top margin
			// at index 1.
			int left = position[0];
			int top = position[1];

			if (isDefaultSize) {

				// When isDefaultSize is true, the cast requires imgView to be an ImageView; any
				// other view throws ClassCastException.
				Drawable drawable = ((ImageView) view).getDrawable();

				if (drawable == null) {
					// With no drawable, the view becomes a square whose side is the
					// goods_image_default_size dimension in pixels.
					int sideSize = context.getResources()
							.getDimensionPixelSize(
									R.dimen.goods_image_default_size);
					lLayout = new LinearLayout.LayoutParams(sideSize, sideSize);
				} else {
					// A drawable with no intrinsic size reports -1, which LayoutParams reads as
					// MATCH_PARENT.
					lLayout = new LinearLayout.LayoutParams(
							drawable.getIntrinsicWidth(),
							drawable.getIntrinsicHeight());
				}

			} else {
				int sideSize = context.getResources().getDimensionPixelSize(
						R.dimen.goods_image_default_size);
				lLayout = new LinearLayout.LayoutParams(sideSize, sideSize);

			}

			lLayout.leftMargin = left;
			lLayout.topMargin = top;

			// Replaces whatever layout params the view had before.
			view.setLayoutParams(lLayout);
		}
		return view;
	}

	/**
	 * add a transparent overlay layout to the window's decor view
	 */
	public ViewGroup addOverlayLayout(Activity activity) {

		ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();

		LinearLayout overlayLayout = new LinearLayout(activity);
		overlayLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// The fixed id Integer.MAX_VALUE - 1 lets callers find the overlay with findViewById; each
		// call adds another overlay with that same id.
		overlayLayout.setId(Integer.MAX_VALUE - 1);
		overlayLayout.setBackgroundResource(android.R.color.transparent);
		// Added as the last child, the overlay is drawn above the window's existing content.
		rootView.addView(overlayLayout);

		return overlayLayout;

	}

	/**
	 * start fly animation
	 * 
	 * @param finalX
	 *            x of start position
	 * @param finalY
	 *            y of start position
	 */
	public void startFlyAnimation(final View view, int finalX, int finalY,
			int width, int height, int offsetX, int offsetY,
			final AnimationListener listener) {

		// false lets each child keep its own interpolator, while the duration set on the set below
		// is applied to every child.
		AnimationSet animationSet = new AnimationSet(false);

		// Deltas are relative to the view's laid-out position, so finalX and finalY are the start
		// offset. Example: width 100 and offsetX 300 end the view 200 px to the right of its
		// layout position.
		TranslateAnimation trans = new TranslateAnimation(finalX, offsetX
				- width, finalY, offsetY - height);
		trans.setInterpolator(new DecelerateInterpolator());
		trans.setRepeatCount(0);
		trans.setFillAfter(false);

		// Shrinks toward the top-left corner: the translation moves that corner onto the
		// target's centre, so the shrunken image lands on the target.
		ScaleAnimation scale = new ScaleAnimation(1f, 0.1f, 1f, 0.1f,
				Animation.ABSOLUTE, 0.5f, Animation.ABSOLUTE,
				0.5f);

		scale.setFillAfter(false);
		scale.setInterpolator(new DecelerateInterpolator());
		scale.setRepeatCount(0);

		// Fades from fully opaque to 30% opacity while it moves.
		AlphaAnimation alpha = new AlphaAnimation(1, 0.3f);

		alpha.setFillAfter(false);
		alpha.setInterpolator(new DecelerateInterpolator());
		alpha.setRepeatCount(0);

		animationSet.addAnimation(alpha);
		animationSet.addAnimation(scale);
		animationSet.addAnimation(trans);

		// All three animations run together for 1000 ms.
		animationSet.setDuration(1000);
		animationSet.setFillAfter(false);

		animationSet.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// Made visible at start so that a view hidden before the call shows during the
				// flight.
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hidden before the listener runs, because fillAfter false would otherwise snap
				// the view back to its layout position.
				view.setVisibility(View.GONE);
				if (listener != null) {
					listener.onFinished();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

		view.startAnimation(animationSet);

	}

}

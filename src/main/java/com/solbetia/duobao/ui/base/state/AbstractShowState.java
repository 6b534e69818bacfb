/*
 * Shared base for the panel states. Each subclass names one child id, and showView or hideView
 * finds that child under the root view, toggles its visibility and can play a fade while doing so.
 */
package com.solbetia.duobao.ui.base.state;

import android.view.View;
import android.view.animation.Animation;

public abstract class AbstractShowState implements ShowState{

	protected View view;
	protected Animation showAnimation;
	protected Animation hideAnimation;
	
	/**
	 * setView must run before show or hide, because the child lookup goes through view. With
	 * animate false, clearAnimation stops any fade still running on the child.
	 */
	protected  void showView(int resId, boolean animate) {
		View v = view.findViewById(resId);
		if (animate) {
			showAnimation.reset();
			v.startAnimation(showAnimation);
		} else {
			v.clearAnimation();
		}
		v.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void setView(View view) {
		this.view = view;
	}

	@Override
	public void setShowAnimation(Animation anim) {
		this.showAnimation = anim;
	}

	protected  void hideView(int resId, boolean animate) {
		View v = view.findViewById(resId);

		if (animate) {
			hideAnimation.reset();
			v.startAnimation(hideAnimation);
		} else {
			v.clearAnimation();
		}
		v.setVisibility(View.GONE);
	}

	@Override
	public void setHideAnimation(Animation anim) {
		this.hideAnimation = anim;
	}

}

/*
 * Do-nothing state in which every method is empty. ExFragment starts with it as the current state,
 * so the first switch can call hide without a null check.
 */
package com.solbetia.duobao.ui.base.state;

import android.view.View;
import android.view.animation.Animation;

public class NonState implements ShowState{

	@Override
	public void setView(View view) {
	}

	@Override
	public void setShowAnimation(Animation anim) {
	}

	@Override
	public void show(boolean animate) {
	}

	@Override
	public void setHideAnimation(Animation anim) {
	}

	@Override
	public void hide(boolean animate) {
	}

}

/*
 * Shows and hides the progress_layout child through the shared base, with or without animation.
 */
package com.solbetia.duobao.ui.base.state;

import com.solbetia.duobao.R;

public class ProgressState extends AbstractShowState {

	@Override
	public void show(boolean animate) {
		showView(R.id.progress_layout, animate);
	}

	@Override
	public void hide(boolean animate) {
		hideView(R.id.progress_layout, animate);
	}

}

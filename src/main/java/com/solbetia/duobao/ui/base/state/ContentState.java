/*
 * Shows and hides the content_layout child of the root view through the shared base, with or
 * without animation.
 */
package com.solbetia.duobao.ui.base.state;

import com.solbetia.duobao.R;

public class ContentState extends AbstractShowState implements ShowState{

	@Override
	public void show(boolean animate) {
		showView(R.id.content_layout, animate);
	}

	@Override
	public void hide(boolean animate) {
		hideView(R.id.content_layout, animate);		
	}

}

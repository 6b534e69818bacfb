/*
 * Contract for one panel state: it is given a root view and two animations, then shown or hidden
 * with an animate flag.
 */
package com.solbetia.duobao.ui.base.state;

import android.view.View;
import android.view.animation.Animation;

public interface ShowState {
	void setView(View view);

	void setShowAnimation(Animation anim);

	void show(boolean animate);

	void setHideAnimation(Animation anim);

	void hide(boolean animate);
}

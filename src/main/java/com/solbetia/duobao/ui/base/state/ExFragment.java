/*
 * Fragment that switches between content, empty, error and progress panels inside one root layout.
 * onCreateView inflates the base layout and lets subclasses replace each placeholder panel through
 * the create methods. It then builds one state object per panel, and all of them share the root
 * view and the two animations. The show methods switch the current state by showing the new panel
 * before hiding the old one.
 */
package com.solbetia.duobao.ui.base.state;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solbetia.duobao.R;

public class ExFragment extends Fragment {
	/**
	 * Starts as the no-op state so the first show call has something to hide.
	 */
	private ShowState currentState = new NonState();
	private ShowState emptyState;
	private ShowState progressState;
	private ShowState errorState;
	private ShowState contentState;
	private View rootView;
	private Animation showAnimation;
	private Animation hideAnimation;
	
	private void initStates() {
		emptyState = new EmptyState();
		progressState = new ProgressState();
		errorState = new ErrorState();
		contentState = new ContentState();

		configureState(emptyState);
		configureState(progressState);
		configureState(errorState);
		configureState(contentState);
	}
	
	/**
	 * Puts the given view in place of the placeholder with this id, at the same child index, so
	 * the order of children in the parent is kept. A null view leaves the placeholder as it is,
	 * and a new view starts hidden.
	 */
	private void placeView(ViewGroup parent, int id, View view) {
		if (view != null) {
			view.setId(id);
			View previousView = parent.findViewById(id);
			int index = parent.indexOfChild(previousView);
			parent.removeView(previousView);
			parent.addView(view, index);
			view.setVisibility(View.GONE);
		}

	}
	/**
	 * Returning null keeps the layout's own placeholder. Subclasses override this method and the
	 * three below it to supply their own panels.
	 */
	public View createContentView(LayoutInflater inflater) {
		return null;
	}

	public View createErrorView(LayoutInflater inflater) {
		return null;
	}

	public View createProgressView(LayoutInflater inflater) {
		return null;
	}

	public View createEmptyView(LayoutInflater inflater) {
		return null;
	}
	

	/**
	 * Does nothing if content is already current. Otherwise it shows content, hides the old panel
	 * and records the switch. The state fields are set only in onCreateView, so this must not run
	 * before that. The other show methods follow the same steps.
	 */
	public void showContent(boolean animate) {
		if (currentState != contentState) {
			//noinspection ConstantConditions
			contentState.show(animate);
			currentState.hide(animate);
			currentState = contentState;
		}
	}

	public void showEmpty(boolean animate) {
		if (currentState != emptyState) {
			//noinspection ConstantConditions
			emptyState.show(animate);
			currentState.hide(animate);
			currentState = emptyState;
		}
	}


	public Animation createShowAnimation() {
		return AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
	}
	
	private void configureState(ShowState state) {
		state.setShowAnimation(showAnimation);
		state.setHideAnimation(hideAnimation);
		state.setView(rootView);
	}
	
	public void showError(boolean animate) {
		if (currentState != errorState) {
			//noinspection ConstantConditions
			errorState.show(animate);
			currentState.hide(animate);
			currentState = errorState;
		}
	}

	public Animation createHideAnimation() {
		return AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
	}

	public void showProgress(boolean animate) {
		if (currentState != progressState) {
			//noinspection ConstantConditions
			progressState.show(animate);
			currentState.hide(animate);
			currentState = progressState;
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_state_view, container,false);

		View contentView = createContentView(inflater);
		View errorView = createErrorView(inflater);
		View emptyView = createEmptyView(inflater);
		View progressView = createProgressView(inflater);

		placeView(root, R.id.content_layout, contentView);
		placeView(root, R.id.error_layout, errorView);
		placeView(root, R.id.empty_layout, emptyView);
		placeView(root, R.id.progress_layout, progressView);

		// These assignments must come before initStates, because configureState copies rootView
		// and both animations into each state at that moment.
		rootView = root;
		
		showAnimation = createShowAnimation();
		hideAnimation = createHideAnimation();
		
		initStates();
		
		return root;
		
	}

}

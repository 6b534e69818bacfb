/*
 * Builds an ad pager view that inflates ad_viewpager_layout into itself once, binds viewPager and
 * indicatorLayout from that layout, and defers page changes to the main thread. The constructors
 * register the view with its own notifier. onFinishInflate inflates the layout and fires that
 * notifier, so onViewChanged sets both fields before super.onFinishInflate runs.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solbetia.duobao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageViewSwitcher_ extends ImageViewSwitcher implements HasViews, OnViewChangedListener {

	/**
	 * Guards against inflating twice: create() calls onFinishInflate itself, and XML inflation
	 * also calls it.
	 */
	private boolean inflated = false;
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
	private Handler handler = new Handler(Looper.getMainLooper());

	public ImageViewSwitcher_(Context context) {
		super(context);
		init();
	}

	public ImageViewSwitcher_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Views built in code never get an XML-driven onFinishInflate, so the factory calls it to
	 * inflate and bind the child views.
	 */
	public static ImageViewSwitcher create(Context context, AttributeSet attrs) {
		ImageViewSwitcher_ instance = new ImageViewSwitcher_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	private void init() {
		// Makes this view's notifier the current one while registering, so the listener attaches
		// to it rather than to an outer notifier, then restores the previous one.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public static ImageViewSwitcher create(Context context) {
		ImageViewSwitcher_ instance = new ImageViewSwitcher_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void setCurrentItem(final int position, final boolean smoothScroll) {
		// Even a call made on the main thread is queued, so the page has not yet changed when this
		// method returns.
		handler.post(new Runnable() {
			@Override
			public void run() {
				ImageViewSwitcher_.super.setCurrentItem(position, smoothScroll);
			}
		});
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		viewPager = ((ViewPager) hasViews.findViewById(R.id.ad_viewpager));
		indicatorLayout = ((LinearLayout) hasViews.findViewById(R.id.ad_indicator_layout));
	}

	@Override
	public void setCurrentItem(final int position) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				ImageViewSwitcher_.super.setCurrentItem(position);
			}
		});
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.ad_viewpager_layout, this);
			viewChangedNotifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

}

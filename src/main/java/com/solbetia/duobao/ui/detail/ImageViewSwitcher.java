package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solbetia.duobao.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * Image pager with one indicator dot per page, which can turn its pages by itself. The home
 * banner and the goods detail images use it; the owner hands in the images and the listener.
 */
@EViewGroup(R.layout.ad_viewpager_layout)
public class ImageViewSwitcher extends FrameLayout {

	public interface ViewSwitchItemOnClickListener {
		void onItemClicked(int position);

		void onItemShown(int position);
	}

	@ViewById(R.id.ad_viewpager)
	ViewPager viewPager;

	@ViewById(R.id.ad_indicator_layout)
	LinearLayout indicatorLayout;

	private Handler handler = new Handler(Looper.getMainLooper());
	private int dotSize;
	private long interval;
	private boolean switching = false;
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private ViewSwitchItemOnClickListener itemClickListener;

	/**
	 * Turns to the next page, back to the first after the last, and comes again after interval.
	 */
	private Runnable switchTask = new Runnable() {
		@Override
		public void run() {
			if (imageViews.size() > 1) {
				setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size(), true);
			}
			handler.postDelayed(this, interval);
		}
	};

	public ImageViewSwitcher(Context context) {
		super(context);
	}

	public ImageViewSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndicator(position);
				if (itemClickListener != null) {
					itemClickListener.onItemShown(position);
				}
			}
		});
	}

	/**
	 * The handler runs the page turns; dotSize is the side of an indicator dot in pixels.
	 */
	public void init(Context context, Handler handler, int dotSize) {
		this.handler = handler;
		this.dotSize = dotSize;
	}

	public void setImageViews(List<ImageView> views) {
		imageViews = views;
		indicatorLayout.removeAllViews();
		for (int i = 0; i < views.size(); i++) {
			final int position = i;
			views.get(i).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (itemClickListener != null) {
						itemClickListener.onItemClicked(position);
					}
				}
			});
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
			params.setMargins(dotSize / 2, 0, dotSize / 2, 0);
			indicatorLayout.addView(new View(getContext()), params);
		}
		viewPager.setAdapter(new ImageViewSwitcherAdatper(views));
		showIndicator(0);
	}

	private void showIndicator(int position) {
		for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
			indicatorLayout.getChildAt(i).setBackgroundColor(getResources().getColor(
					i == position ? R.color.switcher_dot_selected : R.color.switcher_dot_normal));
		}
	}

	public void setItemClickListener(ViewSwitchItemOnClickListener listener) {
		this.itemClickListener = listener;
	}

	public void startSwitching(long interval) {
		this.interval = interval;
		handler.removeCallbacks(switchTask);
		handler.postDelayed(switchTask, interval);
		switching = true;
	}

	public void stopSwitching() {
		handler.removeCallbacks(switchTask);
		switching = false;
	}

	public boolean isSwitching() {
		return switching;
	}

	public void setCurrentItem(int position) {
		viewPager.setCurrentItem(position);
	}

	public void setCurrentItem(int position, boolean smoothScroll) {
		viewPager.setCurrentItem(position, smoothScroll);
	}
}

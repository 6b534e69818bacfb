/*
 * Wraps the goods detail screen so that view binding, extras parsing and threading are handled
 * around the parent activity's logic. onCreate installs a notifier, builds the preference objects
 * and reads the goods id and period extras before the parent's onCreate runs, then inflates the
 * layout. The content-view overrides fire onViewChanged, which binds every view field, attaches
 * click listeners and calls afterViews. Loading and menu work is pushed onto BackgroundExecutor,
 * while each display method is reposted to the main thread through a shared Handler, so results
 * from a background load reach the views on the UI thread. The nested builder creates Intents
 * carrying the two extras and starts the screen from a context, a platform fragment or a support
 * fragment.
 */
package com.solbetia.duobao.ui.detail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.goods.GoodsDetailResponse;
import com.solbetia.duobao.components.otto.GoodsDetailCountDownFinishedEvent;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.FavoriteOperHandler;
import com.solbetia.duobao.ui.cart.NumberPickerDetail;
import com.solbetia.duobao.ui.views.LoadingView;
import com.solbetia.duobao.ui.views.PtrGifFrameLayout;
import com.pulltorefresh.loadmore.LoadMoreListView;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.BackgroundExecutor.Task;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsDetailActivity_
    extends GoodsDetailActivity
    implements HasViews, OnViewChangedListener {

	/**
	 * Intent extra key that loadExtras reads into goodsPeriod and IntentBuilder_.goodsPeriod
	 * writes; both sides must use this same string.
	 */
	public final static String EXTRA_GOODS_PERIOD = "extraGoodsPeriod";
	/**
	 * Intent extra key for goodsId, shared the same way by loadExtras and IntentBuilder_.goodsId.
	 */
	public final static String EXTRA_GOODS_ID = "extraGoodsId";
	/**
	 * Collects the OnViewChangedListener registrations made while it is the current notifier
	 * during onCreate; each setContentView call replays them through notifyViewChanged.
	 */
	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Bound to the main looper rather than to the creating thread, so every post runs on the UI
	 * thread whichever thread calls the display methods.
	 */
	private Handler handler_ = new Handler(Looper.getMainLooper());

	/**
	 * Example: intentBuilder(fragment).goodsId(12).goodsPeriod(3) puts both extras, and the
	 * fragment is remembered so that a result is delivered back to it.
	 */
	public static GoodsDetailActivity_.IntentBuilder_ intentBuilder(Fragment fragment) {
		return new GoodsDetailActivity_.IntentBuilder_(fragment);
	}

	public static GoodsDetailActivity_.IntentBuilder_ intentBuilder(Context context) {
		return new GoodsDetailActivity_.IntentBuilder_(context);
	}

	public static GoodsDetailActivity_.IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
		return new GoodsDetailActivity_.IntentBuilder_(supportFragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Makes viewChangedNotifier_ the current notifier so that the registration inside
		// initPrefs, and any made during the parent's onCreate, land in this activity's notifier;
		// the previous one is restored right after so later registrations from elsewhere don't end
		// up here.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		// Runs before super.onCreate so the preference objects and the goodsId and goodsPeriod
		// fields are already set when the parent's onCreate runs.
		this.initPrefs(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Inflating the layout goes through the setContentView override, which triggers
		// onViewChanged; the view fields stay unset until this call returns.
		setContentView(R.layout.activity_goods_detail);
	}

	private void initPrefs(Bundle savedInstanceState) {
		accountPref = new AccountPref_(this);
		otherPref = new OtherPref_(this);
		// Registers into whichever notifier is current, which is viewChangedNotifier_ only because
		// onCreate swapped it in first.
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		loadExtras();
	}

	private void loadExtras() {
		// A missing key leaves the matching field as it was, and a null Bundle skips both fields.
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey(EXTRA_GOODS_PERIOD)) {
				this.goodsPeriod = extras_.getInt(EXTRA_GOODS_PERIOD);
			}
			if (extras_.containsKey(EXTRA_GOODS_ID)) {
				this.goodsId = extras_.getInt(EXTRA_GOODS_ID);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below API level 5 the back key is not routed to onBackPressed, so the first press
		// (repeat count 0) calls it here; super.onKeyDown still runs afterwards in every case.
		if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
			this.onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void processMenuItem(final int newsState, final MenuItem item) {
		// Runs the parent's menu handling off the main thread and returns before that work starts;
		// any Throwable is handed to the default uncaught-exception handler together with the
		// worker thread.
		BackgroundExecutor.execute(new Task("", 0, "") {
			@Override
			public void execute() {
				try {
					GoodsDetailActivity_.super.processMenuItem(newsState, item);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void setItemChecked(final int newsState, final boolean isChecked) {
		// Same background hand-off as processMenuItem, so the check change has not been applied
		// yet when this call returns.
		BackgroundExecutor.execute(new Task("", 0, "") {
			@Override
			public void execute() {
				try {
					GoodsDetailActivity_.super.setItemChecked(newsState, isChecked);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void showGoodsDetail(final GoodsDetailResponse response) {
		// Posted rather than run inline, even when called on the main thread, so the parent method
		// runs on a later pass of the main loop; posts made from one thread run in the order they
		// were made.
		handler_.post(new Runnable() {
			@Override
			public void run() {
				GoodsDetailActivity_.super.showGoodsDetail(response);
			}
		});
	}

	@Override
	public void handleFavoriteResult(final FavoriteOperHandler.Result result, final MenuItem item, final int category) {
		// Lets a favorite result produced off the UI thread update the MenuItem on the main
		// thread.
		handler_.post(new Runnable() {
			@Override
			public void run() {
				GoodsDetailActivity_.super.handleFavoriteResult(result, item, category);
			}
		});
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Once the parent has installed the views, every listener registered during onCreate, this
		// activity included, receives onViewChanged, which binds the fields.
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Re-reads the extras so that a replacement intent updates goodsId and goodsPeriod; keys
		// missing from the new intent keep their old values.
		this.loadExtras();
	}

	@Override
	public void setRefreshing(final boolean isRefreshing) {
		// Refresh-state changes requested by the background load are reposted to the main thread
		// before the parent touches the refresh layout.
		handler_.post(new Runnable() {
			@Override
			public void run() {
				GoodsDetailActivity_.super.setRefreshing(isRefreshing);
			}
		});
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each lookup returns null when the current layout lacks that id; the field assignments
		// happen regardless, but the listeners below are attached only to views that were found.
		refreshLayout = (PtrGifFrameLayout) hasViews.findViewById(R.id.refresh_layout);
		rootLayout = (LinearLayout) hasViews.findViewById(R.id.layout_root);
		buyNowButton = (Button) hasViews.findViewById(R.id.btn_buy_now);
		bottomBar = (RelativeLayout) hasViews.findViewById(R.id.layout_bottom_bar);
		priceLayout = (LinearLayout) hasViews.findViewById(R.id.layout_price);
		favoriteLayout = (LinearLayout) hasViews.findViewById(R.id.layout_favorite);
		loadingView = (LoadingView) hasViews.findViewById(R.id.layout_loading);
		titleText = (TextView) hasViews.findViewById(R.id.text_title);
		nameText = (TextView) hasViews.findViewById(R.id.text_goods_name);
		addToCartButton = (Button) hasViews.findViewById(R.id.btn_add_to_cart);
		cartLayout = (RelativeLayout) hasViews.findViewById(R.id.layout_cart);
		shareLayout = (LinearLayout) hasViews.findViewById(R.id.layout_share);
		confirmButton = (Button) hasViews.findViewById(R.id.btn_confirm);
		numberPicker = (NumberPickerDetail) hasViews.findViewById(R.id.layout_number_picker);
		headerLayout = (RelativeLayout) hasViews.findViewById(R.id.headerLayout);
		backButton = (ImageButton) hasViews.findViewById(R.id.btn_back);
		recordLayout = (LinearLayout) hasViews.findViewById(R.id.layout_record);
		winnerLayout = (RelativeLayout) hasViews.findViewById(R.id.layout_winner);
		participantLayout = (LinearLayout) hasViews.findViewById(R.id.layout_participant);
		guideLayout = (LinearLayout) hasViews.findViewById(R.id.layout_guide);
		imageView = (ImageView) hasViews.findViewById(R.id.img_winner_avatar);
		detailButton = (Button) hasViews.findViewById(R.id.btn_detail);
		helpText = (TextView) hasViews.findViewById(R.id.text_help);
		loadMoreListView = (LoadMoreListView) hasViews.findViewById(R.id.listView);
		// Six views (avatar image, add-to-cart, help text, confirm, buy-now and back) share
		// onActionClick, which receives the clicked view so it can tell them apart.
		if (imageView!= null) {
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onActionClick(view);
				}
			});
		}
		if (addToCartButton!= null) {
			addToCartButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onActionClick(view);
				}
			});
		}
		if (helpText!= null) {
			helpText.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onActionClick(view);
				}
			});
		}
		if (confirmButton!= null) {
			confirmButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onActionClick(view);
				}
			});
		}
		if (buyNowButton!= null) {
			buyNowButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onActionClick(view);
				}
			});
		}
		if (backButton!= null) {
			backButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onActionClick(view);
				}
			});
		}
		// btn_invite, and later share_img and btn_more, are not kept in fields; they are looked up
		// only to attach their listeners.
		View view_btn_invite = hasViews.findViewById(R.id.btn_invite);
		if (view_btn_invite!= null) {
			view_btn_invite.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onInviteClick();
				}
			});
		}
		// From here, eight views (favorite, share, guide, root, share_img, record, price and
		// participant) route to onViewClick with the clicked view.
		if (favoriteLayout!= null) {
			favoriteLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onViewClick(view);
				}
			});
		}
		if (shareLayout!= null) {
			shareLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onViewClick(view);
				}
			});
		}
		if (guideLayout!= null) {
			guideLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onViewClick(view);
				}
			});
		}
		if (rootLayout!= null) {
			rootLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onViewClick(view);
				}
			});
		}
		View view_share_img = hasViews.findViewById(R.id.share_img);
		if (view_share_img!= null) {
			view_share_img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onViewClick(view);
				}
			});
		}
		if (recordLayout!= null) {
			recordLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onViewClick(view);
				}
			});
		}
		if (priceLayout!= null) {
			priceLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onViewClick(view);
				}
			});
		}
		if (participantLayout!= null) {
			participantLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onViewClick(view);
				}
			});
		}
		View view_btn_more = hasViews.findViewById(R.id.btn_more);
		if (view_btn_more!= null) {
			view_btn_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					GoodsDetailActivity_.this.onMoreClick();
				}
			});
		}
		// Called last, after every field and listener is set, so the parent's setup can rely on
		// any of them.
		afterViews();
	}

	@Override
	public void loadGoodsDetail() {
		// The task id "goods_detail" lets this load be addressed through BackgroundExecutor by
		// that id. The menu tasks use an empty id. A delay of 0 starts it at once; the serial
		// "goods_detail" runs one load after the other.
		BackgroundExecutor.execute(new Task("goods_detail", 0, "goods_detail") {
			@Override
			public void execute() {
				try {
					// Runs the parent's load on a worker thread; any display method it calls that
					// is overridden here, such as showGoodsDetail or setRefreshing, is reposted to
					// the main thread before touching views.
					GoodsDetailActivity_.super.loadGoodsDetail();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void showGoodsInfo(final GoodsDetailResponse response) {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				GoodsDetailActivity_.super.showGoodsInfo(response);
			}
		});
	}

	@Override
	public void setProgressVisible(final boolean visible) {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				GoodsDetailActivity_.super.setProgressVisible(visible);
			}
		});
	}

	@Override
	public void dismissLoading() {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				GoodsDetailActivity_.super.dismissLoading();
			}
		});
	}

	@Override
	public void showRecords(final GoodsDetailResponse response) {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				GoodsDetailActivity_.super.showRecords(response);
			}
		});
	}

	@Override
	@Subscribe
	public void countDownTimerFinished(GoodsDetailCountDownFinishedEvent uuid) {
		// Not reposted, so it runs on whatever thread the Otto bus delivers the event on; the
		// parent's handler cannot assume the main thread unless the event was posted from there.
		super.countDownTimerFinished(uuid);
	}

	@Override
	public void showWinners(final GoodsDetailResponse response) {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				GoodsDetailActivity_.super.showWinners(response);
			}
		});
	}

	@Override
	public void onLoadComplete() {
		// onLoadComplete, like onRetry below, is reposted so that it can safely be called from the
		// background load.
		handler_.post(new Runnable() {
			@Override
			public void run() {
				GoodsDetailActivity_.super.onLoadComplete();
			}
		});
	}

	@Override
	public void showParticipants(final GoodsDetailResponse response) {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				GoodsDetailActivity_.super.showParticipants(response);
			}
		});
	}

	@Override
	public void onRetry() {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				GoodsDetailActivity_.super.onRetry();
			}
		});
	}

	@Override
	public void showPeriodInfo(final GoodsDetailResponse response) {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				GoodsDetailActivity_.super.showPeriodInfo(response);
			}
		});
	}

	@Override
	public void resetView() {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				GoodsDetailActivity_.super.resetView();
			}
		});
	}

	@Override
	public void showHeader(final GoodsDetailResponse response) {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				GoodsDetailActivity_.super.showHeader(response);
			}
		});
	}

	@Override
	public void showPrice(final GoodsDetailResponse response) {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				GoodsDetailActivity_.super.showPrice(response);
			}
		});
	}

	/**
	 * Collects extras in an Intent aimed at GoodsDetailActivity_ and starts it through whichever
	 * caller the builder was created with.
	 */
	public static class IntentBuilder_
	    extends ActivityIntentBuilder<GoodsDetailActivity_.IntentBuilder_> {

		private Fragment fragment_;
		private android.support.v4.app.Fragment supportFragment_;

		public IntentBuilder_(Context context) {
			super(context, GoodsDetailActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			// Uses the fragment's activity as the context and keeps the fragment, so
			// startForResult can start through it and that fragment's onActivityResult receives
			// the result.
			super(fragment.getActivity(), GoodsDetailActivity_.class);
			fragment_ = fragment;
		}

		public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
			super(supportFragment.getActivity(), GoodsDetailActivity_.class);
			supportFragment_ = supportFragment;
		}

		@Override
		public void startForResult(int requestCode) {
			// The order of preference is the support fragment, then the platform fragment, then an
			// Activity context, then any other context. Example: a builder made from a Service and
			// called with startForResult(7) takes the last branch and uses context.startActivity,
			// so the request code is dropped and no result comes back.
			if (supportFragment_!= null) {
				supportFragment_.startActivityForResult(intent, requestCode);
			} else {
				if (fragment_!= null) {
					// Activity options are passed only on Jelly Bean and later, where
					// startActivityForResult accepts a Bundle; on earlier versions lastOptions is
					// ignored.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						fragment_.startActivityForResult(intent, requestCode, lastOptions);
					} else {
						fragment_.startActivityForResult(intent, requestCode);
					}
				} else {
					if (context instanceof Activity) {
						// ActivityCompat does its own version check before passing the options
						// Bundle.
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							context.startActivity(intent, lastOptions);
						} else {
							context.startActivity(intent);
						}
					}
				}
			}
		}

		public GoodsDetailActivity_.IntentBuilder_ goodsPeriod(int goodsPeriod) {
			// Writes under EXTRA_GOODS_PERIOD, which loadExtras reads back with getInt; for
			// example, goodsPeriod(3) gives goodsPeriod == 3 in the started screen.
			return super.extra(EXTRA_GOODS_PERIOD, goodsPeriod);
		}

		public GoodsDetailActivity_.IntentBuilder_ goodsId(int goodsId) {
			// Same round trip through EXTRA_GOODS_ID for the goodsId field.
			return super.extra(EXTRA_GOODS_ID, goodsId);
		}

	}

}

package com.solbetia.duobao.ui.pay;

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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.order.OrderResponse;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.BackgroundExecutor.Task;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayResultActivity_
    extends PayResultActivity
    implements HasViews, OnViewChangedListener {

	public final static String ORDER_RESPONSE_EXTRA = "orderResponse";
	public final static String ORDER_ID_EXTRA = "orderId";
	public final static String QUERY_ORDER_EXTRA = "queryOrder";
	public final static String DONT_USE_BALANCE_EXTRA = "dontUseBalance";
	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
	private Handler handler_ = new Handler(Looper.getMainLooper());

	public static PayResultActivity_.IntentBuilder_ intent(Context context) {
		return new PayResultActivity_.IntentBuilder_(context);
	}

	public static PayResultActivity_.IntentBuilder_ intent(Fragment fragment) {
		return new PayResultActivity_.IntentBuilder_(fragment);
	}

	public static PayResultActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
		return new PayResultActivity_.IntentBuilder_(supportFragment);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_pay_result);
	}

	private void init_(Bundle savedInstanceState) {
		accountPref = new AccountPref_(this);
		otherPref = new OtherPref_(this);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectExtras_();
	}

	private void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey(ORDER_RESPONSE_EXTRA)) {
				orderResponse = ((OrderResponse) extras_.getSerializable(ORDER_RESPONSE_EXTRA));
			}
			if (extras_.containsKey(ORDER_ID_EXTRA)) {
				orderId = extras_.getString(ORDER_ID_EXTRA);
			}
			if (extras_.containsKey(QUERY_ORDER_EXTRA)) {
				queryOrder = extras_.getBoolean(QUERY_ORDER_EXTRA);
			}
			if (extras_.containsKey(DONT_USE_BALANCE_EXTRA)) {
				dontUseBalance = extras_.getBoolean(DONT_USE_BALANCE_EXTRA);
			}
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		injectExtras_();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
			this.onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		successSummaryView = (TextView) hasViews.findViewById(R.id.successSummaryView);
		failedSummaryView = (TextView) hasViews.findViewById(R.id.failedSummaryView);
		resultContainer = (LinearLayout) hasViews.findViewById(R.id.resultContainer);
		emptyContainer = (LinearLayout) hasViews.findViewById(R.id.emptyContainer);
		loginHintLayout = (LinearLayout) hasViews.findViewById(R.id.loginHintLayout);
		successListContainer = (LinearLayout) hasViews.findViewById(R.id.successListContainer);
		failedListContainer = (LinearLayout) hasViews.findViewById(R.id.failedListContainer);
		resultButtons = (LinearLayout) hasViews.findViewById(R.id.resultButtons);
		loadingLayout = (LinearLayout) hasViews.findViewById(R.id.loadingLayout);
		emptyMessageView = (TextView) hasViews.findViewById(R.id.emptyMessageView);
		statusTextView = (TextView) hasViews.findViewById(R.id.statusTextView);
		hintView = (TextView) hasViews.findViewById(R.id.hintView);
		View backHomeView = hasViews.findViewById(R.id.onBackHome);
		if (backHomeView!= null) {
			backHomeView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					PayResultActivity_.this.onBackHomeClicked();
				}
			});
		}
		View lotteryRecordView = hasViews.findViewById(R.id.onLotteryRecord);
		if (lotteryRecordView!= null) {
			lotteryRecordView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					PayResultActivity_.this.onLotteryRecordClicked();
				}
			});
		}
		View retryView = hasViews.findViewById(R.id.onRetry);
		if (retryView!= null) {
			retryView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					PayResultActivity_.this.onRetryClicked();
				}
			});
		}
		View bindMobileView = hasViews.findViewById(R.id.onBindMobile);
		if (bindMobileView!= null) {
			bindMobileView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					PayResultActivity_.this.onBindMobileClicked();
				}
			});
		}
		onViewsReady();
	}

	@Override
	public void clearCartItem(final int goodsId) {
		BackgroundExecutor.execute(new Task("", 0, "") {
			@Override
			public void execute() {
				try {
					PayResultActivity_.super.clearCartItem(goodsId);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void queryOrder(final boolean showProgressDialog) {
		BackgroundExecutor.execute(new Task("", 0, "") {
			@Override
			public void execute() {
				try {
					PayResultActivity_.super.queryOrder(showProgressDialog);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void showOrderResult(final OrderResponse response) {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				PayResultActivity_.super.showOrderResult(response);
			}
		});
	}

	@Override
	public void showProgress(final String message) {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				PayResultActivity_.super.showProgress(message);
			}
		});
	}

	@Override
	public void delayedQuery(final boolean showProgressDialog) {
		handler_.postDelayed(new Runnable() {
			@Override
			public void run() {
				PayResultActivity_.super.delayedQuery(showProgressDialog);
			}
		}, 3000L);
	}

	@Override
	public void dismissProgress() {
		handler_.post(new Runnable() {
			@Override
			public void run() {
				PayResultActivity_.super.dismissProgress();
			}
		});
	}

	public static class IntentBuilder_
	    extends ActivityIntentBuilder<PayResultActivity_.IntentBuilder_> {

		private Fragment fragment_;
		private android.support.v4.app.Fragment supportFragment_;

		public IntentBuilder_(Context context) {
			super(context, PayResultActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), PayResultActivity_.class);
			fragment_ = fragment;
		}

		public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
			super(supportFragment.getActivity(), PayResultActivity_.class);
			supportFragment_ = supportFragment;
		}

		@Override
		public void startForResult(int requestCode) {
			if (supportFragment_!= null) {
				supportFragment_.startActivityForResult(intent, requestCode);
			} else {
				if (fragment_!= null) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						fragment_.startActivityForResult(intent, requestCode, lastOptions);
					} else {
						fragment_.startActivityForResult(intent, requestCode);
					}
				} else {
					if (context instanceof Activity) {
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

		public PayResultActivity_.IntentBuilder_ orderResponse(OrderResponse orderResponse) {
			return super.extra(ORDER_RESPONSE_EXTRA, orderResponse);
		}

		public PayResultActivity_.IntentBuilder_ orderId(String orderId) {
			return super.extra(ORDER_ID_EXTRA, orderId);
		}

		public PayResultActivity_.IntentBuilder_ queryOrder(boolean queryOrder) {
			return super.extra(QUERY_ORDER_EXTRA, queryOrder);
		}

		public PayResultActivity_.IntentBuilder_ dontUseBalance(boolean dontUseBalance) {
			return super.extra(DONT_USE_BALANCE_EXTRA, dontUseBalance);
		}

	}

}

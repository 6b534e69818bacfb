/*
 * Shows the lottery period, a status line and a countdown for one goods detail response. bind
 * chooses by status. Status 2 with a positive remain_time starts timerTask on the caller's
 * Handler, and each tick recomputes the time left from absolute_result_time and the system clock,
 * redraws it, and reschedules itself every refreshIntervalMs. When fewer than 10 ms remain, it
 * stops and posts GoodsDetailCountDownFinishedEvent on the bus. stopTimer and startTimer let the
 * owner pause and resume ticking, and a click opens WinRulesActivity_ with the response's lottery
 * details.
 */
package com.solbetia.duobao.ui.detail;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.goods.GoodsDetailResponse;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.components.otto.GoodsDetailCountDownFinishedEvent;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.goods_detail_count_down)
public class GoodsDetailCountDownView
	extends RelativeLayout
{
	Logger logger = org.apache.log4j.Logger.getLogger(getClass().getSimpleName());

	@ViewById
	TextView clickableView, periodView, statusView, timerView;

	GoodsDetailResponse response;
	Handler handler;
	SimpleDateFormat millisFormat = new SimpleDateFormat("mm:ss:SS", Locale.getDefault());
	SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

	// unit is millis
	int refreshIntervalMs = 30;

	public GoodsDetailCountDownView(Context context)
	{
		super(context);
	}

	public GoodsDetailCountDownView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Captures the response passed in, not the field, so the click uses the data from the bind
	 * that installed it.
	 */
	private void bindClickListener(final Context ctx, final GoodsDetailResponse response)
	{
		// Any exception while installing the listener, such as from a null clickableView, is
		// swallowed, so bind carries on and the view stays unclickable.
		try
		{
			clickableView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// When luck_alg is missing, the three lottery strings are sent as empty and
					// sumTime as 0.
					if (response != null && response.info != null)
					{
						WinRulesActivity_.intentBuilder(ctx)
							.betRecords(response.info.result_detail)
							.goodsId(response.info.goods_id)
							.resultCode(response.info.luck_code)
							.lotteryUrl(response.info.luck_alg == null ? "" : response.info.luck_alg.lottery_url)
							.lotteryPeriod(response.info.luck_alg == null ? "" : response.info.luck_alg.lottery_period)
							.lotteryCode(response.info.luck_alg == null ? "" : response.info.luck_alg.lottery_code)
							.sumTime(response.info.luck_alg == null ? 0L : response.info.luck_alg.sum_time)
							.goodsPeriod(response.info.goods_period)
							.start();
					}
				}
			});
		}
		catch (Exception e)
		{
			// ignored
		}
	}

	private void setPeriod(String period)
	{
		// Inserts the period into the db_result_item_unique_period0 format string.
		periodView.setText(String.format(
			getResources().getString(R.string.db_result_item_unique_period0), period));
	}

	@AfterViews
	void afterViews()
	{
	}

	/**
	 * The subclass reposts this onto the main thread, so timerTask may call it from whatever
	 * thread its Handler uses.
	 */
	@UiThread
	void showRemainingTime(long remainingTime)
	{
		String remainingTimeText;
		// A negative remainder, left after the deadline has passed, shows as all zeros.
		if (remainingTime < 0)
		{
			remainingTimeText = "00:00:00";
		}
		else if (remainingTime >= 60 * 60 * 1000L)
		{
			// hours, minutes and seconds
			remainingTimeText = "";
			// Hours are not wrapped at 24; for 3,723,000 ms this gives 1 h, 2 min and 3 s, so
			// "01:02:03".
			long hours = remainingTime / 1000 / 60 / 60;
			remainingTimeText += (hours < 10) ? ("0" + hours + ":") : (hours + ":");

			long minutes = remainingTime / 1000 / 60 % 60;
			remainingTimeText += (minutes < 10) ? ("0" + minutes + ":") : (minutes + ":");

			long seconds = remainingTime / 1000 % 60;
			remainingTimeText += (seconds < 10) ? ("0" + seconds) : seconds;
		}
		else
		{
			// minutes, seconds and hundredths of a second
			remainingTimeText = "";
			// Below one hour the format is minutes, seconds and hundredths; for 65,432 ms this
			// gives 1 min, 5 s and 6543 % 100 = 43, so "01:05:43".
			long minutes = remainingTime / 1000 / 60;
			remainingTimeText += (minutes < 10) ? ("0" + minutes + ":") : (minutes + ":");
			long seconds = remainingTime / 1000 % 60;
			remainingTimeText += (seconds < 10) ? ("0" + seconds + ":") : (seconds + ":");
			// Despite its name, this value holds hundredths of a second, that is milliseconds
			// divided by 10 and kept to two digits.
			long milliseconds = remainingTime / 10 % 100;
			remainingTimeText += (milliseconds < 10) ? ("0" + milliseconds) : milliseconds;
		}
		timerView.setText(remainingTimeText);
	}

	public void bind(Context ctx, Handler handler, GoodsDetailResponse response)
	{
		// Cancels ticks queued on the previous handler before it is replaced, then clears it so
		// stopTimer and startTimer do nothing unless this bind starts a countdown.
		stopTimer();
		this.handler = null;
		this.response = response;
		bindClickListener(ctx, response);
		// response and response.info are dereferenced here and below, so both must be non-null.
		setPeriod(response.info.unique_period);
		if (response.info.status == 2)
		{
			statusView.setVisibility(GONE);
			// remain_time only decides whether to start; the ticks themselves measure against
			// absolute_result_time.
			if (response.info.remain_time > 0)
			{
				this.handler = handler;
				// Removes any copy of timerTask already queued on this handler so only one chain
				// of ticks runs, and the zero delay makes the first tick run on the handler's next
				// loop.
				this.handler.removeCallbacks(timerTask);
				this.handler.postDelayed(timerTask, 0);
			}
			else
			{
				// time expired zero
				timerView.setText(getResources().getString(R.string.db_goods_detail_reveal_time_error_tip));
			}
		}
		else if (response.info.status == 5)
		{
			statusView.setVisibility(VISIBLE);
			timerView.setText(getResources().getString(R.string.db_base_wait));
			statusView.setText(getResources().getString(R.string.db_goods_detail_lottery_delay_info));
		}
		else if (response.info.status == 6)
		{
			statusView.setVisibility(VISIBLE);
			timerView.setText(getResources().getString(R.string.db_base_wait));
			statusView.setText(getResources().getString(R.string.db_goods_detail_lottery_error_info));
		}
		else
		{
			// Any other status is shown the same way as status 5.
			statusView.setVisibility(VISIBLE);
			timerView.setText(getResources().getString(R.string.db_base_wait));
			statusView.setText(getResources().getString(R.string.db_goods_detail_lottery_delay_info));
		}
	}

	private Runnable timerTask = new Runnable()
	{
		@Override
		public void run()
		{
			// Recomputed from the clock on each tick, so late or skipped ticks do not make the
			// display drift.
			long remainingTime = response.info.absolute_result_time - System.currentTimeMillis();
			// Both branches redraw and reschedule in the same way; only the display format inside
			// showRemainingTime differs at the one-hour mark.
			if (remainingTime > (60 * 60 * 1000))
			{
				showRemainingTime(remainingTime);
				handler.postDelayed(this, refreshIntervalMs);
			}
			else if (remainingTime >= 10)
			{
				showRemainingTime(remainingTime);
				handler.postDelayed(this, refreshIntervalMs);
			}
			else
			{
				// Reached once fewer than 10 ms remain, or the time is already past, so the
				// finished event is posted once and the chain ends because nothing is rescheduled.
				handler.removeCallbacks(this);
				BusProvider.INSTANCE.getMainThreadBus().post(new GoodsDetailCountDownFinishedEvent());
			}
		}
	};

	public void stopTimer()
	{
		// Only drops ticks still queued; a tick already running finishes and may queue the next
		// one.
		if (handler != null && timerTask != null)
		{
			logger.debug("remove timer...");
			handler.removeCallbacks(timerTask);
		}
	}

	public void startTimer()
	{
		// Posts without removing first, so startTimer must follow stopTimer or two chains of ticks
		// will run.
		if (handler != null && timerTask != null)
		{
			logger.debug("start timer...");
			handler.post(timerTask);
		}
	}
}

/*
 * Shows one entry of a latest-announced list in one of three panels: a countdown, the winner's
 * details, or a status text. bind stores the item, position and handler, loads the picture and
 * name, and picks the panel from the item's status code; the winner panel's text comes from
 * showResult, which uses formatResultTime for a today, yesterday or date label. refreshTask,
 * driven by the stored handler, redraws the countdown every refreshInterval ms through
 * updateCountDown and posts a LatestAnnouncedEvent once time runs out on a status-2 item. Tapping
 * the winner panel opens that user's detail page in a web activity.
 */
package com.solbetia.duobao.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.ExImageLoader;
import com.solbetia.duobao.base.ThreadTool;
import com.solbetia.duobao.beans.goods.GoodsLatestAnnouncedResponse;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.components.otto.LatestAnnouncedEvent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.solbetia.duobao.ui.main.MainActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_latest_goods_item)
public class ResultGoodsView extends LinearLayout {

    @ViewById
    TextView goodsNameView;
    @ViewById
    TextView labelView;
    @ViewById
    TextView statusView;
    @ViewById
    TextView periodView;
    @ViewById
    TextView announcementView;
    @ViewById
    TextView luckUserView;
    @ViewById
    TextView bettingCountView;
    @ViewById
    TextView luckCodeView;
    @ViewById
    TextView resultTimeView;
    @ViewById
    TextCountDownView countDownView;
    @ViewById
    ImageView buyUnitIconView;
    @ViewById
    ImageView imageView;
    @ViewById
    RelativeLayout countDownLayout;
    @ViewById
    LinearLayout pendingLayout;
    @ViewById
    LinearLayout winnerLayout;

    /**
     * timeFormat and dateTimeFormat feed formatResultTime; SimpleDateFormat keeps mutable state,
     * so one instance must not be used from two threads at once.
     */
    SimpleDateFormat countdownFormat = new SimpleDateFormat("mm:ss:SS", Locale.getDefault());
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    SimpleDateFormat fullTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());

    /**
     * Public collaborators assigned by the caller and read without null checks: activityHelper,
     * mainActivity and baseUrls when the winner panel is tapped, imageOptions in loadImage.
     */
    public ActivityHelper activityHelper;

    public MainActivity mainActivity;
    public GoodsLatestAnnouncedResponse.Item goods;
    public Handler handler;
    public DisplayImageOptions imageOptions;
    int position;
    private Context context;
    private String tag = getClass().getSimpleName();
    private ThreadTool threadTool;
    private GoodsLatestAnnouncedResponse.Item firstGoods;
    /**
     * Delay in milliseconds between countdown redraws by refreshTask, about 28 redraws per second.
     */
    int refreshInterval = 35;
    /**
     * 3,600,000 ms; at or above it updateCountDown shows hours, below it minutes, seconds and
     * hundredths.
     */
    final int hourMillis = 60 * 60 * 1000;
    private String emptyText;

    public ResultGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ResultGoodsView);
        typedArray.recycle();

        // Text shown in place of the countdown when the item has no remaining time.
        emptyText = getResources().getString(R.string.count_down_finished);
    }

    public ResultGoodsView(Context context) {
        super(context);
        emptyText = getResources().getString(R.string.count_down_finished);
    }

    public BaseUrls baseUrls;

    // Updates the countdown until the result time is reached, then announces the result
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Recomputed from the wall clock on every run, so a late run does not make the display
            // drift. Example: a result 5,000 ms away draws "00:05:00" and schedules the next run
            // 35 ms later.
            long remaining = goods.absolute_result_time - System.currentTimeMillis();
            if (remaining > hourMillis) {
                updateCountDown(remaining);
                handler.postDelayed(this, refreshInterval);
            } else if (remaining >= 10) { // not run < 10 ms
                if (remaining >= 0) {
                    updateCountDown(remaining);
                    handler.postDelayed(this, refreshInterval);
                } else {
                    handler.removeCallbacks(this);
                    BusProvider.INSTANCE.getMainThreadBus().post(new LatestAnnouncedEvent(position, false));
                }
            } else if (goods.status == 2) {
                // Reached when under 10 ms remain or the time has passed; only a status-2 item
                // gets a final all-zero frame and an event, and any other status ends the loop
                // without reposting.
                updateCountDown(0);
                BusProvider.INSTANCE.getMainThreadBus().post(new LatestAnnouncedEvent(position, false));
                // Removing pending callbacks after posting drops any run of this task still queued
                // on the handler.
                handler.removeCallbacks(this);
            }
        }
    };

    private void showCountDown(final int position, GoodsLatestAnnouncedResponse.Item goods) {
        // Resets the size to 26 sp because the no-time branch below shrinks it to 16 sp on a
        // reused view; the branch reads this.goods, which bind has set to the same item.
        countDownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        String title = String.format(getResources().getString(R.string.goods_list_title2), goods.unique_period);
        periodView.setText(title);
        countDownLayout.setVisibility(View.VISIBLE);
        winnerLayout.setVisibility(View.GONE);
        pendingLayout.setVisibility(View.GONE);
        // A positive remain_time hands the absolute end time to the countdown view and starts it
        // only when idle, so a rebind does not start a second run; zero or negative stops it and
        // shows emptyText.
        if (this.goods.remain_time > 0) {
            countDownView.setCountDown(this.goods.absolute_result_time, position);
            if (!countDownView.isRunning()) {
                countDownView.run();
            }
        } else {
            Log.d("HttpGet remain_time", this.goods.remain_time + "" + position);
            if (countDownView.isRunning()) {
                Log.d("HttpGet isRun", countDownView.isRunning() + "" + position);
                countDownView.setRunning(false);
            }
            countDownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            countDownView.setText(emptyText);
        }
    }

    private void showPendingState() {
        countDownLayout.setVisibility(View.GONE);
        winnerLayout.setVisibility(View.GONE);
        pendingLayout.setVisibility(View.VISIBLE);
        // showWaiting uses this same panel and differs only in its status string.
        statusView.setText(getResources().getString(R.string.recently_in_progress));
    }

    private void showWinner(GoodsLatestAnnouncedResponse.Item goods) {
        countDownLayout.setVisibility(View.GONE);
        pendingLayout.setVisibility(View.GONE);
        winnerLayout.setVisibility(View.VISIBLE);
        showResult(goods);
    }

    private void showWaiting() {
        countDownLayout.setVisibility(View.GONE);
        winnerLayout.setVisibility(View.GONE);
        pendingLayout.setVisibility(View.VISIBLE);
        statusView.setText(getResources().getString(R.string.waiting_for_announce));
    }

    /**
     * Labels an epoch-millisecond time as today or yesterday with HH:mm, or as MM-dd HH:mm when
     * older, by counting calendar days in the default time zone between it and now.
     */
    public String formatResultTime(long resultTime) {

        Date currentDate = new Date(resultTime);

        String result_time;
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(currentDate);
        int sendTime_DayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int sendYear = calendar.get(Calendar.YEAR);
        // Days in the result's year, 365 or 366, used to count the days left in that year when now
        // falls in a later year.
        int sendYearDays = calendar.getActualMaximum(Calendar.DAY_OF_YEAR);

        calendar.setTimeZone(TimeZone.getDefault());
        Date now = new Date(System.currentTimeMillis());
        calendar.setTime(now);
        int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
        int nowYear = calendar.get(Calendar.YEAR);

        // When the years differ, the days remaining in the result's year and any whole years between are added.
        nowDay = nowYear - sendYear > 0 ? nowDay + sendYearDays - sendTime_DayOfYear + (nowYear - sendYear - 1) * 365 : nowDay - sendTime_DayOfYear;

        // Example: a result on day 365 of a 365-day year with now on day 1 of the next year gives
        // 1 + 365 - 365 + 0 = 1, labelled yesterday; a result later today or in the future gives 0
        // or less and is labelled today.
        if (nowDay < 1) {
            result_time = timeFormat.format(new Date(resultTime));
            result_time = getResources().getString(R.string.time_today) + " " + result_time;
        } else if (nowDay == 1) {
            result_time = timeFormat.format(new Date(resultTime));
            result_time = getResources().getString(R.string.time_yesterday) + " " + result_time;
        } else {
            result_time = dateTimeFormat.format(new Date(resultTime));
        }
        return result_time;
    }

    /**
     * Runs on a tap of winnerLayout and uses goods and context from the last bind, so a tap before
     * any bind would hit null fields; the winner id goes in as the user_id query parameter.
     */
    @Click
    void openWinnerDetail() {
        String usreId = goods.luck_user_id + "";
        String url = baseUrls.getOtherUserDetailUrl() + "?user_id=" + usreId;

        Intent intent = DBWebActivity_.createIntentBuilder(context)
                .title(getResources().getString(R.string.win_user_detail))
                .url(url)
                .get();
        activityHelper.startActivityWithTransition(mainActivity, intent, winnerLayout);
    }

    public void bind(Context context, final int position, GoodsLatestAnnouncedResponse.Item goods, Handler handler) {

        // A null item returns before any field is touched, so the view keeps whatever the previous
        // bind showed.
        if (goods == null) {
            return;
        }

        this.context = context;
        this.position = position;
        this.goods = goods;
        if (this.position == 0) {
            firstGoods = this.goods;
        }

        // Only stored here; refreshTask posts itself on this handler, so it must be set before
        // that task runs.
        this.handler = handler;

        // The icon shows only for a buy unit of exactly 10, and is hidden otherwise so a reused
        // view is reset.
        buyUnitIconView.setVisibility(goods.goods_buy_unit == 10 ? VISIBLE : GONE);

        loadImage(goods.goods_images.main_pic);
        goodsNameView.setText(goods.goods_name.trim());

        // Status 2 shows the countdown, 3 the winner, 6 the waiting text, and 5 or any unknown
        // code the in-progress text.
        switch (goods.status) {
            case 2:
                showCountDown(position, goods);
                break;
            case 3:
                showWinner(goods);
                break;
            case 5:
                showPendingState();
                break;
            case 6:
                showWaiting();
                break;
            default:
                showPendingState();
                break;
        }
    }

    @UiThread
    void showResult(GoodsLatestAnnouncedResponse.Item goods) {
        // The templates pass through Html.fromHtml, so their markup is rendered as styled text.
        announcementView.setText(Html.fromHtml(String.format(getResources().getString(R.string.goods_list_title1), goods.unique_period)));
        String luckUserName = goods.luck_user_id + "";
        // Falls back to the numeric user id when the nickname is null or empty.
        String user_name = TextUtils.isEmpty(goods.luck_user_nickname) ? luckUserName : goods.luck_user_nickname;
        luckUserView.setText(Html.fromHtml(String.format(getResources().getString(R.string.who_luck), user_name)));
        luckCodeView.setText(Html.fromHtml(String.format(getResources().getString(R.string.luck_code), goods.luck_code)));
        bettingCountView.setText(String.format(getResources().getString(R.string.betting_count), goods.luck_user_betting_count));
        resultTimeView.setText(String.format(getResources().getString(R.string.result_time), formatResultTime(goods.result_time)));
    }

    @UiThread
    void loadImage(String imageUrl) {
        ExImageLoader.getInstance().displayImage(imageUrl, imageView, imageOptions);
    }

    /**
     * Synchronized so callers on different threads cannot interleave; the finished text is handed
     * to showCountDownText rather than set directly.
     */
    synchronized void updateCountDown(long timeMillis) {

        // Negative input clamps to 0, so an overrun shows all zeros.
        if (timeMillis < 0) {
            timeMillis = 0;
        }

        String text;
        // Example: 3,725,000 ms gives 1 h, 2 min and 5 s, shown as "01:02:05"; hours are not
        // wrapped at 24.
        if (timeMillis >= hourMillis) {
            text = "";
            long hours = timeMillis / 1000 / 60 / 60;
            text = hours < 10 ? text + "0" + hours + ":" : text + hours + ":";
            long minutes = timeMillis / 1000 / 60 % 60;
            text = minutes < 10 ? text + "0" + minutes + ":" : text + minutes + ":";
            long seconds = timeMillis / 1000 % 60;
            text = seconds < 10 ? text + "0" + seconds : text + seconds;
        } else { //show ms
            // Example: 65,430 ms gives 1 min, 5 s and 6543 % 100 = 43, shown as "01:05:43"; the
            // last field holds hundredths of a second, not milliseconds.
            text = "";
            long minutes = timeMillis / 1000 / 60;
            text = minutes < 10 ? text + "0" + minutes + ":" : text + +minutes + ":";
            long seconds = timeMillis / 1000 % 60;
            text = seconds < 10 ? text + "0" + seconds + ":" : text + +seconds + ":";
            long ms = timeMillis / 10 % 100;
            text = ms < 10 ? text + "0" + ms : text + +ms;
        }
        showCountDownText(text);
    }

    @UiThread
    void showCountDownText(String text) {
        countDownView.setText(text);
    }

    /**
     * Unlike showCountDownText, this sets the text at once on the calling thread, so the caller
     * must already be on the main thread.
     */
    public void setCountDownText(String text) {
        countDownView.setText(text);
    }
}

/*
 * Shows the draw result for one goods period: sum time, lottery code, luck code and period, with
 * the bet records passed in and a rules panel that expands and collapses. onCreate injects helpers
 * through the object graph extended with GoodsDetailActivityModule. Once views are bound,
 * initActionBar either shows a result taken from the extras or fetches one through loadResult,
 * which runs in the background and hands the response to showResult on the UI thread.
 * Pull-to-refresh reuses loadResult, and page tracking starts in onResume and ends in onPause
 * under the same name.
 */
package com.solbetia.duobao.ui.detail;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.goods.GoodsDetailInfo;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.LuckyAlgHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.views.PtrGifFrameLayout;
import com.solbetia.duobao.ui.views.ScrollListView;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_win_rules)
public class WinRulesActivity extends BaseActivity {
    //------text from previous page
    @Extra
    String resultCode;
    @Extra
    GoodsDetailInfo.ResultDetail[] betRecords;
    @Extra
    String lotteryCode;
    @Extra
    String lotteryUrl;
    @Extra
    String lotteryPeriod;

    /**
     * The -1 defaults mean "not supplied". If goodsId or goodsPeriod stays -1, initActionBar binds
     * and loads nothing, and a sumTime of -1 is displayed as is.
     */
    @Extra
    long sumTime = -1L;
    @Extra
    int goodsId = -1;
    @Extra
    int goodsPeriod = -1;


    @ViewById
    TextView lotteryPeriodText;
    @ViewById
    TextView lotteryCodeText;
    @ViewById
    TextView luckCodeText;
    @ViewById
    TextView sumTimeText;

    /**
     * Original text colours, saved so showResult can restore them after it greys the codes out.
     */
    private ColorStateList lotteryCodeColors;
    private ColorStateList luckCodeColors;

    @ViewById
    ScrollListView recordsList;
    @ViewById
    PtrGifFrameLayout refreshLayout;

    @ViewById
    ScrollView scrollView;
    @ViewById
    LinearLayout contentLayout;
    @ViewById
    LinearLayout focusLayout;


    @ViewById
    TextView toggleText;
    @ViewById
    LinearLayout expandButton;
    @ViewById
    LinearLayout rulesPanel;


    @Inject
    WinRulesRecordsAdapter recordsAdapter;//历史记录list适配器

    @Inject
    NetworkHelper networkHelper;//网络状态帮助类
    @Inject
    ToastHelper toastHelper;//吐丝帮助类
    @Inject
    ActivityHelper activityHelper3;//activity帮助类
    @Inject
    LuckyAlgHttpHandler luckyAlgHandler;//算法结果接口处理类

    @Inject
    UmAgent umAgent;//友盟统计工具类

    /**
     * When offline, the refresh is completed at once. Otherwise refreshComplete is left to
     * showResult after loadResult returns.
     */
    private void initRefresh(){
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (networkHelper.isNetworkConnected()) {
                    loadResult();
                } else {
                    toastHelper.showShort(R.string.network_unavaliable2);
                    refreshLayout.refreshComplete();
                }
            }
        });
    }

    @AfterViews
    void initActionBar() {
        initRefresh();
        // Captured before any showResult call can change the colours to grey.
        lotteryCodeColors = lotteryCodeText.getTextColors();
        luckCodeColors = luckCodeText.getTextColors();
        contentLayout.setVisibility(View.VISIBLE);
        // For example, goodsId=12, goodsPeriod=3 and a non-null betRecords bind the list. If any
        // one is missing, the content layout shows with nothing filled in.
        if (goodsId != -1 && goodsPeriod != -1 && betRecords != null) {
            bindRecords();
            // An empty or null lotteryCode means the result is not known, so it is fetched.
            // Otherwise the extras are shown directly with no network call.
            if (TextUtils.isEmpty(lotteryCode)) {
                loadResult();
            } else {
                sumTimeText.setText(String.valueOf(sumTime));
                lotteryCodeText.setText(lotteryCode);
                luckCodeText.setText(resultCode);
                // The lottery_period string resource is a format pattern that takes the period as
                // its argument.
                lotteryPeriodText.setText(String.format(getString(R.string.lottery_period), lotteryPeriod));
            }
        }
    }

    @Click({R.id.toggle_text,R.id.expand_button})
    void onToggleClick(View v) {
        switch (v.getId()) {
            case R.id.toggle_text:
            case R.id.expand_button:
                // Both clickable views share one toggle, which is driven by the panel's current
                // visibility.
                if (rulesPanel.getVisibility() == View.GONE) {
                    toggleText.setText(R.string.hide_rules);
                    rulesPanel.setVisibility(View.VISIBLE);

                    // A view must be focusable before requestFocus can succeed, hence the two
                    // setters first.
                    focusLayout.setFocusable(true);
                    focusLayout.setFocusableInTouchMode(true);
                    focusLayout.requestFocus();
                } else {
                    toggleText.setText(R.string.show_rules);
                    rulesPanel.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @UiThread
    void showResult(LuckyAlgHttpHandler.Response response) {
        // Completed before the checks, so the refresh indicator stops even when the response is
        // null or failed.
        refreshLayout.refreshComplete();
        // Only ret == 1 with non-null data updates the views. Any other response leaves the
        // previous text in place.
        if (response != null && response.data != null && response.ret == 1) {
            sumTimeText.setText(String.valueOf(response.data.sum_time));

            // An empty lottery_code means the result is still being calculated, so both codes show
            // grey placeholder text.
            if (TextUtils.isEmpty(response.data.lottery_code)) {
                lotteryCodeText.setText(R.string.fight_goods_result_calculate);
                lotteryCodeText.setTextColor(getResources().getColor(R.color.grey_text));
                luckCodeText.setText(R.string.fight_goods_luck_code_calculate);
                luckCodeText.setTextColor(getResources().getColor(R.color.grey_text));
            } else {
                lotteryCodeText.setText(response.data.lottery_code);
                lotteryCodeText.setTextColor(lotteryCodeColors);
                luckCodeText.setTextColor(luckCodeColors);
                // A resultCode passed in the extras takes priority over the luck_code from the
                // server.
                if (TextUtils.isEmpty(resultCode)) {
                    luckCodeText.setText(response.data.luck_code);
                } else {
                    luckCodeText.setText(resultCode);
                }
            }
            lotteryUrl = response.data.lottery_url;
            lotteryPeriodText.setText(String.format(getString(R.string.lottery_period), response.data.lottery_period));
        }

    }

    void bindRecords() {
        // Details are set before the adapter is attached, so the list's first layout already sees
        // the records.
        recordsAdapter.setDetails(betRecords);
        recordsList.setAdapter(recordsAdapter);
        recordsAdapter.notifyDataSetChanged();
    }

    @Background
    void loadResult() {
        // Blocking network call, which is why the generated subclass runs this method on a
        // background executor.
        LuckyAlgHttpHandler.Response response = luckyAlgHandler.fetchLuckyAlg(goodsId, goodsPeriod);
        showResult(response);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens inside onCreate. The generated subclass calls setContentView only
        // after super.onCreate, so the injected fields exist before initActionBar runs.
        MyApplicationLike.getInstance().getObjectGraph().plus(new GoodsDetailActivityModule()).inject(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as onResume so the start and end calls pair up.
        umAgent.endPageTracking(this, "WinRulesActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, "WinRulesActivity");
    }


}

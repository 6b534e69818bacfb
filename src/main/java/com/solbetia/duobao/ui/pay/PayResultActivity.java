/*
 * Renders a payment result along one path. onViewsReady either shows the order passed in or starts
 * queryOrder, which fetches on a background thread and hands the response to showOrderResult on
 * the UI thread. showOrderResult turns a missing or non-success response into a marked failure and
 * stores it in orderResponse. showResult then renders either the empty state or the success and
 * failed lists. Field injection happens in onCreate before onResume uses umAgent, successful items
 * clear their goods from the cart, and a user without a stored mobile number may be prompted to
 * bind one.
 */
package com.solbetia.duobao.ui.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.beans.order.OrderResponse;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.QueryOrderInfoHttpHandler;
import com.solbetia.duobao.ui.account.login.LoginActivity_;
import com.solbetia.duobao.ui.account.profile.mobile.ContactMobileActivity_;
import com.solbetia.duobao.ui.base.AlertDialogHelper;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

/**
 * Shows the outcome of a payment, with successful and failed items in separate lists. An empty
 * result shows an empty state that queries once more. The order comes as an extra, or is fetched
 * by orderId when queryOrder is set.
 */
@EActivity(R.layout.activity_pay_result)
public class PayResultActivity extends BaseActivity implements
        PayResultListView.PayResultAllBetCodesListener {

    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_PARTIAL = 3;

    /**
     * Request code matched in onActivityResult for the mobile-binding screen.
     */
    private static final int REQUEST_BIND_MOBILE = 89;

    private static final Logger LOG = Logger.getLogger("PayResultActivity");

    @Pref
    AccountPref_ accountPref;
    @Pref
    OtherPref_ otherPref;
    @Extra
    public OrderResponse orderResponse;
    @Extra
    public String orderId;
    @Extra
    public boolean queryOrder;
    @Extra
    public boolean dontUseBalance;
    @ViewById
    TextView successSummaryView;
    @ViewById
    TextView failedSummaryView;
    @ViewById
    LinearLayout resultContainer;
    @ViewById
    LinearLayout emptyContainer;
    @ViewById
    LinearLayout loginHintLayout;
    @ViewById
    LinearLayout successListContainer;
    @ViewById
    LinearLayout failedListContainer;
    @ViewById
    LinearLayout resultButtons;
    @ViewById
    LinearLayout loadingLayout;
    @ViewById
    TextView emptyMessageView;
    @ViewById
    TextView statusTextView;
    @ViewById
    TextView hintView;
    /**
     * Lets showResult schedule only one automatic delayed re-query. Later empty results wait for
     * the retry button.
     */
    private boolean firstLoad = true;
    ProgressDialog progressDialog = null;
    @Inject
    BaseUrls baseUrls;
    @Inject
    ActivityHelper activityHelper4;
    @Inject
    CartHelper cartHelper;
    @Inject
    QueryOrderInfoHttpHandler queryOrderHandler;
    @Inject
    UmAgent umAgent;
    /**
     * One instance, 1 px high, shared by every divider view. showResult sets its side margins
     * before any divider is added.
     */
    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 1);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled result skips everything, including the superclass call.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_BIND_MOBILE:
                    // With no returned intent the method returns early, which also skips super.
                    if (data == null) {
                        return;
                    }
                    String mobile = data.getStringExtra("mobile");
                    // Hands over to the login screen with the returned mobile number and closes
                    // this result screen.
                    LoginActivity_.intent(this).loginType(1).mobile(mobile).start();
                    finish();
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initActionBar injects the @Inject fields through a graph extended with
        // PayResultActivityModule. It must run before onResume, which uses umAgent.
        initActionBar();
    }

    private void addSuccessDivider() {
        TextView dividerTextView = new TextView(this);
        dividerTextView.setBackgroundColor(getResources().getColor(
                R.color.dividerColor));
        dividerTextView.setLayoutParams(dividerParams);
        successListContainer.addView(dividerTextView);
    }

    private void addFailedDivider() {
        TextView dividerTextView = new TextView(this);
        dividerTextView.setBackgroundColor(getResources().getColor(
                R.color.dividerColor));
        dividerTextView.setLayoutParams(dividerParams);
        failedListContainer.addView(dividerTextView);
    }

    /**
     * Called from the dialog listener and from the bind button. The result comes back to
     * onActivityResult under REQUEST_BIND_MOBILE.
     */
    void bindMobile() {
        activityHelper4.startActivityForResultWithSlide(this,
                ContactMobileActivity_.intent(this).get(), REQUEST_BIND_MOBILE);
    }

    /**
     * Runs on a background thread and is called once for each successful item.
     */
    @Background
    void clearCartItem(int goodsId) {
        cartHelper.removeByGoodsId(goodsId);
    }

    /**
     * The result is empty when there is no order, no items, or pay_order_fail is exactly 1. Other
     * values such as 2 or 3 still render the items.
     */
    private boolean isResultEmpty() {
        return orderResponse == null || orderResponse.result == null
                || orderResponse.result.size() == 0
                || orderResponse.pay_order_fail == 1;
    }

    void initActionBar() {
        MyApplicationLike.getInstance().getObjectGraph()
                .plus(new PayResultActivityModule()).inject(this);
    }

    /**
     * Prompts only when no mobile number is stored and the last prompt was more than three days
     * (259,200,000 ms) ago. The product fits in an int. The timestamp is saved before the dialog
     * shows, so declining still starts a new three-day wait.
     */
    private void maybeShowBindHint() {
        if (TextUtils.isEmpty(accountPref.getMobileNumber().get())) {
            Long lastBindMobileTime = accountPref.getLastPhoneBindGuideTime().get();
            long now = System.currentTimeMillis();
            if (now - lastBindMobileTime > 1000 * 60 * 60 * 24 * 3) {
                accountPref.getLastPhoneBindGuideTime().put(System.currentTimeMillis());
                showBindMobileDialog();
            }
        }
    }

    @Override
    public void onAllBetCodesClick(OrderResponse.Data pay) {
        // Shows every bet code of one item in a grid dialog. showSuccessOrders wires this listener
        // only for items with more than five codes.
        String[] betting_code = pay.betting_code;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.item_bet_code, betting_code);
        View betCodesView = getLayoutInflater().inflate(
                R.layout.dialog_bet_codes, null);
        GridView gridView = (GridView) betCodesView
                .findViewById(R.id.code_grid_view);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        TextView goodsNameView = (TextView) betCodesView
                .findViewById(R.id.goods_name);
        TextView betCountView = (TextView) betCodesView
                .findViewById(R.id.bet_count);

        goodsNameView.setText(pay.goods_name);
        betCountView.setText(Html.fromHtml(String.format(
                getString(R.string.msg_pay_result_bet_count),
                pay.betting_count)));
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.dlg_ok), null);
        builder.setView(betCodesView);
        AlertDialog dlg = builder.create();
        AlertDialogHelper.tintButtons(dlg, this);
        dlg.show();
    }

    @UiThread
    void showOrderResult(OrderResponse response) {
        // Always dismisses the progress dialog first. It then reveals loadingLayout, which
        // onViewsReady hid while the first query ran.
        dismissProgress();
        loadingLayout.setVisibility(View.VISIBLE);
        // A null response is replaced by a synthetic one with pay_order_fail 1, which
        // isResultEmpty treats as empty.
        if (response == null) {
            response = new OrderResponse();
            response.pay_order_fail = 1;
        } else {
            // Any ret other than 1 overrides pay_order_fail. A ret of -5 sets it to 2, so existing
            // items still show, and every other value sets 1 and forces the empty state.
            if (response.ret != 1) {
                if (response.ret == -5) {
                    response.pay_order_fail = 2;
                } else {
                    response.pay_order_fail = 1;
                }
            }
        }
        orderResponse = response;
        showResult();
    }

    @UiThread
    void showProgress(String message) {
        if (!isFinishing()) {
            // Reuses one dialog across calls. Nothing is shown once the activity is finishing.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage(message);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    @Background
    void queryOrder(boolean showProgressDialog) {
        if (showProgressDialog) {
            showProgress(getString(R.string.msg_common_submitting_order));
        }
        OrderResponse response = queryOrderHandler.queryOrderInfo(orderId);
        showOrderResult(response);
    }

    @AfterViews
    void onViewsReady() {
        if (queryOrder) {
            // While querying, any order extra is not rendered and the fetched result replaces it.
            loadingLayout.setVisibility(View.GONE);
            queryOrder(true);
        } else {
            showResult();
        }
    }

    /**
     * Posts to the UI thread after 3 seconds, and queryOrder then moves the work back to a
     * background thread. showResult passes false, so the automatic retry shows no progress dialog.
     */
    @UiThread(delay = 3000L)
    void delayedQuery(boolean showProgressDialog) {
        queryOrder(showProgressDialog);
    }

    @UiThread
    void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showResult() {
        if (isResultEmpty()) {
            // The first empty result schedules one silent re-query. The empty message shows
            // meanwhile and stays if the re-query is empty too.
            if (firstLoad) {
                firstLoad = false;
                delayedQuery(false);
            }
            emptyContainer.setVisibility(View.VISIBLE);
            resultContainer.setVisibility(View.GONE);
            resultButtons.setVisibility(View.GONE);
            String emptyMessage = getString(R.string.msg_pay_result_empty);
            emptyMessageView.setText(Html.fromHtml(emptyMessage));
        } else {
            emptyContainer.setVisibility(View.GONE);
            resultContainer.setVisibility(View.VISIBLE);
            resultButtons.setVisibility(View.VISIBLE);
            int margin = getResources().getDimensionPixelSize(
                    R.dimen.screen_margin);
            // Margins go on the shared divider params before any divider below is created.
            dividerParams.setMargins(margin, 0, margin, 0);
            // Clearing first keeps a repeated call after a re-query from duplicating items.
            failedListContainer.removeAllViews();
            successListContainer.removeAllViews();
            int length = orderResponse.result.size();
            ArrayList<OrderResponse.Data> success = new ArrayList<OrderResponse.Data>();
            ArrayList<OrderResponse.Data> failed = new ArrayList<OrderResponse.Data>();
            for (int i = 0; i < length; i++) {
                OrderResponse.Data data = orderResponse.result.get(i);
                // ret == 1 marks an item as succeeded, and its goods id is removed from the cart
                // in the background.
                if (data.ret == 1) {
                    clearCartItem(data.goods_id);
                    success.add(data);
                } else {
                    failed.add(data);
                }
            }

            int sizeOfSuccess = success.size();
            int sizeOfFailed = failed.size();

            if (sizeOfSuccess > 0) {
                showSuccessOrders(success);
            }
            if (sizeOfFailed > 0) {
                showFailedOrders(failed);
            }

            // If everything succeeded, the failed section is hidden. If results are mixed, the
            // hint follows dontUseBalance. With no successes the failed state shows with its hint.
            if (sizeOfSuccess > 0 && sizeOfFailed == 0) {
                failedSummaryView.setVisibility(View.GONE);
                failedListContainer.setVisibility(View.GONE);
                statusTextView.setText(getString(R.string.msg_result_pay_success));
                hintView.setVisibility(View.GONE);
                maybeShowBindHint();
            } else if (sizeOfSuccess > 0 && sizeOfFailed > 0) {
                statusTextView.setText(getString(R.string.msg_result_order_partial_success));
                hintView.setVisibility(dontUseBalance ? View.VISIBLE : View.GONE);
                maybeShowBindHint();
            } else {
                statusTextView.setText(getString(R.string.msg_result_pay_failed));
                hintView.setVisibility(View.VISIBLE);
            }

            // Applied last, so it hides the hint regardless of the success and failure split
            // above.
            if (orderResponse.pay_order_fail == 3) {
                hintView.setVisibility(View.GONE);
            }
        }
    }

    private void showFailedOrders(ArrayList<OrderResponse.Data> failed) {
        int sizeOfFailed = failed.size();
        for (int i = 0; i < sizeOfFailed; i++) {
            OrderResponse.Data orderData = failed.get(i);
            PayResultFailedItemView itemView = PayResultFailedItemView_
                    .build(this);
            itemView.bind(orderData);
            failedListContainer.addView(itemView);

            // Dividers go only between items, so n items get n-1 dividers; for example, 3 failed
            // items get 2.
            if (i != sizeOfFailed - 1) {
                addFailedDivider();
            }
        }
        failedSummaryView.setText(Html.fromHtml(String.format(
                getString(R.string.msg_pay_result_failed_summary), sizeOfFailed)));
    }

    private void showSuccessOrders(ArrayList<OrderResponse.Data> success) {
        int sizeOfSuccess = success.size();
        int sumOfBetCount = 0;
        for (int i = 0; i < sizeOfSuccess; i++) {
            OrderResponse.Data order = success.get(i);
            sumOfBetCount += order.betting_count;
            PayResultListView listView = PayResultListView_.build(this);
            // Only items with more than five bet codes get the listener that opens
            // onAllBetCodesClick.
            if (order.betting_code.length > 5) {
                listView.setAllBetCodesListener(this);
            }
            listView.bind(this, order);
            successListContainer.addView(listView);

            if (i != sizeOfSuccess - 1) {
                addSuccessDivider();
            }
        }
        // The summary is filled with the item count and the summed betting_count. For example, two
        // items with 3 and 5 bets give 2 and 8.
        successSummaryView.setText(Html.fromHtml(String.format(
                getString(R.string.msg_pay_result_success_summary),
                sizeOfSuccess, sumOfBetCount)));
    }

    @Click
    void onBackHomeClicked() {
        // Returns to the main screen's first tab and closes this one.
        MainActivity_.intentBuilder(this).tabIndex(0).start();
        finish();
    }

    @Click
    void onLotteryRecordClicked() {
        DBWebActivity_.createIntentBuilder(this)
                .title(getString(R.string.menu_lottery_record))
                .url(baseUrls.getLotteryRecord())
                .start();
        finish();
    }

    @Click
    void onRetryClicked() {
        // Manual retry always shows the progress dialog, and unlike the automatic retry it is not
        // limited by firstLoad.
        queryOrder(true);
    }

    @Click
    void onBindMobileClicked() {
        bindMobile();
    }

    void showBindMobileDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dlg_title_bind_mobile));
        builder.setMessage(getString(R.string.msg_bind_mobile));
        builder.setPositiveButton(getString(R.string.dlg_bind_mobile_bind),
                new PayResultActivity$1(this));
        builder.setNegativeButton(getString(R.string.dlg_bind_mobile_not_now),
                null);
        AlertDialog dlg = builder.create();
        // Only the buttons close it. The negative button has no listener and just dismisses the
        // dialog.
        dlg.setCanceledOnTouchOutside(false);
        AlertDialogHelper.tintButtons(dlg, this);
        dlg.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page tracking that onResume starts, so each visible period is paired.
        umAgent.endPageTracking(this, "PayResultActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, "PayResultActivity");
        // Rechecked on each resume, so the hint follows the currently stored mobile number.
        if (TextUtils.isEmpty(accountPref.getMobileNumber().get())) {
            loginHintLayout.setVisibility(View.VISIBLE);
        } else {
            loginHintLayout.setVisibility(View.GONE);
        }
    }

}

/*
 * Screen where a user picks a recharge amount and a payment option and then starts a payment.
 * After the views are bound, background methods fetch the payment options, discounts and a banner,
 * and UI-thread methods render them. Clicks update selectedAmount and selectedOption, which
 * submitRecharge reads to build either a server request URL or an encrypted web URL. Payment
 * results return through alipayHandler into onPaymentResult, or as Otto bus events, which arrive
 * only between the register in onCreate and the unregister in onDestroy. Injected fields are null
 * until onCreate runs initActionBar.
 */
package com.solbetia.duobao.ui.account.recharge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.DesCrypto;
import com.solbetia.duobao.base.ExImageLoader;
import com.solbetia.duobao.base.payutil.PayHelperManager;
import com.solbetia.duobao.beans.CommonConfig;
import com.solbetia.duobao.beans.IPayNowRequest;
import com.solbetia.duobao.beans.PayDiscount;
import com.solbetia.duobao.beans.PayDiscountResponse;
import com.solbetia.duobao.beans.PayOption;
import com.solbetia.duobao.beans.PayResponse;
import com.solbetia.duobao.components.otto.RechargePayEvent;
import com.solbetia.duobao.components.otto.WXPayResultEvent;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.ClientConfigHandler;
import com.solbetia.duobao.requests.PayHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EActivity(R.layout.activity_recharge)
public class ReChargeActivity extends BaseActivity {

    private static final int DEFAULT_AMOUNT_20 = 20;

    private static final int AMOUNT_50 = 50;
    private static final int AMOUNT_100 = 100;
    private static final int AMOUNT_200 = 200;
    private static final int AMOUNT_500 = 500;

    /**
     * Sentinel value: in selectedAmount it means the custom input field is chosen, and in
     * rechargeAmount it means no priced request has been sent from this screen yet.
     */
    private static final int CUSTOM_AMOUNT_FLAG = -1;

    public final static String APP_ORDER_EXTRA = "app_order";

    public final static String RECHARGE_MONEY_EXTRA = "recharge_money";
    public final static String RECHARGE_H5_TYPE_EXTRA = "recharge_h5_type";

    /**
     * sourceType decides what happens after a successful payment: SOURCE_TYPE_TAB opens the main
     * screen at tab index 4, and SOURCE_TYPE_RESULT returns RESULT_OK with the amount extras.
     */
    public final static int SOURCE_TYPE_TAB = 1;
    public final static int SOURCE_TYPE_RESULT = 2;

    private static final Logger LOG = Logger.getLogger("ReChargeActivity");

    @ViewById
    EditText customAmountInput;

    @Inject
    ClientConfigHandler clientConfigHandler;

    @Inject
    UserInfoHttpHandler userInfoHttpHandler;

    @Inject
    @Named("any")
    Bus bus;

    @ViewById
    TextView bannerText;

    @ViewById
    ImageView bannerImage;

    @Inject
    @Named("recharge")
    DisplayImageOptions imageOptions;

    @Inject
    UmAgent umAgent;

    @ViewById
    TextView amount20View;

    @ViewById
    TextView amount50View;

    @ViewById
    TextView amount100View;

    @ViewById
    TextView amount200View;

    @ViewById
    TextView amount500View;

    @Pref
    AccountPref_ accountPref;

    @Inject
    BaseUrls baseUrls;

    @ViewById
    RadioGroup payOptionGroup;

    @Inject
    DesCrypto desCrypto;

    @Inject
    PayHttpHandler payHttpHandler;

    @Extra
    public int sourceType;

    @Extra
    public int presetAmount;

    /**
     * Holds one of the five preset amounts or CUSTOM_AMOUNT_FLAG; both updateAmountButtons and
     * submitRecharge switch on it.
     */
    private int selectedAmount = DEFAULT_AMOUNT_20;

    /**
     * Maps the presetAmount extra onto a selection. A value equal to one of the five buttons
     * selects that button, any other positive value selects the custom field, and zero or a
     * negative value keeps the current selection (20 at first). For example, 30 gives -1, and
     * initViews then writes "30" into the input when sourceType is SOURCE_TYPE_TAB.
     */
    private int resolveSelectedAmount() {
        switch (presetAmount) {
            case 20:
                selectedAmount = DEFAULT_AMOUNT_20;
                break;
            case 50:
                selectedAmount = AMOUNT_50;
                break;
            case 100:
                selectedAmount = AMOUNT_100;
                break;
            case 200:
                selectedAmount = AMOUNT_200;
                break;
            case 500:
                selectedAmount = AMOUNT_500;
                break;
            default:
                if (presetAmount > 0) {
                    selectedAmount = CUSTOM_AMOUNT_FLAG;
                }
                break;
        }

        return selectedAmount;
    }

    @Extra
    String chargeFrom = "app";

    private PayHelperManager payHelper = null;

    /**
     * loadPayOptions replaces this list as a whole, and the row click handler pairs list index i
     * with payOptionGroup child i, so the row order must follow the list order.
     */
    ArrayList<PayOption> payOptions = new ArrayList<PayOption>();
    private PayDiscountResponse.Data discountData = null;

    PayOption selectedOption = null;

    private String payChannel = "";

    /**
     * Set only on the client_pay_type 1 path of submitRecharge, just before the request.
     * onWXPayResultEvent ignores events while it is still -1.
     */
    int rechargeAmount = CUSTOM_AMOUNT_FLAG;

    /**
     * Extends the application graph with ReChargeActivityModule and injects this activity. It must
     * run before any injected field is used, as onCreate does before bus.register.
     */
    void initActionBar() {
        MyApplicationLike.getInstance()
                .getObjectGraph()
                .plus(new ReChargeActivityModule())
                .inject(this);
    }

    ProgressDialog progressDialog = null;

    /**
     * Built when the activity object is constructed, so it is bound to that thread's Looper. Its
     * messages go to ReChargeActivity$2.
     */
    private Handler alipayHandler = new Handler(new ReChargeActivity$2(this));

    /**
     * stat 0 reports success and closes the screen, first returning the amount when the caller
     * expects a result. stat -2 only shows a toast and keeps the screen open. Any other stat shows
     * the error text with errCode appended and then finishes.
     */
    void onPaymentResult(int stat, int errCode) {
        if (stat == 0) {
            Toast.makeText(this, getString(R.string.recharge_ok_result_page), Toast.LENGTH_LONG).show();

            if (sourceType == SOURCE_TYPE_TAB) {
                MainActivity_.intentBuilder(this)
                        .tabIndex(4)
                        .start();

            } else if (sourceType == SOURCE_TYPE_RESULT) {
                Intent intent = new Intent();
                intent.putExtra(RECHARGE_H5_TYPE_EXTRA, false);
                intent.putExtra(RECHARGE_MONEY_EXTRA, rechargeAmount);

                setResult(Activity.RESULT_OK, intent);
            }

            finish();

        } else if (stat == -2) {
            Toast.makeText(this, getString(R.string.about2), Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(this, getString(R.string.alipay_error_msg) + errCode, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @UiThread
    void showBanner(CommonConfig.ChargeBanner banner) {
        // Without banner text nothing is shown, and the banner image is not loaded either.
        if (banner == null || TextUtils.isEmpty(banner.text)) {
            return;
        }

        // The banner text is parsed as HTML before display.
        bannerText.setText(Html.fromHtml(banner.text));
        ExImageLoader.getInstance().displayImage(banner.background, bannerImage, imageOptions);
    }

    /**
     * Runs on the UI thread after requestPayUrl. The progress dialog is dismissed first, so it
     * closes on every path, including a null response or an error code. A code other than 1 shows
     * the server's msg. Otherwise the selected option's type picks the payment route, and any type
     * without its own case opens pay_url in the web screen.
     */
    @UiThread
    void handlePayResponse(PayResponse response) {
        dismissProgress();

        if (response == null) {
            showToast(getString(R.string.tip_data_error));
            return;
        }
        if (response.code != 1) {
            showToast(response.msg);
            return;
        }

        switch (selectedOption.type) {
            case 1:
                if (!TextUtils.isEmpty(response.pay_type)) {
                    if (response.pay_type.equals("alipay")) {
                        // The break inside this branch leaves the switch, so the pay_url fallback
                        // below is tried only when pay_type is empty or is not "alipay".
                        payHelper.payAlipay(response.order_string, this, alipayHandler);
                        break;
                    }
                }
                if (!TextUtils.isEmpty(response.pay_url)) {
                    if (response.pay_url.startsWith("tbpay://alipay?")) {
                        payHelper.payAlipayWithSign(response.pay_url, this, alipayHandler);
                    }
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(response.pay_url)) {
                    if (response.pay_url.startsWith("tbpay://wxpay?")) {
                        payHelper.payWeixin(response.pay_url, this);
                    }
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(response.pay_type)) {
                    if (response.pay_type.equals("iapppay")) {

                    }
                }
                break;
            case 8:
                if (!TextUtils.isEmpty(response.order_string)) {
                    payHelper.payWithSwiftpass(response.order_string, this);
                }
                break;
            default:
                DBWebActivity_.createIntentBuilder(ReChargeActivity.this)
                        .from(1)
                        .title(getString(R.string.action_recharge))
                        .url(response.pay_url)
                        .start();
                break;
        }
    }

    /**
     * Runs off the UI thread. showProgress and handlePayResponse are UI-thread methods, so they
     * are posted back while sendPayRequest blocks here.
     */
    @Background
    void requestPayUrl(String payUrl) {
        showProgress(getString(R.string.loadingTips));
        PayResponse response = payHttpHandler.sendPayRequest(payUrl);

        handlePayResponse(response);
    }

    @AfterViews
    void initViews() {
        // The amount must be resolved before updateAmountButtons, which highlights whatever
        // selectedAmount holds.
        selectedAmount = resolveSelectedAmount();
        updateAmountButtons();

        // loadPayOptions and loadBanner return at once and finish their work in the background.
        loadPayOptions();

        loadBanner();

        if (selectedAmount == CUSTOM_AMOUNT_FLAG && sourceType == SOURCE_TYPE_TAB) {
            customAmountInput.setText(String.valueOf(presetAmount));
        }
    }

    /**
     * A single dialog is created on first use and reused with a new message on later calls.
     */
    @UiThread
    void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.show();
    }

    /**
     * Both fetches run one after the other on the background thread, and the results are handed to
     * renderPayOptions on the UI thread through the payOptions and discountData fields.
     */
    @Background
    void loadPayOptions() {
        showProgress(getString(R.string.loadingTips));

        payOptions = userInfoHttpHandler.fetchPayOptions();
        discountData = userInfoHttpHandler.fetchPayDiscount();

        renderPayOptions();
    }

    @UiThread
    void showToast(String msg) {
        Toast.makeText(this, msg , Toast.LENGTH_LONG).show();
    }

    /**
     * An empty or null option list returns early, leaving any existing rows and selection as they
     * were. Otherwise every row is rebuilt from payOptions. Each row shows the option's name, lab
     * and flag label, plus a discount chosen by option type. The option whose type matches the
     * stored pay type (2 when none is stored) is preselected.
     */
    @UiThread
    void renderPayOptions() {
        dismissProgress();

        if (payOptions == null || payOptions.size() == 0) {
            return;
        }

        payOptionGroup.removeAllViews();
        ViewGroup.LayoutParams params = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));

        int dp16 = getResources().getDimensionPixelSize(R.dimen.padding_larger);
        ((RadioGroup.LayoutParams) params).setMargins(dp16, 0, 0, 0);

        boolean selected = false;

        for (int i = 0; i < payOptions.size(); ++i) {
            PayOption item = payOptions.get(i);

            LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.item_pay_option, null);

            RadioButton payOptionRbtn = (RadioButton) ll.findViewById(R.id.radioBtn);
            TextView payOptionDesc = (TextView) ll.findViewById(R.id.payTypeText);
            TextView payOptionDiscount = (TextView) ll.findViewById(R.id.discountText);
            TextView payOptionLabel = (TextView) ll.findViewById(R.id.flagText);

            payOptionRbtn.setText(item.name);
            payOptionDesc.setText(item.lab);

            if (item.flag) {
                payOptionLabel.setVisibility(View.VISIBLE);
            }

            if (discountData != null) {
                PayDiscount discount = null;

                // Only types 1, 2, 5, 7, 8 and 10 have a discount entry; any other type shows no
                // discount.
                switch (item.type) {
                    case 1:
                        discount = discountData.alipay;
                        break;
                    case 2:
                        discount = discountData.wxpay;
                        break;
                    case 7:
                        discount = discountData.iapppay;
                        break;
                    case 10:
                        discount = discountData.paypal;
                        break;
                    case 5:
                        discount = discountData.web;
                        break;
                    case 8:
                        discount = discountData.wxzxpay;
                        break;
                    default:
                        break;
                }

                if (discount != null) {
                    // A rate of 0 leaves the discount text empty.
                    if (discount.rate != 0) {
                        String v = String.valueOf(discount.rate);
                        payOptionDiscount.setText(String.format(getString(R.string.pay_option_dis_fmt), v));
                    }
                }
            }

            // 默认支付方式上次用户选择
            int payType = accountPref.getPayType().getOr(2);
            // If several options share the stored type, all their buttons are checked, and the
            // last of them becomes selectedOption.
            if (item.type == payType) {
                selectedOption = item;
                payOptionRbtn.setChecked(true);
                selected = true;
            }

            payOptionGroup.addView(ll);

            ll.setOnClickListener(new ReChargeActivity$1(this, item));
        }

        // 第一次充值默认选择第一个
        if (!selected) {
            // Index 0 exists because an empty list returned earlier. This assumes the row's first
            // child is its RadioButton.
            selectedOption = payOptions.get(0);

            LinearLayout v = (LinearLayout) payOptionGroup.getChildAt(0);
            RadioButton rbtn = (RadioButton) v.getChildAt(0);
            rbtn.setChecked(true);
        }
    }

    @Background
    void loadBanner() {
        // Runs off the UI thread; showBanner is posted back to the UI thread.
        CommonConfig.ChargeBanner banner = clientConfigHandler.getChargeBanner();

        showBanner(banner);
    }

    /**
     * Persists the chosen type so the next renderPayOptions preselects it. It needs a non-null
     * selectedOption, which submitRecharge checks before calling it.
     */
    void savePayType() {
        accountPref.getPayType().put(selectedOption.type);
    }

    /**
     * Gives the pressed background to the one view matching selectedAmount and the normal
     * background to all others.
     */
    @UiThread
    void updateAmountButtons() {
        amount20View.setBackgroundResource(selectedAmount == DEFAULT_AMOUNT_20 ? R.drawable.bg_amount_pressed : R.drawable.bg_amount_normal);
        amount50View.setBackgroundResource(selectedAmount == AMOUNT_50 ? R.drawable.bg_amount_pressed : R.drawable.bg_amount_normal);
        amount100View.setBackgroundResource(selectedAmount == AMOUNT_100 ? R.drawable.bg_amount_pressed : R.drawable.bg_amount_normal);
        amount200View.setBackgroundResource(selectedAmount == AMOUNT_200 ? R.drawable.bg_amount_pressed : R.drawable.bg_amount_normal);
        amount500View.setBackgroundResource(selectedAmount == AMOUNT_500 ? R.drawable.bg_amount_pressed : R.drawable.bg_amount_normal);

        customAmountInput.setBackgroundResource(selectedAmount == CUSTOM_AMOUNT_FLAG ? R.drawable.bg_amount_pressed : R.drawable.bg_amount_normal);
    }

    @Click
    void selectAmount20() {
        selectedAmount = DEFAULT_AMOUNT_20;

        updateAmountButtons();
    }

    @Click
    void selectAmount50() {
        selectedAmount = AMOUNT_50;

        updateAmountButtons();
    }

    @Click
    void selectAmount100() {
        selectedAmount = AMOUNT_100;

        updateAmountButtons();
    }

    @Click
    void selectAmount200() {
        selectedAmount = AMOUNT_200;

        updateAmountButtons();
    }

    @Click
    void selectAmount500() {
        selectedAmount = AMOUNT_500;

        updateAmountButtons();
    }

    /**
     * Focus on the et_amount view switches the selection to the custom field.
     */
    @FocusChange(R.id.et_amount)
    void onCustomAmountFocus() {
        selectedAmount = CUSTOM_AMOUNT_FLAG;

        updateAmountButtons();
    }

    @Click
    void onCustomAmountClick() {
        selectedAmount = CUSTOM_AMOUNT_FLAG;

        updateAmountButtons();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before bus.register, because bus is null until the graph injects
        // it.
        initActionBar();

        // The helper is created here, before any payment can start, and handlePayResponse uses it
        // for every app-side payment route.
        payHelper = new PayHelperManager();
        payHelper.initWxApi(this);

        bus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        bus.unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        umAgent.endPageTracking(this, "ReChargeActivity");
    }

    /**
     * Any RechargePayEvent closes the screen with RESULT_OK and the H5 flag set to true; the
     * event's contents are not read.
     */
    @Subscribe
    public void onRechargePayEvent(RechargePayEvent event) {
        Intent intent = new Intent();
        intent.putExtra(RECHARGE_H5_TYPE_EXTRA, true);

        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        umAgent.startPageTracking(this, "ReChargeActivity");
    }

    @Subscribe
    public void onWXPayResultEvent(WXPayResultEvent event) {
        LOG.debug("pay ok and close ReChargeActivity");

        // Events are ignored unless this screen sent a priced request. The result code maps to
        // status 0 or -2, and anything else maps to -1. For example, resultCode -1 records
        // "-1,ret: -1" and then shows the error toast and finishes.
        if (rechargeAmount != CUSTOM_AMOUNT_FLAG) {
            String errMsg;
            if (event.resultCode == 0) {
                errMsg = "0";

            } else {
                errMsg = "-1,ret: " + event.resultCode;
            }
            UmengHelper.recordRechargeResult(this, rechargeAmount, "weixin", errMsg);

            int status = -1;
            if (event.resultCode == 0) {
                status = 0;

            } else if (event.resultCode == -2) {
                status = -2;
            }

            onPaymentResult(status, event.resultCode);
        }
    }

    /**
     * Reads the amount, checks it against the selected option and then starts payment by
     * client_pay_type. Preset amounts are parsed from each button's displayed text, not from the
     * constants. The custom input is parsed as a double and truncated, so "12.9" becomes 12. Any
     * parse failure leaves 0, which shows the amount hint.
     */
    @Click
    void submitRecharge() {
        int customAmount = 0;
        try {
            switch (selectedAmount) {
                case DEFAULT_AMOUNT_20:
                    customAmount = Integer.parseInt(amount20View.getText().toString());
                    break;
                case AMOUNT_50:
                    customAmount = Integer.parseInt(amount50View.getText().toString());
                    break;
                case AMOUNT_100:
                    customAmount = Integer.parseInt(amount100View.getText().toString());
                    break;
                case AMOUNT_200:
                    customAmount = Integer.parseInt(amount200View.getText().toString());
                    break;
                case AMOUNT_500:
                    customAmount = Integer.parseInt(amount500View.getText().toString());
                    break;
                case CUSTOM_AMOUNT_FLAG:
                    customAmount = (int)Double.parseDouble(customAmountInput.getText().toString());
                    break;
                default:
                    break;
            }

        }catch (Exception e){
        }

        if (customAmount <= 0) {
            showToast(getString(R.string.amount_input_hint));
        } else {
            if (selectedOption == null) {
                showToast(getString(R.string.select_pay_option));
                return;
            }
            // A max_amount of 0 or less means no limit. For example, with max_amount 500, an
            // amount of 1000 shows the limit toast and stops.
            if (selectedOption.max_amount > 0 && customAmount > selectedOption.max_amount) {
                showToast(getString(R.string.tip_single_charge_max) + " " + selectedOption.max_amount + "!");
                return;
            }

            savePayType();

            LOG.debug("money " + customAmount);

            // client_pay_type 1 asks the server for payment data at a type-specific URL. A type
            // without a case leaves baseUrl empty, and only types 1 and 2 set payChannel; other
            // types keep its previous value. Any client_pay_type other than 1 or 3 does nothing
            // after savePayType.
            if (selectedOption.client_pay_type == 1) {
                String baseUrl = "";
                switch (selectedOption.type) {
                    case 2:
                        payChannel = "weixin";
                        baseUrl = baseUrls.getWxPayUrl();
                        break;
                    case 1:
                        payChannel = "alipay";
                        baseUrl = baseUrls.getAlipayUrl();
                        break;
                    case 3:
                        baseUrl = baseUrls.getIAppPayUrl();
                        break;
                    case 8:
                        baseUrl = baseUrls.getZxWxPayUrl();
                        break;
                    default:
                        break;
                }

                String reqUrl = baseUrl
                        + "?user_id=" + accountPref.getUserId().get()
                        + "&token=" + accountPref.getToken().get()
                        + "&price=" + customAmount
                        + "&pay_type=" + selectedOption.client_pay_type
                        + "&charge_from=" + chargeFrom;

                LOG.debug("load pay url " + baseUrl);
                UmengHelper.recordRechargeClick(this, customAmount, payChannel);

                // Set before the request, so the Alipay callback and WeChat result events see the
                // amount that was sent.
                rechargeAmount = customAmount;
                requestPayUrl(reqUrl);
            } else if (selectedOption.client_pay_type == 3) {
                IPayNowRequest ipaynowReq = new IPayNowRequest();
                ipaynowReq.user_id = accountPref.getUserId().get();
                ipaynowReq.token = accountPref.getToken().get();
                ipaynowReq.price = customAmount;
                ipaynowReq.pay_type = selectedOption.type;
                ipaynowReq.email = accountPref.getEmail().getOr("");
                ipaynowReq.charge_from = chargeFrom;

                String raw = ipaynowReq.toJson();
                String url = baseUrls.getIPayNowUrl() + "?q=" + desCrypto.encrypt(raw);

                DBWebActivity_
                        .createIntentBuilder(this)
                        .url(url)
                        .start();
            }
        }
    }

    @UiThread
    void dismissProgress() {
        // Does nothing when no dialog has been created yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}

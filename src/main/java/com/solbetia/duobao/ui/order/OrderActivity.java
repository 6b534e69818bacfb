/*
 * Drives the checkout screen for the cart. Once views are bound it renders the payment choices,
 * loads the cart rows and coupons off the main thread, and works out how much is left to pay after
 * a coupon and the coin balance. refreshPriceDisplay recomputes payAmount and decides which
 * payment section shows; it runs again after a coupon is picked, the balance box changes, a
 * recharge returns or user info is reloaded. Pressing pay places an order, and if money is still
 * owed, startPay either fetches a pay reply from the backend for an in-app SDK or opens an
 * encrypted web-pay page. The @Background methods do network and database work and pass their
 * results to @UiThread methods that touch views.
 */
package com.solbetia.duobao.ui.order;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.base.DesCrypto;
import com.solbetia.duobao.base.payutil.PayHelperManager;
import com.solbetia.duobao.base.payutil.TbResult;
import com.solbetia.duobao.beans.IPayNowRequest;
import com.solbetia.duobao.beans.PayDiscount;
import com.solbetia.duobao.beans.PayDiscountResponse;
import com.solbetia.duobao.beans.PayOption;
import com.solbetia.duobao.beans.PayResponse;
import com.solbetia.duobao.beans.UserInfo;
import com.solbetia.duobao.beans.bonus.BonusInfo;
import com.solbetia.duobao.beans.order.OrderRequest;
import com.solbetia.duobao.beans.order.OrderResponse;
import com.solbetia.duobao.components.otto.ShowWebPayResultEvent;
import com.solbetia.duobao.components.otto.WXPayResultEvent;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.components.stat.UmengHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.database.Cart;
import com.solbetia.duobao.database.CartDao;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.BonusHttpHandler;
import com.solbetia.duobao.requests.PayHttpHandler;
import com.solbetia.duobao.requests.QueryOrderInfoHttpHandler;
import com.solbetia.duobao.requests.UnifiedOrderHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.account.recharge.ReChargeActivity_;
import com.solbetia.duobao.ui.base.AlertDialogHelper;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.h5.DBWebActivity_;
import com.solbetia.duobao.ui.order.bonus.SelectBonusActivity_;
import com.solbetia.duobao.ui.pay.PayResultActivity_;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EActivity(R.layout.activity_order)
public class OrderActivity extends BaseActivity
{
    private static final String TAG = "OrderActivity";
    /**
     * Request code for SelectBonusActivity; onBonusResult reads the chosen coupon back under it.
     */
    private static final int REQUEST_CODE_BONUS = 99;
    /**
     * Request code for the recharge screen, handled in the plain onActivityResult override rather
     * than through an annotation.
     */
    public static final int REQUEST_CODE_RECHARGE = 19;
    static final Logger LOG = Logger.getLogger("OrderActivity");

    @Inject
    @Named("any")
    Bus bus;
    @Inject
    PayHttpHandler payHttpHandler;
    @Inject
    UmAgent umAgent;
    @Inject
    CartHelper cartHelper;
    @Inject
    UnifiedOrderHttpHandler unifiedOrderHttpHandler;
    @Inject
    BaseUrls baseUrls;

    @Inject
    DesCrypto desCrypto;

    @Inject
    QueryOrderInfoHttpHandler queryOrderInfoHttpHandler;

    /**
     * Money still owed after coupon and coins, set only by refreshPriceDisplay and never below
     * zero; onPayClick uses it to decide whether a payment method is required.
     */
    private int payAmount;
    /**
     * Sum of the betting counts of all cart rows, computed in loadBonuses; a null count adds 0.
     */
    private int totalPrice;

    @ViewById
    RelativeLayout bottomBar;
    @ViewById
    FrameLayout rechargeLayout;
    @ViewById
    RadioGroup payTypeGroup;
    @ViewById
    LinearLayout singlePayLayout;
    @ViewById
    TextView balanceText;
    @ViewById
    TextView coinDeductionText;
    @ViewById
    LinearLayout cartListLayout;
    @ViewById
    LinearLayout coinDetailLayout;
    @ViewById
    ImageView coinExpandIcon;
    @ViewById
    ImageView balanceIcon;
    @ViewById
    TextView totalText;
    @ViewById
    TextView payAmountText;
    @ViewById
    CheckBox balanceCheckBox;
    @ViewById
    CheckBox bonusCheckBox;
    @ViewById
    TextView bonusCountText;
    @ViewById
    TextView bonusAmountText;
    @ViewById
    ImageView bonusArrow;
    @ViewById
    TextView singlePayHintText;

    @Pref
    AccountPref_ accountPref;

    /**
     * Optional; when null, no discount labels are shown and the minimum amount in updatePayOptions
     * is taken as 0.
     */
    @Extra
    PayDiscountResponse.Data discountInfo;
    /**
     * Methods listed in payTypeGroup in this order; child j of the group is built from element j,
     * which the row click listener and updatePayOptions rely on.
     */
    @Extra
    ArrayList<PayOption> payOptions = new ArrayList();
    /**
     * Sent unchanged as charge_from in both startPay routes.
     */
    @Extra
    String chargeFrom = "app";

    /**
     * Coupons usable for this cart, filled by loadBonuses and handed to SelectBonusActivity.
     */
    public ArrayList<BonusInfo.Data> bonusList = new ArrayList();
    /**
     * Coupon applied to the price; loadBonuses preselects the highest-priced usable one, and
     * onBonusResult replaces it with the user's choice.
     */
    private BonusInfo.Data selectedBonus = null;

    @Inject
    UserInfoHttpHandler userInfoHttpHandler;

    @Inject
    BonusHttpHandler bonusHttpHandler;

    private PayHelperManager payHelperManager = null;
    @Inject
    CartDao cartDao;
    List<Cart> carts = new ArrayList();

    /**
     * Stays null until updatePayOptions picks one or the user taps a row; type -1 marks the
     * recharge placeholder from createEmptyPayOption.
     */
    PayOption selectedPayOption = null;
    ProgressDialog progressDialog = null;
    public boolean coinDetailExpanded = false;

    /**
     * Set only when the order reply says money is still owed (ret -1 or -4); onPayReturned and the
     * web-pay event use it to look the order up.
     */
    private String orderId = null;
    private boolean dontUseBalance = false;
    /**
     * Recomputed in submitOrder from the cart rows and used for statistics and for remainingCoins.
     */
    private int totalBettingCount = 0;
    /**
     * Part of the order paid with coins, reported with payment statistics; the WeChat result
     * handler resets it to 0 after recording.
     */
    int remainingCoins = 0;

    // Receives the Alipay result and maps its status code to a pay result
    private Handler payHandler = new Handler(new Handler.Callback()
    {
        // Only messages with what == 1 are handled; obj holds the raw result string that TbResult
        // parses.
        public boolean handleMessage(Message msg)
        {
            if (msg.what == 1)
            {
                String status = new TbResult((String) msg.obj).resultStatus;
                LOG.debug("pay,ailpay, ret: " + status);
                // Statistics string: "0" on success, otherwise "-1,ret: " followed by the status.
                String payResult = "-1,ret: " + status;
                if (TextUtils.equals(status, "9000"))
                {
                    payResult = "0";
                }

                UmengHelper.recordPaymentResult(OrderActivity.this, OrderActivity.this.remainingCoins, "alipay", payResult);

                // Status 9000 maps to success and 6001 to cancel; every other status, the listed
                // ones included, maps to failure.
                int result = TextUtils.equals(status, "9000") ? RET_SUCCESS :
                        (TextUtils.equals(status, "8000") ? RET_FAIL :
                                (TextUtils.equals(status, "6001") ? RET_CANCEL :
                                        (TextUtils.equals(status, "6002") ? RET_FAIL :
                                                (TextUtils.equals(status, "4000") ? RET_FAIL : RET_FAIL))));

                // The status is also passed as the numeric code shown in the failure dialog, so it
                // has to parse as an integer.
                OrderActivity.this.onPayReturned(result, Integer.parseInt(status));
            }
            return false;
        }
    });

    /**
     * Outcome codes for onPayReturned; onWXPayResultEvent uses the same numbers 0, -2 and -1 as
     * literals.
     */
    private final int RET_SUCCESS = 0;
    private final int RET_CANCEL = -2;
    private final int RET_FAIL = -1;

    /**
     * Returns 0 when no coupon is chosen or its id is not positive, which submitOrder reads as no
     * coupon.
     */
    private int getSelectedBonusId()
    {
        if (this.selectedBonus != null && this.selectedBonus.id > 0)
        {
            return this.selectedBonus.id;
        }
        return 0;
    }

    void initActionBar()
    {
        MyApplicationLike.getInstance().getObjectGraph().plus(new Object[] { new OrderActivityModule() }).inject(this);
    }

    /**
     * Without an orderId there is nothing to look up, so the result is only logged. Success
     * forwards to PayResultActivity with queryOrder set and closes this screen; cancel shows a
     * dialog that leaves the screen open; any other result shows the code in a dialog that closes
     * the screen on OK.
     */
    void onPayReturned(int result, int code)
    {
        if (TextUtils.isEmpty(orderId))
        {
            LOG.debug("支付返回后查询订单错误，OrederId = null");
            return;
        }

        if (result == RET_SUCCESS)
        {
            activityHelper.startActivityForward(this, PayResultActivity_
                    .intent(this)
                    .queryOrder(true)
                    .orderId(orderId)
                    .get());
            finish();
        } else if (result == RET_CANCEL)
        {
            showErrorDialog(getString(R.string.pay_cancel_hint), false);
        } else
        {
            showErrorDialog(getString(R.string.pay_real_fail_err_code_hint) + code, true);
        }
    }

    /**
     * Only an OK result carrying data replaces the coupon; cancelling keeps the previous selection
     * and price.
     */
    @OnActivityResult(REQUEST_CODE_BONUS)
    void onBonusResult(int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK && data != null)
        {
            this.selectedBonus = ((BonusInfo.Data) data.getSerializableExtra("use_bonus_info"));
            refreshPriceDisplay();
        }
    }

    /**
     * Callers ensure selectedPayOption is set. client_pay_type 1 appends a query string to a
     * per-type backend URL and requests it in the background; 3 encrypts an IPayNowRequest as JSON
     * into the q parameter and opens it in the web activity; other values do nothing. Example for
     * type 1 with price 6 and order "A1":
     * url?user_id=..&token=..&price=6&order_id=A1&pay_type=1&charge_from=app.
     */
    void startPay(int orderAmount, String order_id)
    {
        String url = "";
        if (this.selectedPayOption.client_pay_type == 1)
        {
            switch (this.selectedPayOption.type)
            {
                case 2:
                    url = this.baseUrls.getWxPayUrl();
                    break;
                case 1:
                    url = this.baseUrls.getAlipayUrl();
                    break;
                case 3:
                    url = this.baseUrls.getIAppPayUrl();
                    break;
                case 8:
                    url = this.baseUrls.getZxWxPayUrl();
                    break;
            }

            StringBuilder sb = new StringBuilder();
            //创建订单时，可以传入以下参数
            sb.append(url);
            sb.append("?user_id=");
            sb.append(String.valueOf(this.accountPref.getUserId().get()));
            sb.append("&token=");
            sb.append((String) this.accountPref.getToken().get());
            sb.append("&price=");
            sb.append(orderAmount);
            sb.append("&order_id=");
            sb.append(order_id);
            sb.append("&pay_type=");
            sb.append(this.selectedPayOption.client_pay_type);
            sb.append("&charge_from=");
            sb.append(this.chargeFrom);

            LOG.debug("load pay url " + url);
            url = sb.toString();
            requestPayUrl(url);
        }
        else if (this.selectedPayOption.client_pay_type == 3)
        {
            IPayNowRequest request = new IPayNowRequest();

            request.user_id = this.accountPref.getUserId().get();
            request.token = this.accountPref.getToken().get();
            request.price = orderAmount;
            request.order_id = order_id;

            request.pay_type = this.selectedPayOption.type;
            // Falls back to an empty string when no email is stored.
            request.email = this.accountPref.getEmail().getOr("");
            request.charge_from=this.chargeFrom;

            // The whole request, token included, travels as the single encrypted q parameter
            // rather than as separate query fields.
            String iPayUrl=this.baseUrls.getIPayNowUrl() +
                    "?q=" + desCrypto.encrypt(request.toJson());

            DBWebActivity_.createIntentBuilder(this)
                    .url(iPayUrl)
                    .start();
        }
    }

    /**
     * Main-thread end of requestPayUrl. A null reply or a code other than 1 only shows a toast,
     * using the server message when present. On success it dispatches on selectedPayOption.type to
     * payHelperManager, passing payHandler for Alipay so that result arrives in the Handler above.
     */
    @UiThread
    void onPayResponse(PayResponse response)
    {
        dismissProgress();

        if (response == null)
        {
            showToast(getString(R.string.get_orderinfo_fail));
        } else if (response.code != 1)
        {
            if (!TextUtils.isEmpty(response.msg))
            {
                showToast(response.msg);
            } else
            {
                showToast(getString(R.string.get_orderinfo_fail) + " , " + response.code + " ");
            }
        } else
        {
            switch (this.selectedPayOption.type)
            {
                case 2:
                    if (!(TextUtils.isEmpty(response.pay_url)) &&
                            (response.pay_url.startsWith("tbpay://wxpay?")))
                    {
                        this.payHelperManager.payWeixin(response.pay_url, this);
                    }

                    break;
                case 1:
                    if (!TextUtils.isEmpty(response.pay_type) &&
                            (response.pay_type.equals("alipay")))
                    {
                        this.payHelperManager.payAlipay(response.order_string, this, this.payHandler);
                    } else if (!TextUtils.isEmpty(response.pay_url) &&
                            (response.pay_url.startsWith("tbpay://alipay?")))
                    {
                        this.payHelperManager.payAlipayWithSign(response.pay_url, this, this.payHandler);
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(response.pay_type) &&
                            (response.pay_type.equals("iapppay")))
                    {

                    }
                    break;
                // A type with no case of its own opens pay_url in the web activity with from(1)
                // and closes this screen.
                default:
                    DBWebActivity_.createIntentBuilder(this).from(1).title(getString(R.string.pay_choose)).url(response.pay_url).start();
                    finish();
                    break;
                case 8:
                    // The Swiftpass call needs a non-empty order_string; without one nothing
                    // starts.
                    if (!TextUtils.isEmpty(response.order_string))
                        this.payHelperManager.payWithSwiftpass(response.order_string, this);
                    break;
            }
        }
    }

    /**
     * ret 1 means the order is paid in full and the reply goes to the result screen. ret -1 or -4
     * means money is still owed: the order id is kept, coin use is recorded and the external
     * payment starts for need_price. ret -5 forwards with a failure mark. Other values show a
     * toast, with messages of their own for -2 and 0.
     */
    @UiThread
    void onOrderResponse(OrderResponse orderResponse)
    {
        dismissProgress();
        if (orderResponse == null)
        {
            LOG.debug("pay,betting, fail response null");
        } else
        {
            LOG.debug("pay,betting, response ret: " + orderResponse.ret);
        }

        if (orderResponse == null)
        {
            showErrorDialog(getString(R.string.get_orderinfo_fail), false);
            UmengHelper.recordPaymentResult(this, this.totalBettingCount, "coin", "-1,response null");
        } else if (orderResponse.ret == 1)
        {
            UmengHelper.recordPaymentCoin(this, this.totalBettingCount, "1");
            this.activityHelper.startActivityForward(this, PayResultActivity_
                    .intent(this)
                    .orderResponse(orderResponse)
                    .dontUseBalance(this.dontUseBalance)
                    .get());
            finish();
        } else if ((orderResponse.ret == -1) || (orderResponse.ret == -4))
        {
            this.orderId = orderResponse.order_id;

            // Example: 10 counts in the cart and need_price 6 give remainingCoins 4; the value is
            // not clamped, so it is 0 or less when need_price reaches the total.
            remainingCoins = totalBettingCount - orderResponse.need_price;

            // Coin use is reported only for ret -1 and only when some coins were actually spent.
            if ((orderResponse.ret == -1) && (remainingCoins > 0))
            {
                UmengHelper.recordPaymentCoin(this, remainingCoins, "0");
            }

            // The stored balance paid it all, so no option was chosen: the balance is read again
            // and the options show what is left to pay.
            if (this.selectedPayOption == null)
            {
                showToast(getString(R.string.select_pay_type));
                refreshUserInfo();
                return;
            }
            startPay(orderResponse.need_price, orderResponse.order_id);
        } else if (orderResponse.ret == -5)
        {
            UmengHelper.recordPaymentResult(this, this.totalBettingCount, "coin", "-1,ret: " + orderResponse.ret);
            // Sets the failure kind the result screen reads before forwarding.
            orderResponse.pay_order_fail = 3;
            this.activityHelper.startActivityForward(this, PayResultActivity_
                    .intent(this)
                    .orderResponse(orderResponse)
                    .dontUseBalance(this.dontUseBalance)
                    .get());
            finish();
        } else
        {
            UmengHelper.recordPaymentResult(this, this.totalBettingCount, "coin", "-1,ret: " + orderResponse.ret);

            if (orderResponse.ret == -2)
            {
                showToast(getString(R.string.betting_timeout));
            } else if (orderResponse.ret == 0)
            {
                showToast(getString(R.string.fill_user_info));
            } else
            {
                showToast(getString(R.string.get_orderinfo_fail));
            }
        }
    }

    /**
     * Reuses a single dialog for the activity and skips showing it once the activity is finishing;
     * touching outside does not dismiss it.
     */
    @UiThread
    void showProgress(String message)
    {
        if (isFinishing())
        {
            return;
        }
        if (this.progressDialog == null)
        {
            this.progressDialog = new ProgressDialog(this);
        }

        this.progressDialog.setMessage(message);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
    }

    /**
     * Title-only dialog with one OK button; finishOnDismiss decides whether OK also closes the
     * screen, and touching outside does not dismiss it.
     */
    @UiThread
    void showErrorDialog(String msg, final boolean finishOnDismiss)
    {
        if (isFinishing())
        {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(msg);
        alertDialogBuilder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                if (finishOnDismiss)
                {
                    OrderActivity.this.finish();
                }
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        AlertDialogHelper.tintButtons(alertDialog, this);

        alertDialog.show();
    }

    /**
     * Runs off the main thread. Builds the order with one entry per cart row keyed by goods id,
     * adds the coupon under key "0" when one is chosen, places the order synchronously and hands
     * the reply to onOrderResponse on the main thread; dontUseBalance is kept for the result
     * screen.
     */
    @Background
    void submitOrder(boolean dont_use_balance)
    {
        showProgress(getString(R.string.load_waitting));

        OrderRequest orderRequest = new OrderRequest();
        orderRequest.user_nickname = ((String) this.accountPref.getNickName().get());
        orderRequest.user_pic = ((String) this.accountPref.getAvatar().get());
        orderRequest.dont_use_balance = dont_use_balance;
        this.dontUseBalance = dont_use_balance;
        int bonusId = getSelectedBonusId();

        if (bonusId > 0)
        {
            orderRequest.coupon.put("0", Integer.valueOf(bonusId));
        }

        // Reset before summing, so a repeated submit does not add to the earlier total.
        this.totalBettingCount = 0;
        for (Cart cart : this.carts)
        {
            OrderRequest.Data data = new OrderRequest.Data();
            data.goods_period = cart.getGoodsPeriod();
            data.betting_count = cart.getUserBettingCount();
            this.totalBettingCount += data.betting_count;
            orderRequest.orders.put(cart.getGoodsId(), data);
        }

        UmengHelper.recordPaymentClick(this, this.totalBettingCount, "coin", dont_use_balance);

        OrderResponse orderResponse = this.unifiedOrderHttpHandler.placeOrder(orderRequest);
        onOrderResponse(orderResponse);
    }

    /**
     * Renders the option rows first because refreshPriceDisplay later picks the selection from
     * payTypeGroup's children; loadBonuses returns at once and finishes in the background.
     */
    @AfterViews
    void initViews()
    {
        renderPayOptions();
        loadBonuses();
    }

    /**
     * Shows progress, fetches the pay reply synchronously on a background thread, and hands it to
     * onPayResponse on the main thread.
     */
    @Background
    void requestPayUrl(String url)
    {
        showProgress(getString(R.string.load_waitting));
        PayResponse response = this.payHttpHandler.sendPayRequest(url);
        onPayResponse(response);
    }

    @Click
    void toggleCoinDetail()
    {
        // Each tap flips the state, so the arrow and the detail section always follow
        // coinDetailExpanded.
        this.coinDetailExpanded = (!this.coinDetailExpanded);
        if (this.coinDetailExpanded)
        {
            this.coinExpandIcon.setImageResource(R.mipmap.ic_arrow_up);
            this.coinDetailLayout.setVisibility(View.VISIBLE);
        } else
        {
            this.coinExpandIcon.setImageResource(R.mipmap.ic_arrow_down);
            this.coinDetailLayout.setVisibility(View.GONE);
        }
    }

    @UiThread
    void showToast(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @UiThread
    void dismissProgress()
    {
        if (this.progressDialog != null)
        {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Loads the cart and sums betting counts into totalPrice, then fetches coupons. A coupon
     * qualifies when it is in effect and either c_type is 0 or totalPrice reaches its min; the
     * highest price among those, also compared with any earlier selection, is preselected.
     * Example: totalPrice 20 with coupons (min 10, price 3) and (min 30, price 8) keeps only the
     * first. A failed or empty fetch leaves bonusList as it was; refreshCartList runs in every
     * case.
     */
    @Background
    void loadBonuses()
    {
        showProgress(getString(R.string.load_waitting));
        this.carts = this.cartDao.loadAll();
        this.totalPrice = 0;
        for (Cart cart : this.carts)
        {
            this.totalPrice +=
                    (cart.getUserBettingCount() == null ? 0 : cart.getUserBettingCount().intValue());
        }

        BonusInfo bonusInfo = this.bonusHttpHandler.getBonus(1);

        if ((bonusInfo != null) && (bonusInfo.ret == 1) && (bonusInfo.list != null) && (bonusInfo.list.size() > 0))
        {
            this.bonusList.clear();
            for (BonusInfo.Data data : bonusInfo.list)
            {
                if (data != null && ((data.c_type == 0 && data.is_effect) || (this.totalPrice >= data.min && data.is_effect)))
                {
                    if (this.selectedBonus == null)
                    {
                        this.selectedBonus = data;
                    } else if (data.price > this.selectedBonus.price)
                    {
                        this.selectedBonus = data;
                    }

                    this.bonusList.add(data);
                }
            }
        }

        refreshCartList();
    }

    /**
     * Sets up the recharge item first, then, if any options exist, rebuilds payTypeGroup with one
     * inflated row per option, tagged with that option. The row whose type matches the stored pay
     * type starts checked.
     */
    void renderPayOptions()
    {
        refreshSelectedPayOption();

        if ((this.payOptions == null) || (this.payOptions.size() == 0))
        {
            return;
        }

        this.payTypeGroup.removeAllViews();

        RadioGroup.LayoutParams radioGroupParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.height_40));

        radioGroupParams.setMargins(getResources().getDimensionPixelSize(R.dimen.width_20), 0, 0, 0);

        for (int i = 0; i < this.payOptions.size(); i++)
        {
            final PayOption option = this.payOptions.get(i);
            LinearLayout payItem = (LinearLayout) getLayoutInflater().inflate(R.layout.item_pay_option, null);
            RadioButton radioButton = (RadioButton) payItem.findViewById(R.id.radioBtn);
            TextView labelText = (TextView) payItem.findViewById(R.id.payTypeText);
            TextView flagText = (TextView) payItem.findViewById(R.id.flagText);
            TextView discountText = (TextView) payItem.findViewById(R.id.discountText);

            radioButton.setText(option.name);
            labelText.setText(option.lab);

            if (option.flag)
            {
                flagText.setVisibility(View.VISIBLE);
            }

            if (this.discountInfo != null)
            {
                PayDiscount discount = null;

                // Only types 1, 2, 5, 7, 8 and 10 have a discount field; other types get no
                // discount text.
                switch (option.type)
                {
                    case 1:
                        discount = this.discountInfo.alipay;
                        break;
                    case 2:
                        discount = this.discountInfo.wxpay;
                        break;
                    case 5:
                        discount = this.discountInfo.web;
                        break;
                    case 7:
                        discount = this.discountInfo.iapppay;
                        break;
                    case 8:
                        discount = this.discountInfo.wxzxpay;
                        break;
                    case 10:
                        discount = this.discountInfo.paypal;
                        break;
                }

                // A zero rate shows no text.
                if ((discount != null) && (discount.rate != 0.0F))
                {
                    String rateStr = String.valueOf(discount.rate);

                    discountText.setText(String.format(getString(R.string.payoption_discount_rate_tip),
                            new Object[]{rateStr}));
                }

            }

            // The stored type defaults to 2 when unset. Checking the button here does not set
            // selectedPayOption; updatePayOptions later takes it from the checked row.
            if (option.type == ((Integer) this.accountPref.getPayType().getOr(Integer.valueOf(2))).intValue())
            {
                radioButton.setChecked(true);
            }

            payItem.setTag(option);
            this.payTypeGroup.addView(payItem);

            payItem.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    // Clicking a row selects its option and checks every row whose option has the
                    // same type, so two options sharing a type would both show checked.
                    OrderActivity.this.selectedPayOption = option;

                    for (int j = 0; j < OrderActivity.this.payTypeGroup.getChildCount(); j++)
                    {
                        LinearLayout payItem = (LinearLayout) OrderActivity.this.payTypeGroup.getChildAt(j);
                        // Takes the radio button as the row's first child and pairs child j with
                        // payOptions element j.
                        RadioButton radioButton = (RadioButton) payItem.getChildAt(0);

                        radioButton.setChecked(OrderActivity.this.payOptions.get(j).type == OrderActivity.this.selectedPayOption.type);
                    }
                }
            });
        }
    }

    /**
     * Placeholder with type and client_pay_type -1; when it is selected, onPayClick opens the
     * recharge screen instead of placing an order.
     */
    public PayOption createEmptyPayOption()
    {
        PayOption payOption = new PayOption();
        payOption.name = getString(R.string.other_recharge);
        payOption.type = -1;
        payOption.client_pay_type = -1;
        return payOption;
    }

    @CheckedChange
    void onBalanceCheckedChange()
    {
        refreshPriceDisplay();
    }

    @Click
    void onBonusClick()
    {
        // With no usable coupons the tap does nothing; the selected id is passed as -1 when none
        // is chosen.
        if (bonusList.size() > 0)
        {
            SelectBonusActivity_.intent(this)
                    .bonusList(this.bonusList)
                    .selectId(selectedBonus == null ? -1 : selectedBonus.id)
                    .startForResult(REQUEST_CODE_BONUS);
        }
    }

    @Click
    void onBalanceRowClick()
    {
        boolean checked = !balanceCheckBox.isChecked();
        balanceCheckBox.setChecked(checked);
        refreshPriceDisplay();
    }

    /**
     * Stores the chosen type so renderPayOptions prechecks it next time; onPayClick calls it only
     * for a real method, never the placeholder.
     */
    void savePayType()
    {
        int payType = selectedPayOption.type;
        accountPref.getPayType().put(Integer.valueOf(payType));
    }

    /**
     * With coupons it shows their count and the selected coupon's price (0 if none) and enables
     * the box; without coupons it shows a hint and disables it.
     */
    void updateBonusView()
    {
        if (bonusList.size() > 0)
        {
            int bonusPrice = 0;
            if (selectedBonus != null && selectedBonus.price > 0)
            {
                bonusPrice = selectedBonus.price;
            }

            bonusCountText.setVisibility(View.VISIBLE);
            bonusCountText.setText(String.format(getString(R.string.bonus_count), bonusList.size()));
            bonusAmountText.setText(String.format(getString(R.string.price_prefix), bonusPrice));
            bonusAmountText.setTextColor(getResources().getColor(R.color.red_510));
            bonusArrow.setVisibility(View.VISIBLE);
            bonusCheckBox.setEnabled(true);
        }
        else
        {
            bonusCountText.setVisibility(View.INVISIBLE);
            bonusAmountText.setText(getString(R.string.no_available_hint));
            bonusAmountText.setTextColor(getResources().getColor(R.color.gray_130));
            bonusArrow.setVisibility(View.INVISIBLE);
            bonusCheckBox.setEnabled(false);
        }
    }

    /**
     * A negative balance counts as 0. Coins cover what the coupon leaves, capped by the balance,
     * and only when the box is checked; payAmount is the rest, floored at 0. Example: total 20,
     * coupon 3, balance 10 with the box checked gives coins 10 and payAmount 7; with balance 30 it
     * gives coins 17 and payAmount 0.
     */
    @UiThread
    void refreshPriceDisplay()
    {
        updateBonusView();

        int balance = (Integer) this.accountPref.getBalance().get();
        if (balance < 0)
        {
            balance = 0;
        }
        this.totalText.setText(String.format(getString(R.string.price_prefix), this.totalPrice));
        this.balanceText.setText(String.format(getString(R.string.coin_suffix), balance));

        int selectedBonusAmount = 0;
        if (this.selectedBonus != null && this.selectedBonus.price > 0)
        {
            selectedBonusAmount = this.selectedBonus.price;
        }

        int coinDeduction = 0;
        if ((this.balanceCheckBox.isChecked()) && (this.totalPrice > selectedBonusAmount))
        {
            coinDeduction = this.totalPrice - selectedBonusAmount;
            if (coinDeduction > balance)
            {
                coinDeduction = balance;
            }
        }

        this.coinDeductionText.setText(String.format(getString(R.string.price_prefix), coinDeduction));

        payAmount = 0;
        int remaining = this.totalPrice - selectedBonusAmount - coinDeduction;
        if (remaining > 0)
        {
            this.payAmount = remaining;
        }

        this.payAmountText.setText("￥" + this.payAmount);

        // An empty balance turns coin use off and disables the bar; only a returning recharge in
        // onActivityResult enables them again.
        if (balance == 0)
        {
            balanceCheckBox.setChecked(false);
            balanceCheckBox.setEnabled(false);
            bottomBar.setEnabled(false);
        }

        // Nothing left to pay hides the payment section; otherwise updatePayOptions decides which
        // list is shown.
        if (payAmount == 0)
        {
            this.balanceIcon.setVisibility(View.GONE);
            this.payAmountText.setVisibility(View.GONE);
            this.rechargeLayout.setVisibility(View.GONE);
            this.singlePayHintText.setVisibility(View.GONE);
        }
        else
        {
            this.balanceIcon.setVisibility(View.VISIBLE);
            this.payAmountText.setVisibility(View.VISIBLE);
            this.rechargeLayout.setVisibility(View.VISIBLE);
            updatePayOptions(payAmount);
        }
    }

    /**
     * Below discountInfo.base.min_amount (0 when absent) only the recharge placeholder is shown
     * and selected. Otherwise the option of the checked row is kept, or the first option is
     * selected and checked. Example: min_amount 10 gives the placeholder for amount 7 and the full
     * list for amount 12.
     */
    private void updatePayOptions(int amount)
    {
        int minPrice = this.discountInfo == null ? 0 : (this.discountInfo.base == null ? 0 : this.discountInfo.base.min_amount);
        if (amount < minPrice)
        {
            payTypeGroup.setVisibility(View.GONE);
            singlePayLayout.setVisibility(View.VISIBLE);
            singlePayHintText.setVisibility(View.VISIBLE);
            selectedPayOption = (PayOption) singlePayLayout.getTag();
            ((RadioButton)singlePayLayout.findViewById(R.id.radioBtn)).setChecked(true);
        }
        else
        {
            payTypeGroup.setVisibility(View.VISIBLE);
            singlePayLayout.setVisibility(View.GONE);
            singlePayHintText.setVisibility(View.GONE);


            boolean isSelected = false;
            for (int i = 0; i < payTypeGroup.getChildCount(); i++)
            {
                LinearLayout ll = (LinearLayout) payTypeGroup.getChildAt(i);
                RadioButton radioBtn = (RadioButton) ll.getChildAt(0);
                if (ll.getTag() instanceof PayOption)
                {
                    PayOption option = (PayOption) ll.getTag();
                    if (radioBtn.isChecked())
                    {
                        isSelected = true;
                        selectedPayOption = option;
                        break;
                    }
                }
            }

            if (!isSelected && payOptions != null && payOptions.size() > 0)
            {
                selectedPayOption = payOptions.get(0);
                // Relies on row 0 of payTypeGroup being built from payOptions element 0, as
                // renderPayOptions does.
                RadioButton radioBtn = (RadioButton) ((LinearLayout) payTypeGroup.getChildAt(0)).getChildAt(0);
                radioBtn.setChecked(true);
            }
        }
    }

    /**
     * Prepares singlePayLayout as the recharge placeholder and stores that option in its tag,
     * which updatePayOptions reads back; the base discount rate is shown when it is non-zero.
     */
    private void refreshSelectedPayOption()
    {
        PayOption option = createEmptyPayOption();
        RadioButton radioBtn = (RadioButton)singlePayLayout.findViewById(R.id.radioBtn);
        TextView labelText = (TextView) singlePayLayout.findViewById(R.id.payTypeText);
        TextView discountText = (TextView)singlePayLayout.findViewById(R.id.discountText);

        radioBtn.setText(option.name);
        labelText.setText("");

        singlePayLayout.setTag(option);

        singlePayLayout.setBackgroundResource(R.drawable.selector_option_pay_type_single);

        if (discountInfo != null)
        {
            PayDiscount discount = discountInfo.base;

            if ((discount != null) && (discount.rate != 0.0F))
            {
                String rateStr = String.valueOf(discount.rate);

                discountText.setText(String.format(getString(R.string.payoption_discount_rate_tip),
                        new Object[]{rateStr}));
            }
        }
    }

    /**
     * Main-thread end of loadBonuses: closes the progress dialog, reprices, then rebuilds one row
     * per cart entry.
     */
    @UiThread
    void refreshCartList()
    {
        dismissProgress();
        refreshPriceDisplay();

        cartListLayout.removeAllViews();

        for (Cart cart : this.carts)
        {
            OrderListView listItemView = OrderListView_.build(this);
            listItemView.bindCart(cart);
            cartListLayout.addView(listItemView);
        }
    }

    /**
     * A successful recharge turns coin use back on. Web recharges reload the balance from the
     * server; others add recharge_money (default 0) to the stored balance, with a negative balance
     * taken as 0, then reprice. Example: stored -5 and a recharge of 20 give 20.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_CODE_RECHARGE) && (resultCode == RESULT_OK))
        {
            boolean isH5Recharge = data.getBooleanExtra("recharge_h5_type", false);

            bottomBar.setEnabled(true);
            balanceCheckBox.setEnabled(true);
            balanceCheckBox.setChecked(true);

            if (isH5Recharge)
            {
                refreshUserInfo();
            }
            else
            {

                int rechargeMoney = data.getIntExtra("recharge_money", 0);
                int balance = (Integer) this.accountPref.getBalance().get();
                if (balance < 0)
                {
                    balance = 0;
                }
                this.accountPref.getBalance().put(
                        Integer.valueOf(balance + rechargeMoney));
                refreshPriceDisplay();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initActionBar();
        this.payHelperManager = new PayHelperManager();
        this.payHelperManager.initWxApi(this);
        this.bus.register(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        this.bus.unregister(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Ends the page tracking that onResume starts, so each visible period is recorded once.
        this.umAgent.endPageTracking(this, "OrderActivity");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        this.umAgent.startPageTracking(this, "OrderActivity");
    }

    /**
     * Forwards to the result screen asking it to look up the current orderId, with dontUseBalance
     * set to true, and closes this screen.
     */
    @Subscribe
    public void onShowWebPayResultEvent(ShowWebPayResultEvent event)
    {
        this.activityHelper.startActivityForward(this, PayResultActivity_
                .intent(this)
                .dontUseBalance(true)
                .queryOrder(true)
                .orderId(this.orderId)
                .get());
        finish();
    }

    /**
     * Records the WeChat result only when coins were used, then clears remainingCoins so it is not
     * recorded twice. resultCode 0 maps to success, -2 to cancel and any other value to failure,
     * matching the RET_ constants.
     */
    @Subscribe
    public void onWXPayResultEvent(WXPayResultEvent event)
    {
        LOG.debug("order pay response.");

        if (remainingCoins > 0)
        {
            String payResult = "-1,ret: " + event.resultCode;

            if (event.resultCode == 0)
            {
                payResult = "0";
            }

            UmengHelper.recordPaymentResult(this, this.remainingCoins, "weixin", payResult);
            remainingCoins = 0;
        }

        int result = -1;
        if (event.resultCode == 0)
        {
            result = 0;
        } else if (event.resultCode == -2)
        {
            result = -2;
        }
        onPayReturned(result, event.resultCode);
    }

    @Background
    void clearCart()
    {
        // Runs on a background thread because it goes through cartHelper.
        this.cartHelper.clearAll();
    }

    /**
     * The checks apply only when something is left to pay: a method must be chosen, payAmount must
     * not exceed a positive max_amount (0 means no limit), and the placeholder opens the recharge
     * screen instead. Example: max_amount 500 and payAmount 600 give the error dialog. With
     * nothing left to pay the order is placed at once.
     */
    @Click
    void onPayClick()
    {
        boolean dont_use_balance = !this.balanceCheckBox.isChecked();

        if (payAmount > 0)
        {
            if (selectedPayOption == null)
            {
                showToast(getString(R.string.select_pay_type));
                return;
            }

            if (selectedPayOption.max_amount > 0 && payAmount > selectedPayOption.max_amount)
            {
                showErrorDialog(getString(R.string.amount_max_err) + " " + selectedPayOption.max_amount + "!", false);
                return;
            }

            if (selectedPayOption.type == -1)
            {
                activityHelper.startActivityForResultWithSlide(this,
                        ReChargeActivity_.intent(this)
                                .sourceType(2)
                                .chargeFrom("app_order")
                                .get(),
                        REQUEST_CODE_RECHARGE);
                return;
            }

            savePayType();
        }

        submitOrder(dont_use_balance);
    }

    /**
     * Fetches user info, saves whatever fetchUserInfo returned, then reprices from the stored
     * balance on the main thread.
     */
    @Background
    void refreshUserInfo()
    {
        UserInfo userInfo = userInfoHttpHandler.fetchUserInfo();
        userInfoHttpHandler.saveUserInfo(userInfo);
        refreshPriceDisplay();
    }
}

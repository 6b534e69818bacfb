/*
 * Guide screen that shows one of three flipper pages (intro, gift, pay) and a single goods item
 * whose id comes from preferences, and lets the user buy one share of it. The index extra picks
 * the starting page in setupViews. For every start page except intro, the goods detail is fetched
 * in the background and drawn on the UI thread. Buying starts a user-info refresh and places an
 * order built from the cached goodsDetail, then opens the pay result screen on success. Closing
 * refreshes user info unless the intro page is showing, and schedules a popup check when the guide
 * was started on intro.
 */
package com.solbetia.duobao.ui.guide.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.ExImageLoader;
import com.solbetia.duobao.beans.goods.GoodsDetailResponse;
import com.solbetia.duobao.beans.order.OrderRequest;
import com.solbetia.duobao.beans.order.OrderResponse;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.GoodsDetailHttpHandler;
import com.solbetia.duobao.requests.UnifiedOrderHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.account.register.RegisterActivity_;
import com.solbetia.duobao.ui.pay.PayResultActivity_;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_guide_gift)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class GiftGuideActivity extends FragmentActivity {

    /**
     * The step constants double as child indexes of the flipper, and showStep passes them straight
     * to setDisplayedChild, so their order must match the layout's children.
     */
    public final static int STEP_INTRO = 0;
    public final static int STEP_GIFT = 1;
    public final static int STEP_PAY = 2;

    @ViewById
    TextView titleText;
    @ViewById
    LinearLayout rootLayout;
    @ViewById
    TextView secondText;
    @ViewById
    TextView thirdText;
    @ViewById
    TextView skipButton;

    @ViewById
    ViewFlipper flipper;

    @ViewById
    ImageView goodsImage;

    @Inject
    GoodsDetailHttpHandler goodsDetailHandler;

    GoodsDetailResponse goodsDetail;

    @ViewById
    TextView goodsNameText;
    @ViewById
    ProgressBar progressBar;
    @ViewById
    TextView priceText;
    @ViewById
    TextView countText;

    @Pref
    OtherPref_ otherPrefs;

    @Inject
    UserInfoHttpHandler userInfoHandler;

    @Pref
    AccountPref_ accountPrefs;

    @Inject
    UnifiedOrderHttpHandler unifiedOrderHandler;

    @Extra
    public int index;
    @Extra
    public int paddingTop;

    private ActivityHelper activityHelper = new ActivityHelper();

    /**
     * Sets up page-specific views before flipping. The gift page pads the root by paddingTop (only
     * when positive) and stretches the window to fill the screen. The pay page fills its two texts
     * from HTML string resources. Any other value only flips the page.
     */
    private void showStep(int which) {
        if (which == STEP_GIFT) {
            // full screen
            if (paddingTop > 0) {
                rootLayout.setPadding(0, paddingTop, 0, 0);
            }
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            titleText.setText(Html.fromHtml(getString(R.string.guide_gift_sub_title)));
        } else if (which == STEP_PAY) {
            secondText.setText(Html.fromHtml(getString(R.string.guide_gift_text)));
            thirdText.setText(Html.fromHtml(getString(R.string.guide_pay_text)));
        }
        // Skips the flip when that page is already shown; flipper stays null until the views are
        // bound.
        if (flipper != null && which != getDisplayedStep())
            flipper.setDisplayedChild(which);
    }

    private int getDisplayedStep() {
        // -1 stands for "no flipper yet", so it never matches a step constant.
        return flipper == null ? -1 : flipper.getDisplayedChild();
    }

    void injectComponent() {
        // Extends the app's object graph with this screen's module and fills the @Inject handler
        // fields. It runs from onCreate, so the handlers exist before views are bound.
        MyApplicationLike.getInstance().getObjectGraph().plus(new GiftGuideActivityModule()).inject(this);
    }

    @Background
    void loadUserInfo(int mode) {
        userInfoHandler.updateFresh(mode);
    }

    @UiThread
    void onOrderResult(OrderResponse resp) {
        // ret of 1 is the only success value; a null response or any other code shows the failure
        // toast and keeps the screen open.
        if (resp == null || resp.ret != 1) {
            showToast(getString(R.string.order_failure));
        } else {
            activityHelper.startActivityWithSlide(this, PayResultActivity_.intent(this).orderResponse(resp).get());
            finish();
        }
    }

    void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @AfterViews
    void setupViews() {
        // index comes from the intent extra and stays 0 (STEP_INTRO) when the extra is absent.
        showStep(index);

        if (index != STEP_INTRO) {
            loadGoodsDetail();
        }
    }

    void close() {
        // Checks the page actually shown rather than the start index, so the refresh with mode 2
        // is skipped only while the intro page is visible.
        if (getDisplayedStep() != STEP_INTRO)
            loadUserInfo(2);

        if (index == STEP_INTRO) {
            // Keyed on the start index instead: only a guide opened on intro asks the service for
            // a popup check, passing 25 × 1000 = 25000 ms.
            DBService_.intent(this).checkPopupDialog(25 * DateUtils.SECOND_IN_MILLIS).start();
        }
        Log.i("guidedev", "close");
        activityHelper.finishWithForwardTransition(this);
    }

    @Click
    void onCloseClicked() {
        close();
    }

    @Click
    void onBackClicked() {
        close();
    }

    @Click
    void onDismissClicked() {
        close();
    }

    @Click
    void onRegisterClicked() {
        RegisterActivity_.intent(this).withMode(1).start();
        finish();
    }

    @Click
    void onGiftClicked() {
        showStep(STEP_PAY);
    }

    @Background
    void loadGoodsDetail() {
        // Runs off the UI thread and stores the response in goodsDetail, which submitOrder later
        // reads, then hands the drawing to showGoodsDetail.
        Integer goodsId = otherPrefs.getGuideGoodsId().get();
        goodsDetail = goodsDetailHandler.fetchGoodsDetail(goodsId, 0);
        showGoodsDetail();
    }

    @UiThread
    void showGoodsDetail() {
        // Uses the same validity test as submitOrder: nothing is drawn unless ret is 1 and info is
        // present.
        if (goodsDetail != null && goodsDetail.ret == 1 && goodsDetail.info != null) {
            goodsNameText.setText(goodsDetail.info.goods_name);
            progressBar.setProgress(goodsDetail.info.betting_progress);

            priceText.setText(String.format(getResources().getString(R.string.main_prize_price), goodsDetail.info.goods_price));
            countText.setText(Html.fromHtml(String.format(getResources().getString(R.string.main_remain_times), goodsDetail.info.betting_left_count)));

            // Prefers the third intro picture and falls back to the first when there are fewer
            // than three. For example, with two pictures, index 0 is shown.
            if (goodsDetail.info.goods_images.intro_big_pics.length >= 3) {
                ExImageLoader.getInstance().displayImage(goodsDetail.info.goods_images.intro_big_pics[2],
                        goodsImage, null);
            } else {
                ExImageLoader.getInstance().displayImage(goodsDetail.info.goods_images.intro_big_pics[0],
                        goodsImage, null);
            }
        }
    }

    @Click
    void onBuyClicked() {
        // Both calls run as background tasks, so the click handler returns at once and neither
        // call waits for the other.
        loadUserInfo(0);
        submitOrder();
    }

    @Background
    void submitOrder() {
        // If the goods detail never loaded or failed, no order is placed and the user gets no
        // feedback.
        if (goodsDetail != null && goodsDetail.ret == 1 && goodsDetail.info != null) {
            OrderRequest orderRequest = new OrderRequest();
            orderRequest.user_nickname = accountPrefs.getNickName().get();
            orderRequest.user_pic = accountPrefs.getAvatar().get();
            orderRequest.dont_use_balance = false;
            OrderRequest.Data data = new OrderRequest.Data();
            data.goods_period = goodsDetail.info.goods_period;
            // Always orders one share of the current period, keyed by goods id in the orders map,
            // with balance use allowed.
            data.betting_count = 1;
            orderRequest.orders.put(goodsDetail.info.goods_id, data);

            OrderResponse orderResponse = unifiedOrderHandler.placeOrder(orderRequest);
            onOrderResult(orderResponse);
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the window don't finish the activity, so the user leaves through the
        // buttons or the back key.
        setFinishOnTouchOutside(false);
        injectComponent();
    }
}

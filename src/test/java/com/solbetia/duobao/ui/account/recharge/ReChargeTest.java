package com.solbetia.duobao.ui.account.recharge;

import static com.solbetia.duobao.ScreenTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.account.AccountTesting;
import com.solbetia.duobao.ui.h5.DBWebActivity_;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Recharging through each pay channel against the local server: unpaid unless the test pays. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReChargeTest extends AccountTesting {

    private int balance;

    @Before
    public void signIn() throws Exception {
        signIn(app, "13900000002", "seed-pass-2");
        waitForBackground();
        balance = balance();
    }

    @After
    public void answerUnpaidAgain() {
        PayTask.answerPaid = false;
    }

    private JsonObject get(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(server.url() + path).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private int balance() throws Exception {
        return profile().get("balance").getAsInt();
    }

    private ReChargeActivity open() throws Exception {
        ReChargeActivity recharge = (ReChargeActivity) AppStart.launch(ReChargeActivity_.intent(app).get());
        waitForBackground();
        return recharge;
    }

    private static void click(View view) throws Exception {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitForBackground();
    }

    /** Picks the pay option of that name. */
    private static void choose(ReChargeActivity recharge, String name) throws Exception {
        ViewGroup options = (ViewGroup) recharge.findViewById(R.id.rg_better_choose_pay);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (AppStart.visibleTexts(options.getChildAt(i)).contains(name)) {
                click(options.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no pay option " + name);
    }

    @Test
    public void aRechargeThroughEachChannelEndsUnpaid() throws Exception {
        ReChargeActivity recharge = open();
        click(recharge.findViewById(R.id.tv_amount_50));

        choose(recharge, "Alipay");
        click(recharge.findViewById(R.id.btn_buy));
        // Alipay's stand-in answers cancelled (on its own thread): the screen stays
        waitFor(() -> app.getString(R.string.about2).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());

        // no WeChat app to pay with, for WeChat pay and SwiftPass alike
        for (String wechat : new String[] {"WeChat pay", "WeChat pay (SwiftPass)"}) {
            choose(recharge, wechat);
            click(recharge.findViewById(R.id.btn_buy));
            assertEquals(app.getString(R.string.wechat_not_install_tips), ShadowToast.getTextOfLatestToast());
        }

        // the web pay page opens, and stays unpaid
        choose(recharge, "Web pay");
        click(recharge.findViewById(R.id.btn_buy));
        Intent web = shadowOf(recharge).getNextStartedActivity();
        assertEquals(DBWebActivity_.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(DBWebActivity_.EXTRA_URL).startsWith(server.url() + "/h5/app-pay.html?q="));

        assertEquals(balance, balance());
    }

    @Test
    public void aPaidAlipayRechargeRaisesTheBalanceByTheAmount() throws Exception {
        ReChargeActivity recharge = open();
        click(recharge.findViewById(R.id.tv_amount_100));
        choose(recharge, "Alipay");
        // the payer pays: Alipay answers paid and the server hears of the payment
        PayTask.answerPaid = true;
        click(recharge.findViewById(R.id.btn_buy));
        server.markPaid(server.lastPaymentId());

        waitFor(recharge::isFinishing);
        assertEquals(app.getString(R.string.recharge_ok_result_page), ShadowToast.getTextOfLatestToast());
        assertEquals(balance + 100, balance());
    }

    @Test
    public void noAmountOrNoPayOptionIsRefused() throws Exception {
        ReChargeActivity recharge = open();
        click(recharge.findViewById(R.id.et_amount));
        ((TextView) recharge.findViewById(R.id.et_amount)).setText("0");
        click(recharge.findViewById(R.id.btn_buy));
        assertEquals(app.getString(R.string.amount_input_hint), ShadowToast.getTextOfLatestToast());

        // without the pay options (the session ran out, so the server gives none) nothing can be chosen
        server.expireToken(account.getUserId().get());
        ReChargeActivity without = open();
        click(without.findViewById(R.id.tv_amount_20));
        click(without.findViewById(R.id.btn_buy));
        assertEquals(app.getString(R.string.select_pay_option), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastPaymentId());
    }

    @Test
    public void theDiscountShownFollowsTheServersPayDiscounts() throws Exception {
        JsonObject discounts = get("/pay/pay/discount").getAsJsonObject("data");
        ReChargeActivity recharge = open();
        ViewGroup options = (ViewGroup) recharge.findViewById(R.id.rg_better_choose_pay);
        String[][] shown = {{"WeChat pay", "2"}, {"Alipay", "1"}, {"WeChat pay (SwiftPass)", "8"}, {"Web pay", "5"}};
        for (int i = 0; i < shown.length; i++) {
            View row = options.getChildAt(i);
            assertEquals(shown[i][0], AppStart.visibleTexts(row).get(0));
            String rate = String.valueOf(discounts.getAsJsonObject(shown[i][1]).get("rate").getAsDouble());
            assertEquals(String.format(app.getString(R.string.pay_option_dis_fmt), rate),
                    ((TextView) row.findViewById(R.id.discountText)).getText().toString());
        }
    }
}

package com.solbetia.duobao.ui.order;

import static com.solbetia.duobao.ScreenTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.database.Cart;
import com.solbetia.duobao.ui.cart.NumberPickerDetail;
import com.solbetia.duobao.ui.account.AccountTesting;
import com.solbetia.duobao.ui.detail.GoodsDetailActivity;
import com.solbetia.duobao.ui.detail.GoodsDetailActivity_;
import com.solbetia.duobao.ui.main.MainActivity;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.solbetia.duobao.ui.main.fragments.DbCartFragment;
import com.solbetia.duobao.ui.pay.PayResultActivity;
import com.solbetia.duobao.ui.pay.PayResultActivity_;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The cart tab, the order with the balance and a bonus, and the pay result against the local server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderTest extends AccountTesting {

    private int userId;
    private int goodsId;
    private int balance;

    @Before
    public void signInAndAddGoods() throws Exception {
        signIn(app, "13900000001", "seed-pass-1");
        waitForBackground();
        userId = account.getUserId().get();
        balance = balance();
        // ten left, bought one at a time
        goodsId = server.addGoods("Small goods", 1, 10, 1);
    }

    private JsonObject api(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(server.url() + "/api" + path).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private int balance() throws Exception {
        return profile().get("balance").getAsInt();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the last screen the activity started of the type (the main screen's guides come first), or null. */
    private static Intent started(Activity from, Class<?> type) {
        Intent found = null;
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                found = next;
            }
        }
        return found;
    }

    private static Activity follow(Activity from, Class<?> type) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(from, type)) != null);
        Activity screen = AppStart.launch(next[0]);
        waitForBackground();
        return screen;
    }

    /** Adds the count to the cart on the goods' detail screen. */
    private void addToCart(int count) throws Exception {
        GoodsDetailActivity detail = (GoodsDetailActivity) AppStart.launch(
                GoodsDetailActivity_.intentBuilder(app).goodsId(goodsId).goodsPeriod(0).get());
        waitForBackground();
        click(detail.findViewById(R.id.btn_add_to_cart));
        EditText countText = ((NumberPickerDetail) detail.findViewById(R.id.layout_number_picker)).editText;
        countText.requestFocus();
        countText.setText(String.valueOf(count));
        click(detail.findViewById(R.id.btn_confirm));
    }

    private MainActivity cartTab() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(MainActivity_.intentBuilder(app).tabIndex(MainActivity.TAB_CART).get());
        waitForBackground();
        return main;
    }

    /** Checks out from the cart tab and returns the order screen. */
    private OrderActivity checkout() throws Exception {
        return checkout(cartTab());
    }

    private OrderActivity checkout(MainActivity main) throws Exception {
        click(main.cartFragment.getView().findViewById(R.id.buyButton));
        waitForBackground();
        return (OrderActivity) follow(main, OrderActivity_.class);
    }

    @Test
    public void theCartShowsWhatWasAddedWithTheCountsTheServerStillHas() throws Exception {
        addToCart(6);
        addToCart(6);
        DbCartFragment cart = cartTab().cartFragment;
        // 12 wanted, 10 left
        List<Cart> carts = cart.carts;
        assertEquals(1, carts.size());
        assertEquals(10, (int) carts.get(0).getUserBettingCount());
        assertEquals(10, (int) carts.get(0).getBettingLeftCount());
        assertEquals("10", ((TextView) cart.getView().findViewById(R.id.totalText)).getText().toString());
    }

    @Test
    public void checkoutWithTheBalanceShowsTheCodesTheServerHandedOut() throws Exception {
        addToCart(5);
        OrderActivity order = checkout();
        click(order.findViewById(R.id.submitButton));
        waitForBackground();

        PayResultActivity result = (PayResultActivity) follow(order, PayResultActivity_.class);
        JsonArray codes = api("/user/" + userId + "/betting/code?goods_id=" + goodsId + "&goods_period=1")
                .getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("code");
        assertEquals(5, codes.size());
        String shown = AppStart.visibleTexts(result.findViewById(R.id.successListContainer)).toString();
        for (int i = 0; i < codes.size(); i++) {
            assertTrue(shown, shown.contains(codes.get(i).getAsString()));
        }
        assertEquals(balance - 5, balance());
    }

    @Test
    public void paidGoodsStayOutOfTheCartWhenItShowsAgain() throws Exception {
        addToCart(5);
        MainActivity main = cartTab();
        OrderActivity order = checkout(main);
        click(order.findViewById(R.id.submitButton));
        waitForBackground();
        follow(order, PayResultActivity_.class);

        // back on the main screen, the cart tab shows again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitForBackground();
        assertEquals(0, main.cartFragment.carts.size());
        assertEquals(0, MyApplicationLike.getInstance().getObjectGraph().get(CartHelper.class).getAllCarts().size());
    }

    @Test
    public void aBetOnAFilledPeriodShowsAsFailed() throws Exception {
        addToCart(5);
        OrderActivity order = checkout();
        // someone else buys what is left first
        server.fillPeriod(goodsId, "13900000002");
        click(order.findViewById(R.id.submitButton));
        waitForBackground();

        PayResultActivity result = (PayResultActivity) follow(order, PayResultActivity_.class);
        assertEquals(1, ((ViewGroup) result.findViewById(R.id.failedListContainer)).getChildCount());
        assertTrue(AppStart.visibleTexts(result.findViewById(R.id.failedListContainer)).contains("Small goods"));
        assertEquals(balance, balance());
    }

    @Test
    public void theChosenBonusLowersTheAmount() throws Exception {
        // the seed bonus takes 2 off an order of 10 or more
        addToCart(10);
        OrderActivity order = checkout();
        // the balance pays the other 8
        assertEquals(String.format(app.getString(R.string.price_prefix), 8),
                ((TextView) order.findViewById(R.id.coinDeductionText)).getText().toString());
        click(order.findViewById(R.id.submitButton));
        waitForBackground();
        follow(order, PayResultActivity_.class);
        assertEquals(balance - 8, balance());
    }

    @Test
    public void thePayOptionsShowTheShareOfThePricePaid() throws Exception {
        addToCart(5);
        OrderActivity order = checkout();
        // without the balance the pay options pay it all; the seed's WeChat rate is 0.98
        click(order.findViewById(R.id.balanceCheckBox));
        assertTrue(AppStart.visibleTexts(order.findViewById(R.id.payOptionsGroup)).contains("pays 0.98 of the price"));
    }

    @Test
    public void anEmptyCartCannotCheckOut() throws Exception {
        MainActivity main = cartTab();
        View cart = main.cartFragment.getView();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.emptyView).getVisibility());
        click(cart.findViewById(R.id.buyButton));
        waitForBackground();
        assertNull(started(main, OrderActivity_.class));
        assertTrue(AppStart.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.cart_empty_hint)));
    }
}

package com.solbetia.duobao.ui.detail;

import static com.solbetia.duobao.ScreenTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbetia.duobao.AppStart;
import com.facebook.FacebookActivity;
import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.goods.GoodsDetailBetRecordsResponse;
import com.solbetia.duobao.database.Cart;
import com.solbetia.duobao.ui.account.AccountTesting;
import com.solbetia.duobao.ui.account.login.facebook.FacebookShareActivity;
import com.solbetia.duobao.ui.favorite.FavoriteActivity;
import com.solbetia.duobao.ui.favorite.FavoriteActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The goods detail, its win rules, the person's codes and the favourites against the local server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GoodsDetailTest extends AccountTesting {

    private JsonObject info(int goodsId, int period) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(server.url() + "/api/goods/detail/" + goodsId
                + "/?goods_period=" + period).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("info");
        }
    }

    private GoodsDetailActivity open(int goodsId, int period) throws Exception {
        GoodsDetailActivity detail = (GoodsDetailActivity) AppStart.launch(
                GoodsDetailActivity_.intentBuilder(app).goodsId(goodsId).goodsPeriod(period).get());
        waitForBackground();
        return detail;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity follow(Activity from) {
        return AppStart.launch(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void showsTheGoodsAndItsRecordsThenCountsDownToTheWinner() throws Exception {
        GoodsDetailActivity detail = open(1402, 0);
        assertEquals(2, detail.betAdapter.getCount());
        assertEquals("Electric toothbrush", detail.nameText.getText().toString());
        // 5 of 20 sold
        assertTrue(AppStart.visibleTexts(detail.winnerLayout).contains("Remaining: 15"));
        GoodsDetailBetRecordsResponse.Items1 record = detail.betAdapter.getRecord(1);
        assertEquals("Lucky Cat", record.record.user_nickname);
        assertEquals(5, record.record.user_betting_count);

        int period = detail.goodsDetail.info.goods_period;
        server.setRevealDelay(1500);
        server.fillPeriod(1402, "13900000002");
        GoodsDetailActivity drawn = open(1402, period);
        assertTrue(drawn.winnerLayout.getChildAt(0) instanceof GoodsDetailCountDownView);
        assertEquals(View.GONE, drawn.buyNowButton.getVisibility());
        // the count-down ends, the page loads again and shows the winner the server drew
        waitFor(() -> drawn.winnerLayout.getChildCount() > 0 && drawn.winnerLayout.getChildAt(0) instanceof GoodsDetailWinnerView);
        JsonObject info = info(1402, period);
        List<String> texts = AppStart.visibleTexts(drawn.winnerLayout);
        assertTrue(texts.contains(info.get("luck_code").getAsString()));
        assertTrue(texts.contains("Winner: " + info.get("luck_user_nickname").getAsString()));
        assertEquals(3, drawn.betAdapter.getCount());

        click(drawn.findViewById(R.id.btn_more));
        Intent latest = shadowOf(drawn).getNextStartedActivity();
        assertEquals(period + 1, latest.getIntExtra(GoodsDetailActivity_.EXTRA_GOODS_PERIOD, -1));
    }

    @Test
    public void winRulesShowTheRecordsAndTheCodeTheServerDrew() throws Exception {
        int period = info(1402, 0).get("goods_period").getAsInt();
        server.fillPeriod(1402, "13900000002");
        GoodsDetailActivity drawn = open(1402, period);

        click(drawn.winnerLayout.findViewById(R.id.rules_link_text));
        WinRulesActivity rules = (WinRulesActivity) follow(drawn);
        JsonObject info = info(1402, period);
        JsonObject alg = info.getAsJsonObject("luck_alg");
        assertEquals(info.getAsJsonArray("result_detail").size(), rules.recordsList.getAdapter().getCount());
        assertEquals(info.get("luck_code").getAsString(), rules.luckCodeText.getText().toString());
        assertEquals(alg.get("lottery_code").getAsString(), rules.lotteryCodeText.getText().toString());
        long sum = alg.get("sum_time").getAsLong();
        assertEquals(String.valueOf(sum), rules.sumTimeText.getText().toString());
        // the lucky code is the remainder of the sum and the lottery code by the price, from 10000001
        assertEquals(Long.toString((sum + Long.parseLong(alg.get("lottery_code").getAsString())) % 20 + 10000001),
                rules.luckCodeText.getText().toString());
    }

    @Test
    public void theChosenCountGoesToTheCartWithinThePickersBounds() throws Exception {
        // buy unit 10, 1200 left
        GoodsDetailActivity detail = open(1202, 0);
        EditText count = detail.numberPicker.editText;

        click(detail.addToCartButton);
        assertEquals(View.VISIBLE, detail.cartLayout.getVisibility());
        count.requestFocus();
        count.setText("37");
        click(detail.confirmButton);
        List<Cart> carts = detail.cartHelper.getAllCarts();
        assertEquals(1, carts.size());
        assertEquals(30, (int) carts.get(0).getUserBettingCount());

        click(detail.buyNowButton);
        count.requestFocus();
        count.setText("99999");
        click(detail.confirmButton);
        assertEquals(30 + 1200, (int) detail.cartHelper.findByGoodsId(1202).getUserBettingCount());
        Intent cart = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), cart.getComponent().getClassName());
        assertEquals(3, cart.getIntExtra(MainActivity_.EXTRA_TAB_INDEX, -1));
    }

    @Test
    public void aFavouriteShowsInTheFavouritesUntilRemoved() throws Exception {
        signIn(app, "13900000001", "seed-pass-1");
        waitForBackground();
        GoodsDetailActivity detail = open(1201, 0);
        click(detail.favoriteLayout);
        waitForBackground();
        assertTrue(detail.favoriteLayout.isSelected());

        FavoriteActivity favorites = (FavoriteActivity) AppStart.launch(FavoriteActivity_.newIntentBuilder(app).get());
        ListView list = (ListView) favorites.findViewById(R.id.lv_content);
        waitForBackground();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Smartphone X 64GB", AppStart.visibleTexts(list.getAdapter().getView(0, null, list)).get(0));

        click(list.getAdapter().getView(0, null, list).findViewById(R.id.btn_toBetting));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForBackground();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.default_empty_panel).getVisibility());

        GoodsDetailActivity again = open(1201, 0);
        assertFalse(again.favoriteLayout.isSelected());
    }

    @Test
    public void theShareReachesFacebooksOwnScreenAndEndsWithItsCancel() throws Exception {
        GoodsDetailActivity detail = open(1402, 0);
        click(detail.findViewById(R.id.layout_share));
        Activity share = follow(detail);
        ShadowActivity.IntentForResult asked = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), asked.intent.getComponent().getClassName());

        // no network here: the person closes Facebook's dialog
        Activity facebook = AppStart.launch(asked.intent);
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(share).receiveResult(asked.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        assertTrue(share.isFinishing());
        assertEquals("onCancel", shadowOf(share).getResultIntent().getStringExtra(FacebookShareActivity.EXTRA_ERROR));
    }

    @Test
    public void theSignedInPersonsCodesShowAndOpenInFull() throws Exception {
        signIn(app, "13900000003", "seed-pass-3");
        waitForBackground();
        GoodsDetailActivity detail = open(1301, 0);
        GoodsDetailUserBetCodeView codes = (GoodsDetailUserBetCodeView) detail.recordLayout.getChildAt(0);
        assertEquals(40, codes.codes.size());
        assertEquals(View.VISIBLE, codes.moreButton.getVisibility());

        click(codes.moreButton);
        GoodsDetailUserBetCodeActivity all = (GoodsDetailUserBetCodeActivity) follow(detail);
        assertEquals(40, all.codeGrid.getAdapter().getCount());
        assertEquals("Laptop Air 13", all.titleView2.getText().toString());
    }
}

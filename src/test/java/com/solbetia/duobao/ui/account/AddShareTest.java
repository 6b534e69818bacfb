package com.solbetia.duobao.ui.account;

import static com.solbetia.duobao.ui.account.AccountTesting.click;
import static com.solbetia.duobao.ui.account.AccountTesting.signIn;
import static com.solbetia.duobao.ui.account.AccountTesting.type;
import static com.solbetia.duobao.ScreenTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.ship.share.AddShareActivity_;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Sharing a won period with two pictures, which the server then lists. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddShareTest extends AccountTesting {

    private static final String MOBILE = "13900000002";

    @Test
    public void aShareWithTwoPicturesIsPostedAndAnEmptyTextRefused() throws Exception {
        int goodsId = server.addGoods("Share goods", 1, 10, 1);
        server.fillPeriod(goodsId, MOBILE);
        signIn(app, MOBILE, "seed-pass-2");
        waitFor(() -> account.getUserId().get() > 0);

        Activity share = AppStart.launch(AddShareActivity_.intentBuilder(app)
                .periodIds("{\"goods_id\":" + goodsId + ",\"goods_period\":1}").get());
        GridView grid = (GridView) share.findViewById(R.id.imagegrid);
        for (int i = 0; i < 2; i++) {
            pickPicture(share, grid, i);
        }
        click(share, R.id.submit_btn);
        assertEquals(app.getString(R.string.share_content_empty), ShadowToast.getTextOfLatestToast());

        type(share, R.id.name_edit, "My prize");
        type(share, R.id.content_edit, "It came in two days");
        click(share, R.id.submit_btn);
        waitFor(share::isFinishing);
        assertEquals(app.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());

        JsonObject posted = JsonParser.parseString(server.received("share").get(0)).getAsJsonObject();
        assertEquals("It came in two days", posted.get("content").getAsString());
        JsonArray images = posted.getAsJsonArray("images");
        assertEquals(2, images.size());
        for (int i = 0; i < 2; i++) {
            assertNotNull(server.file(images.get(i).getAsString()));
        }

        // the home banner's shares page, which the app asks for lower-cased, lists everyone's shares
        try (InputStreamReader in = new InputStreamReader(new URL(server.url() + "/h5/data/share-win?type=shareall&user_id=-1&token=").openStream(), StandardCharsets.UTF_8)) {
            assertTrue(JsonParser.parseReader(in).toString().contains("My prize"));
        }
    }

    /** Taps the add-picture cell and answers the gallery with a picture. */
    private void pickPicture(Activity share, GridView grid, int position) throws Exception {
        waitFor(() -> grid.getCount() == position + 1);
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.imageview).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(share).getNextStartedActivityForResult();
        assertTrue(asked.intent.getAction().equals(Intent.ACTION_GET_CONTENT));
        Uri picture = Uri.parse("content://pictures/" + position);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(share).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }
}

package com.solbetia.duobao.ui.account;

import static com.solbetia.duobao.ui.account.AccountTesting.click;
import static com.solbetia.duobao.ScreenTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garlator.sharelogin.base.share.ShareContentWebPage;
import com.garlator.sharelogin.base.share.ShareListener;
import com.garlator.sharelogin.qq.QQShareManager;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.account.login.LoginActivity_;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Signing in through Weibo and QQ, and sharing a page to QQ; the platforms' apps answer as the test says. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ThirdPartyTest extends AccountTesting {

    @Test
    public void theAccountWeiboHandsBackSignsInToTheServer() throws Exception {
        Activity login = AppStart.launch(LoginActivity_.intent(app).get());
        click(login, R.id.weiboLoginLayout);
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SsoHandler.ACTION_AUTHORIZE, asked.intent.getAction());

        Intent answer = new Intent().putExtra("uid", "wb-1").putExtra("access_token", "wb-token-1")
                .putExtra("expires_in", "3600");
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        waitFor(() -> account.getUserId().get() > 0);
        assertEquals(app.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredTokenFromWeiboIsReportedAndSignsNobodyIn() throws Exception {
        Activity login = AppStart.launch(LoginActivity_.intent(app).get());
        click(login, R.id.weiboLoginLayout);
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();

        Intent answer = new Intent().putExtra("uid", "wb-2").putExtra("access_token", "wb-token-2")
                .putExtra("expires_in", "0");
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(app.getString(R.string.cancel_auth)));
        assertEquals(-1, (int) account.getUserId().get());
    }

    @Test
    public void aCancelledQqSignInLeavesThePersonSignedOut() throws Exception {
        Activity login = AppStart.launch(LoginActivity_.intent(app).get());
        click(login, R.id.qqLoginLayout);
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(Tencent.ACTION_LOGIN, asked.intent.getAction());

        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.cancel_auth), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, (int) account.getUserId().get());
    }

    @Test
    public void aSharedPageReachesQqWithItsTitleAndUrl() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new QQShareManager(page).share(new ShareContentWebPage("My prize", "I won it", "http://example.test/p/1",
                "http://example.test/p/1.png"), 0, new ShareListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String error) {
            }
        });
        Intent sent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Tencent.ACTION_SHARE, sent.getAction());
        assertEquals("My prize", sent.getStringExtra(QQShare.SHARE_TO_QQ_TITLE));
        assertEquals("http://example.test/p/1", sent.getStringExtra(QQShare.SHARE_TO_QQ_TARGET_URL));
    }
}

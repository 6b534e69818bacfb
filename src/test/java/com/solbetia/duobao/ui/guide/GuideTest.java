package com.solbetia.duobao.ui.guide;

import static com.solbetia.duobao.ScreenTesting.waitFor;
import static com.solbetia.duobao.ui.account.AccountTesting.click;
import static com.solbetia.duobao.ui.account.AccountTesting.signIn;
import static com.solbetia.duobao.ui.account.AccountTesting.type;
import static com.solbetia.duobao.ui.account.AccountTesting.waitForBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.account.AccountTesting;
import com.solbetia.duobao.ui.account.register.RegisterActivity_;
import com.solbetia.duobao.ui.guide.gender.GenderGuideActivity_;
import com.solbetia.duobao.ui.guide.user.GiftGuideActivity_;
import com.solbetia.duobao.ui.main.MainActivity;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.solbetia.duobao.ui.main.TabTesting;
import com.solbetia.duobao.ui.pay.PayResultActivity_;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The new-user guides MainActivity and the user tab open: the free gift and the gender choice. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuideTest extends AccountTesting {


    /** Opens the tabs on the user tab, lets the guides' delays pass, and returns the screens they started. */
    private List<String> guidesShown() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch(MainActivity_.intentBuilder(app).get());
        waitForBackground();
        // the tab title inside the frame that also holds the tab's badge
        ((ViewGroup) main.getTabView(MainActivity.TAB_USER)).getChildAt(0).performClick();
        waitForBackground();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitForBackground();
        List<String> started = new ArrayList<>();
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            String name = next.getComponent().getClassName();
            if (name.equals(GiftGuideActivity_.class.getName()) || name.equals(GenderGuideActivity_.class.getName())) {
                started.add(name);
                lastGuide = next;
            }
        }
        return started;
    }

    private Intent lastGuide;

    private void signInAs(String mobile, String password) throws Exception {
        signIn(app, mobile, password);
        waitFor(() -> account.getUserId().get() > 0);
        waitForBackground();
    }

    @Test
    public void aNewUserSeesTheGiftGuideOnceAndTheServerRecordsTheFreeBet() throws Exception {
        Activity register = AppStart.launch(RegisterActivity_.intent(app).get());
        type(register, R.id.phoneInput, "13700000009");
        click(register, R.id.sendCodeButton);
        waitFor(() -> server.lastCode("13700000009") != null);
        type(register, R.id.codeInput, server.lastCode("13700000009"));
        type(register, R.id.passwordInput, "secret-9");
        ((RadioButton) register.findViewById(R.id.genderRadio1)).setChecked(true);
        click(register, R.id.submitButton);
        waitFor(() -> account.getUserId().get() > 0);
        assertEquals(1, profile().get("balance").getAsInt());

        // the user tab fetches the profile both when it resumes and when it is selected, so the two
        // answers may both still say "new" when the guide is opened
        List<String> shown = guidesShown();
        assertFalse(shown.isEmpty());
        for (String guide : shown) {
            assertEquals(GiftGuideActivity_.class.getName(), guide);
        }
        Activity gift = AppStart.launch(lastGuide);
        waitForBackground();
        assertTrue(AppStart.visibleTexts(gift.getWindow().getDecorView()).contains("Mobile top-up card 10"));
        click(gift, R.id.buy_button);
        waitForBackground();
        assertEquals(PayResultActivity_.class.getName(), shadowOf(gift).getNextStartedActivity().getComponent().getClassName());

        JsonObject bets = TabTesting.get(server.url() + "/api/user/" + account.getUserId().get()
                + "/betting/code?goods_id=1181&goods_period=0");
        assertEquals(1, bets.getAsJsonArray("list").size());
        JsonObject profile = profile();
        assertEquals(0, profile.get("balance").getAsInt());
        assertEquals(0, profile.get("fresh").getAsInt());

        assertEquals(0, guidesShown().size());
    }

    @Test
    public void theGenderGuideSendsTheChoiceAndDoesNotShowAgain() throws Exception {
        signInAs("13900000002", "seed-pass-2");
        List<String> shown = guidesShown();
        assertEquals(1, shown.size());
        assertEquals(GenderGuideActivity_.class.getName(), shown.get(0));
        Activity gender = AppStart.launch(lastGuide);
        click(gender, R.id.tv_female);
        click(gender, R.id.btn_confirm);
        waitForBackground();
        assertTrue(gender.isFinishing());
        assertEquals(2, profile().get("gender").getAsInt());

        assertEquals(0, guidesShown().size());
    }

    @Test
    public void aUserWhoIsNotNewSeesNeither() throws Exception {
        signInAs("13900000003", "seed-pass-3");
        // the gender was chosen before, on another phone
        HttpURLConnection chosen = (HttpURLConnection) new URL(server.url() + "/api/user/" + account.getUserId().get()
                + "/profile/gender?token=" + account.getToken().get()).openConnection();
        chosen.setDoOutput(true);
        try (OutputStream out = chosen.getOutputStream()) {
            out.write("{\"gender\":1}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, chosen.getResponseCode());
        assertEquals(1, profile().get("gender").getAsInt());
        assertEquals(0, guidesShown().size());
    }
}

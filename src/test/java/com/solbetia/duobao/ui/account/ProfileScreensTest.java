package com.solbetia.duobao.ui.account;

import static com.solbetia.duobao.ui.account.AccountTesting.click;
import static com.solbetia.duobao.ui.account.AccountTesting.menu;
import static com.solbetia.duobao.ui.account.AccountTesting.signIn;
import static com.solbetia.duobao.ui.account.AccountTesting.type;
import static com.solbetia.duobao.ScreenTesting.waitFor;
import static com.solbetia.duobao.ui.account.AccountTesting.waitForBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.ui.account.profile.ProfileActivity_;
import com.solbetia.duobao.ui.account.profile.bindcode.BindCodeActivity_;
import com.solbetia.duobao.ui.account.profile.mobile.ContactMobileActivity_;
import com.solbetia.duobao.ui.account.profile.modifymobile.ModifyMobileActivity_;
import com.solbetia.duobao.ui.account.profile.modifypassword.ModifyPasswordActivity_;
import com.solbetia.duobao.ui.account.profile.nickname.NickNameActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each profile screen sends its change, which the server's profile then shows. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileScreensTest extends AccountTesting {

    private static final String MOBILE = "13900000003";
    private static final String PASSWORD = "seed-pass-3";

    @Before
    public void signIn_() throws Exception {
        signIn(app, MOBILE, PASSWORD);
        waitFor(() -> account.getUserId().get() > 0);
        waitForBackground();
    }

    @Test
    public void theNicknameIsSentAndAnEmptyOneRefused() throws Exception {
        Activity screen = AppStart.launch(NickNameActivity_.intent(app).get());
        type(screen, R.id.nickNameInput, "  ");
        menu(screen, R.id.action_confirm);
        assertEquals(app.getString(R.string.hint_nickname_empty), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.nickNameInput, "Lucky Star");
        menu(screen, R.id.action_confirm);
        waitFor(screen::isFinishing);
        assertEquals("Lucky Star", profile().get("nickname").getAsString());
        assertEquals("Lucky Star", account.getNickName().get());
    }

    @Test
    public void thePasswordIsChangedAndAShortOneRefused() throws Exception {
        Activity screen = AppStart.launch(ModifyPasswordActivity_.intent(app).havePassword(true).get());
        type(screen, R.id.oldPasswordInput, PASSWORD);
        type(screen, R.id.newPasswordInput, "short");
        menu(screen, R.id.action_confirm);
        assertEquals(app.getString(R.string.hint_input_valid_password), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.newPasswordInput, "fresh-pass-3");
        menu(screen, R.id.action_confirm);
        waitFor(screen::isFinishing);
        account.getUserId().put(-1);
        signIn(app, MOBILE, "fresh-pass-3");
        waitFor(() -> account.getUserId().get() == server.userId(MOBILE));
    }

    @Test
    public void theContactNumberIsBoundThenChangedWithTheCodesAndABadNumberRefused() throws Exception {
        Activity screen = AppStart.launch(ContactMobileActivity_.intent(app).get());
        type(screen, R.id.mobileInput, "1360000");
        click(screen, R.id.sendCodeButton);
        assertEquals(app.getString(R.string.please_input_corrent_mobile), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.mobileInput, "13600000009");
        click(screen, R.id.sendCodeButton);
        waitFor(() -> server.lastCode("13600000009") != null);
        type(screen, R.id.codeInput, server.lastCode("13600000009"));
        menu(screen, R.id.menu_confirm);
        waitFor(screen::isFinishing);
        assertEquals("13600000009", profile().get("contact_mobile").getAsString());

        // the change: a code to the bound number, then one to the new number
        Activity change = AppStart.launch(ModifyMobileActivity_.intent(app).get());
        click(change, R.id.submitButton);
        assertEquals(app.getString(R.string.code_invalid), ShadowToast.getTextOfLatestToast());
        String bindCode = server.lastCode("13600000009");
        click(change, R.id.sendCodeButton);
        waitFor(() -> !bindCode.equals(server.lastCode("13600000009")));
        type(change, R.id.codeInput, server.lastCode("13600000009"));
        click(change, R.id.submitButton);
        TextView number = (TextView) change.findViewById(R.id.mobileInput);
        waitFor(number::isEnabled);
        type(change, R.id.mobileInput, "13600000010");
        click(change, R.id.sendCodeButton);
        waitFor(() -> server.lastCode("13600000010") != null);
        type(change, R.id.codeInput, server.lastCode("13600000010"));
        click(change, R.id.submitButton);
        waitFor(change::isFinishing);
        assertEquals("Contact number 13600000010 bound", ShadowToast.getTextOfLatestToast());
        assertEquals("13600000010", profile().get("contact_mobile").getAsString());
    }

    @Test
    public void theGenderRowOpensTheGenderChoiceWhichIsSent() throws Exception {
        Activity profile = AppStart.launch(ProfileActivity_.intentBuilder(app).get());
        click(profile, R.id.genderRow);
        Activity gender = AppStart.launch(shadowOf(profile).getNextStartedActivity());
        click(gender, R.id.btn_confirm);
        assertEquals(View.VISIBLE, gender.findViewById(R.id.tv_not_sure).getVisibility());

        click(gender, R.id.tv_male);
        click(gender, R.id.btn_confirm);
        waitFor(() -> profile().get("gender").getAsInt() == 1);
        assertEquals(1, (int) account.getGender().get());
    }

    @Test
    public void anAvatarThatCannotBeSentIsReportedAndItsDialogCloses() throws Exception {
        Activity profile = AppStart.launch(ProfileActivity_.intentBuilder(app).get());
        click(profile, R.id.avatarButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://pictures/avatar")));
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();

        // the network is gone when the cropped picture comes back
        server.stop();
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        waitForBackground();
        assertEquals(app.getString(R.string.msg_image_upload_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anInviteCodeIsBoundAndAnEmptyOneRefused() throws Exception {
        String inviteCode = profile().get("invite_code").getAsString();
        signIn(app, "13900000001", "seed-pass-1");
        waitFor(() -> account.getUserId().get() == server.userId("13900000001"));
        waitForBackground();

        Activity screen = AppStart.launch(BindCodeActivity_.intent(app).get());
        click(screen, R.id.submitBindCode);
        assertEquals(app.getString(R.string.empty_bind_code), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.bindCodeInput, inviteCode);
        click(screen, R.id.submitBindCode);
        waitFor(screen::isFinishing);
        assertEquals(inviteCode, profile().get("bind_code").getAsString());
    }
}

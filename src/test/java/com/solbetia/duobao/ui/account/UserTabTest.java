package com.solbetia.duobao.ui.account;

import static com.solbetia.duobao.ui.account.AccountTesting.signIn;
import static com.solbetia.duobao.ScreenTesting.waitFor;
import static com.solbetia.duobao.ui.account.AccountTesting.waitForBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.solbetia.duobao.AppStart;
import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.user.MyMenu;
import com.solbetia.duobao.ui.account.profile.ProfileActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The user tab's head and menu, and the avatar the profile uploads. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserTabTest extends AccountTesting {

    private static final String MOBILE = "13900000001";

    @Test
    public void theTabShowsTheLoginEntryThenTheSignedInHeadAndTheServersMenu() throws Exception {
        Activity main = AppStart.launch(MainActivity_.intentBuilder(app).tabIndex(4).get());
        waitFor(() -> main.findViewById(R.id.login_prompt_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.user_info_layout).getVisibility());

        signIn(app, MOBILE, "seed-pass-1");
        waitFor(() -> account.getUserId().get() > 0);
        waitForBackground();
        Activity signedIn = AppStart.launch(MainActivity_.intentBuilder(app).tabIndex(4).get());
        TextView name = (TextView) signedIn.findViewById(R.id.name_text);
        waitFor(() -> "Lucky Cat".equals(name.getText().toString()));
        assertEquals(View.GONE, signedIn.findViewById(R.id.login_prompt_layout).getVisibility());

        GridViewWithHeaderAndFooter grid = (GridViewWithHeaderAndFooter) signedIn.findViewById(R.id.gridView);
        waitFor(() -> menuHas(grid.getAdapter(), "Invite friends"));
        assertTrue(menuHas(grid.getAdapter(), app.getString(R.string.user_center_jg)));
    }

    @Test
    public void theAvatarIsUploadedToTheServerAndShownAgain() throws Exception {
        signIn(app, MOBILE, "seed-pass-1");
        waitFor(() -> account.getUserId().get() > 0);
        waitForBackground();
        Activity profile = AppStart.launch(ProfileActivity_.intentBuilder(app).get());
        profile.findViewById(R.id.avatarButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri picture = Uri.parse("content://pictures/avatar");
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));

        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(picture, crop.intent.getData());
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        waitFor(() -> account.getAvatar().get().contains("/files/avatar/"));

        String avatar = account.getAvatar().get();
        assertNotNull(server.file(avatar.substring(avatar.indexOf("/files/") + "/files/".length())));
        assertEquals(avatar, profile().get("avatar").getAsString());
    }

    private static boolean menuHas(ListAdapter adapter, String title) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof MyMenu.Data && title.equals(((MyMenu.Data) item).title)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Shows the signed-in user's profile and runs the flow for changing the avatar. onCreate injects
 * the dependencies, and onResume copies values from the account preferences into the views each
 * time the screen returns. It also registers the screen on the bus, and onPause unregisters it
 * again. The avatar flow moves through a chooser dialog, a gallery or camera activity and a crop
 * activity, whose results all come back through onActivityResult. The cropped bitmap is kept in
 * pendingAvatar, the upload outcome arrives as an AvatarUploadResultEvent, the new key is saved on
 * a background thread, and onAvatarSaved refreshes the image. Other row clicks record a statistic
 * and open the matching editing screen.
 */
package com.solbetia.duobao.ui.account.profile;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.ExImageLoader;
import com.solbetia.duobao.base.ExternalStorageHelper;
import com.solbetia.duobao.beans.upload.AuthRequest;
import com.solbetia.duobao.beans.upload.AuthResponse;
import com.solbetia.duobao.components.otto.AvatarUploadResultEvent;
import com.solbetia.duobao.components.stat.PersonalStat;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.prefs.OtherPref_;
import com.solbetia.duobao.requests.UploadHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.account.login.LoginActivity_;
import com.solbetia.duobao.ui.account.profile.bindcode.BindCodeActivity_;
import com.solbetia.duobao.ui.account.profile.mobile.ContactMobileActivity_;
import com.solbetia.duobao.ui.account.profile.modifymobile.ModifyMobileActivity_;
import com.solbetia.duobao.ui.account.profile.modifypassword.ModifyPasswordActivity_;
import com.solbetia.duobao.ui.account.profile.nickname.NickNameActivity_;
import com.solbetia.duobao.ui.base.AlertDialogHelper;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.solbetia.duobao.ui.guide.gender.GenderGuideActivity_;
import com.solbetia.duobao.ui.ship.ShipAddressActivity_;
import de.hdodenhof.circleimageview.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EActivity(R.layout.activity_profile)
public class ProfileActivity extends BaseActivity {

    /**
     * Used only to log the URI handed to cropImage.
     */
    private static final Logger LOG = Logger.getLogger("ProfileActivity");

    /**
     * Equal to Android's RESULT_CANCELED value, so onActivityResult drops every cancelled result
     * before routing it and never passes it to the superclass.
     */
    private final static int NO_RESULT_CODE = 0;

    /**
     * The request codes are distinct so onActivityResult can route each result; only the
     * contact-mobile screen opened from openMobileSettings uses REQUEST_MODIFY_MOBILE.
     */
    private final static int REQUEST_PICK_AVATAR = 0x56;
    private final static int REQUEST_CAPTURE_AVATAR = 0x57;
    private final static int REQUEST_CROP_AVATAR = 0x58;
    private final static int REQUEST_MODIFY_MOBILE = 0x59;

    @Inject
    UploadHttpHandler uploadHandler;

    @Inject
    AccountManagerHelper accountManager;

    @Inject
    ActivityHelper activityHelper2;

    @Inject
    PersonalStat personalStat;

    @Inject
    ExternalStorageHelper externalStorage;

    /**
     * Account values such as the user id, nickname, gender, avatar URL and contact mobile are read
     * from these preferences rather than fetched from the server.
     */
    @Pref
    AccountPref_ accountPref;

    @Pref
    OtherPref_ otherPref;

    @ViewById
    TextView idText;

    @ViewById
    TextView mobileText;

    @ViewById
    TextView nicknameText;

    @ViewById
    TextView contactMobileText;

    @ViewById
    TextView genderText;

    @ViewById
    TextView passwordText;

    @ViewById
    CircleImageView avatarImage;

    @ViewById
    RelativeLayout mobileRow;

    @ViewById
    RelativeLayout passwordRow;

    @ViewById
    RelativeLayout genderRow;

    @ViewById
    RelativeLayout bindCodeRow;

    @Inject
    @Named("avatar")
    DisplayImageOptions avatarOptions;

    @Inject
    @Named("any")
    Bus bus;

    @Inject
    UmAgent umAgent;

    @ViewById
    TextView contactHintText;

    @ViewById
    TextView bindCodeText;

    @ViewById
    ImageView bindCodeArrow;

    @ViewById
    ImageView avatarArrow;

    @ViewById
    RelativeLayout avatarRow;

    /**
     * Set by onCropAvatarResult, read by uploadAvatar on a background thread and by onAvatarSaved;
     * it is never cleared, so it holds the last cropped bitmap.
     */
    Bitmap pendingAvatar;

    @Inject
    UserInfoHttpHandler userInfoHandler;

    /**
     * Created lazily on first use and then reused for both the uploading and the profile-updating
     * messages.
     */
    ProgressDialog progressDialog = null;

    void initActionBar() {
        MyApplicationLike.getInstance().getObjectGraph().plus(new ProfileActivityModule())
                .inject(this);
    }

    /**
     * Runs on the UI thread because it is called from background methods. A ret of 1 means
     * success; any other value, such as the 0 sent when upload authorisation fails, shows the
     * failure toast.
     */
    @UiThread
    void onAvatarSaved(int ret) {
        dismissProgress();
        if (ret == 1) {
            // update avatar image
            if (pendingAvatar != null) {
                // Writes the bitmap into the disk cache under the current avatar URL from the
                // preferences, so the next refreshAvatar can show it from the cache instead of
                // downloading it.
                ExImageLoader.getInstance().saveToDiskCache(accountPref.getAvatar().get(), pendingAvatar);
                refreshAvatar();
            } else {
                refreshAvatar();
            }
        } else {
            showToast(getString(R.string.msg_image_upload_fail));
        }
    }

    void onPickAvatarResult(Intent intent) {
        // The gallery returns a content URI in the intent data, and it goes straight to the crop
        // step.
        cropImage(intent.getData());
    }

    void onCaptureAvatarResult(Intent intent) {
        // The camera was told to write into the temporary avatar file only when storage was
        // mounted, so the same check decides here whether that file exists to crop; otherwise the
        // result is ignored.
        if (externalStorage.isExternalStorageMounted()) {
            cropImage(Uri.fromFile(externalStorage.getTempAvatarFile()));
        }
    }

    // Returns false when the crop result carries no bitmap.
    boolean onCropAvatarResult(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return false;
        }
        // The crop request asks for return-data, so the cropped bitmap comes back in the "data"
        // extra rather than as a file.
        pendingAvatar = intent.getExtras().getParcelable("data");
        if (pendingAvatar == null) {
            return false;
        }
        // The dialog stays up through both the upload and the profile update, and is dismissed by
        // onAvatarSaved or by a failed upload event.
        showProgress(getString(R.string.info_uploading_image));
        uploadAvatar();
        return true;
    }

    @UiThread
    void showProgress(String msg) {
        // One dialog instance is kept and only its message changes, so the uploading and updating
        // stages appear as a single dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(ProfileActivity.this);
        }
        progressDialog.setMessage(msg);
        // Touching outside the dialog cannot close it while the work is still running.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @UiThread
    void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Background
    void updateAvatarUrl(String key) {
        // This network call runs off the UI thread; its result code goes to onAvatarSaved, which
        // switches back to the UI thread.
        int ret = userInfoHandler.updateAvatar(key);
        onAvatarSaved(ret);
    }

    @UiThread
    void handleAvatarUploadResult(AvatarUploadResultEvent event) {
        // A successful upload starts the second stage, which registers the uploaded key as the
        // avatar; a failed one ends the flow with a toast.
        if (event.responseInfo.isOK()) {
            showProgress(getString(R.string.info_updating_profile));
            updateAvatarUrl(event.avatarKey);
        } else {
            dismissProgress();
            showToast(getString(R.string.msg_upload_image_fail));
        }
    }

    @Subscribe
    public void avatarUploadResult(AvatarUploadResultEvent event) {
        handleAvatarUploadResult(event);
    }

    @Background
    void uploadAvatar() {
        AuthRequest ar = new AuthRequest();
        // A timestamp gives each upload a distinct name, for example "avatar_<milliseconds>.png".
        ar.filename = "avatar_" + System.currentTimeMillis() + ".png";
        ar.filetype = "png";
        AuthResponse response = uploadHandler.fetchAuth(ar);
        // Only an authorisation response with ret 1 leads to the upload; a null or refused
        // response reports failure through onAvatarSaved(0), which also dismisses the progress
        // dialog.
        if (response != null && response.ret == 1) {
            uploadHandler.uploadImage(pendingAvatar, response);        } else {
            onAvatarSaved(0);
        }
    }


    /**
     * Runs once the layout's views are bound and forces the gender and avatar rows to be visible.
     */
    @AfterViews
    void showEditableRows() {
        genderRow.setVisibility(View.VISIBLE);
        avatarRow.setVisibility(View.VISIBLE);
    }

    void showToast(String msg) {
        Toast.makeText(ProfileActivity.this, msg, Toast.LENGTH_LONG).show();
    }

    void refreshAvatar() {
        ExImageLoader.getInstance().displayImage(accountPref.getAvatar().get(), avatarImage, avatarOptions);
    }

    /**
     * Asks a crop activity for a 1:1 image scaled to 150 by 150 pixels and returned as a bitmap in
     * the result, which comes back under REQUEST_CROP_AVATAR.
     */
    public void cropImage(Uri data) {
        LOG.debug(data.toString());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP_AVATAR);
    }

    void showAvatarPicker() {
        final String[] opts = {getString(R.string.info_select_from_gallery), getString(R.string.info_choose_from_camera)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.info_please_select_image));
        builder.setItems(opts, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int index) {
                // Item 0 is the gallery and any other index is the camera, matching the order of
                // opts.
                if (index == 0) {
                    personalStat.recordInfoClick("avatar_album");

                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_PICK_AVATAR);
                } else {
                    personalStat.recordInfoClick("avatar_camera");

                    Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The output file is set only when external storage is mounted; without it,
                    // onCaptureAvatarResult skips the crop step.
                    if (externalStorage.isExternalStorageMounted()) {
                        it.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(externalStorage.getTempAvatarFile()));
                    }
                    startActivityForResult(it, REQUEST_CAPTURE_AVATAR);
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        personalStat.recordInfoClick("avatar_cancel");

                    }
                });

        AlertDialog dialog = builder.create();

        // Tinted after create() and before show(), so the dialog's buttons already exist when they
        // are styled.
        AlertDialogHelper.tintButtons(dialog, this);

        dialog.show();
    }


    @Click
    void onAvatarClick() {
        personalStat.recordInfoClick("avatar");
        showAvatarPicker();
    }

    @Click
    void onNickNameClick() {
        personalStat.recordInfoClick("nick_name");
        activityHelper2.startActivityWithSlide(this, NickNameActivity_.intent(this).get());
    }

    @Click
    void onMobileRowClick() {
        openMobileSettings();
    }

    @Click
    void onContactRowClick() {
        openMobileSettings();
    }

    @Click
    void onAddressClick() {
        personalStat.recordInfoClick("address_manager");
        activityHelper2.startActivityWithSlide(this, ShipAddressActivity_.newIntentBuilder(this).get());
    }

    @Click
    void onPasswordClick() {

        // The statistic label and the havePassword extra both follow the same preference, so the
        // next screen knows whether to set a password or change one.
        if (accountPref.getHavePassword().get()) {
            personalStat.recordInfoClick("modify_password");
        } else {
            personalStat.recordInfoClick("set_password");
        }

        activityHelper2.startActivityWithSlide(this,
                ModifyPasswordActivity_.intent(this)
                        .havePassword(accountPref.getHavePassword().get())
                        .get());
    }

    @Click
    void onGenderClick() {
        personalStat.recordInfoClick("gender");
        activityHelper2.startActivityWithSlide(this, GenderGuideActivity_.intent(this).get());
    }

    @Click
    void onBindCodeClick() {
        // The bind-code screen opens only while no code is stored; once a code exists the row does
        // nothing, and onResume hides its arrow.
        if (TextUtils.isEmpty(otherPref.getBindCode().get())) {
            BindCodeActivity_.intent(this).start();
        }
    }

    // Returns false when there is no result intent.
    boolean onModifyContactMobileSuccess(Intent intent) {
        if (intent == null) return false;
        String mobile = intent.getStringExtra("mobile");
        // After a contact mobile has been added, this opens the login screen with login type 1 and
        // the new number, then closes the profile screen.
        LoginActivity_.intent(this).loginType(1).mobile(mobile).start();
        finish();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dropping cancelled results here means a cancelled gallery, camera or crop step simply
        // ends the avatar flow.
        if (resultCode == NO_RESULT_CODE) return;

        switch (requestCode) {
            case REQUEST_PICK_AVATAR:
                onPickAvatarResult(data);
                break;

            case REQUEST_CAPTURE_AVATAR:
                onCaptureAvatarResult(data);
                break;

            case REQUEST_CROP_AVATAR:
                // A crop result without a bitmap, or a mobile result without an intent, returns
                // early and skips the superclass call; every other handled result reaches
                // super.onActivityResult.
                if (!onCropAvatarResult(data)) return;
                break;

            case REQUEST_MODIFY_MOBILE:
                if (!onModifyContactMobileSuccess(data)) return;
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens right after the superclass setup, so the injected fields are ready
        // before onResume runs.
        super.onCreate(savedInstanceState);
        initActionBar();
    }

    @Override
    protected void onPause() {
        super.onPause();

        umAgent.endPageTracking(this, "ProfileActivity");

        // Pairs with the register call in onResume, so events posted while the screen is paused
        // are not delivered to it.
        bus.unregister(this);
    }

    void openMobileSettings() {
        // The statistic is recorded for every account, but only mid-tier accounts go on to a
        // screen.
        personalStat.recordInfoClick("contact_phone");

        if (accountManager.isMidTierAccount()) {
            // With no contact mobile, the add screen is opened for a result, which leads to the
            // re-login in onModifyContactMobileSuccess; with an existing number, the modify screen
            // opens without a result.
            if (TextUtils.isEmpty(accountPref.getContactMobile().get())) {
                activityHelper2.startActivityForResultWithSlide(this, ContactMobileActivity_.intent(this).get(), REQUEST_MODIFY_MOBILE);
            } else {
                activityHelper2.startActivityWithSlide(this, ModifyMobileActivity_.intent(this).get());
            }
        }
    }

    @Override
    protected void onResume() {
        // Every view is refilled from the preferences on each resume, so edits made in the
        // sub-screens show up on return.
        super.onResume();

        umAgent.startPageTracking(this, "ProfileActivity");

        bus.register(this);

        // Converts the stored id to text, for example 12345 becomes "12345".
        String userId = "" + String.valueOf(accountPref.getUserId().get());
        idText.setText(userId);

        nicknameText.setText(accountPref.getNickName().get());
        mobileText.setText(accountPref.getMobileNumber().get());

        String gender;
        // Gender codes 1, 2 and 3 map to male, female and organisation; any other value, including
        // 0, shows "not set".
        if (accountPref.getGender().get() == 1) {
            gender = getString(R.string.info_male);
        } else if (accountPref.getGender().get() == 2) {
            gender = getString(R.string.info_female);
        } else if (accountPref.getGender().get() == 3) {
            gender = getString(R.string.info_org);
        } else {
            gender = getString(R.string.info_not_set);
        }
        genderText.setText(gender);
        contactMobileText.setText(accountPref.getContactMobile().get());

        // Mid-tier accounts hide the login mobile and password rows; their number is handled
        // through the contact-mobile row instead.
        if (accountManager.isMidTierAccount()) {
            mobileRow.setVisibility(View.GONE);
            passwordRow.setVisibility(View.GONE);
        }

        if (accountPref.getHavePassword().get()) {
            passwordText.setText(getString(R.string.info_modify));
        } else {
            passwordText.setText(getString(R.string.info_set_password));
        }

        // For other accounts the avatar row gets the selector background and its arrow is made
        // invisible, which keeps its space in the layout.
        if (!accountManager.isMidTierAccount()) {
            avatarRow.setBackgroundResource(R.drawable.setting_item_selector);
            avatarArrow.setVisibility(View.INVISIBLE);
        }

        // The hint shows only while no contact mobile is stored.
        if (TextUtils.isEmpty(accountPref.getContactMobile().get())) {
            contactHintText.setVisibility(View.VISIBLE);
        } else {
            contactHintText.setVisibility(View.GONE);
        }

        if (accountPref.getBindShow().get()) {
            bindCodeRow.setVisibility(View.VISIBLE);
            // When a bind code exists, it is shown and the arrow is hidden; otherwise the row
            // keeps its text from the layout.
            if (!TextUtils.isEmpty(otherPref.getBindCode().get())){
                bindCodeText.setText(otherPref.getBindCode().get());
                bindCodeArrow.setVisibility(View.GONE);
            }
        } else {
            bindCodeRow.setVisibility(View.GONE);
        }

        refreshAvatar();
    }
}

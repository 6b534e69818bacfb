/*
 * Screen where the user binds a contact mobile number by confirming an SMS code. Tapping send code
 * checks the number, starts a 60-second button countdown and sends the SMS request on a background
 * thread. The confirm menu item checks the number and a 6-digit code, stores them in mobile and
 * code, and submits the bind in the background. Results come back through @UiThread handlers. A
 * conflict result opens a dialog, which may lead to a balance dialog and then a merge request.
 * mobile, code, bindResponse and the countdown state are shared across these threads and
 * callbacks.
 */
package com.solbetia.duobao.ui.account.profile.mobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.BaseResponse;
import com.solbetia.duobao.beans.BindPhoneResponse;
import com.solbetia.duobao.beans.login.SmsRequest;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.account.SmsHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.AlertDialogHelper;
import com.solbetia.duobao.ui.base.BaseActivity;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity( R.layout.activity_contact_mobile)
public class ContactMobileActivity extends BaseActivity {

    @Pref
    AccountPref_ accountPref;

    @ViewById
    AutoCompleteTextView mobileInput;

    @ViewById
    EditText codeInput;

    @Inject
    UmAgent umAgent;

    @ViewById
    ImageButton clearMobileButton;

    @ViewById
    ImageButton clearCodeButton;

    @ViewById
    Button sendCodeButton;

    @Inject
    UserInfoHttpHandler userInfoHandler;

    @Inject
    SmsHttpHandler smsHandler;

    /**
     * Last result of submitBind. It is written on a worker thread and read by onBindResult and by
     * the conflict dialog, which uses it to decide whether a balance confirmation is needed.
     */
    BindPhoneResponse bindResponse;

    @ViewById
    LinearLayout hintLayout;

    @ViewById
    TextView hintText;

    private Menu menu;

    /**
     * The number most recently accepted by send code or confirm. The bind, the merge, both dialogs
     * and the saved preference all use it.
     */
    String mobile;

    private String code;

    /**
     * Seconds left before send code becomes usable again.
     */
    int countdown;

    ProgressDialog progressDialog = null;

    Handler handler = new Handler();

    /**
     * True only between startCountdown and stopCountdown. It lets an edit to the number cancel a
     * running countdown.
     */
    boolean counting = false;

    private static final int SECOND_MS = 1000;

    /**
     * Runs once per second and updates the button label. Starting from 60, the sixtieth run
     * reaches 0 and calls stopCountdown; every earlier run schedules itself again.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            sendCodeButton.setText(String.format(getResources().getString(R.string.sent_counting), countdown));
            if(countdown == 0){
                stopCountdown();
            }else {
                handler.postDelayed(this, SECOND_MS);
            }
        }
    };

    void injectDependencies() {
        // Extends the application graph with this screen's module and fills the @Inject fields.
        // onCreate calls it, so umAgent is set before onResume uses it.
        MyApplicationLike.getInstance().getObjectGraph().plus(new ContactMobileActivityModule()).inject(this);
    }

    @UiThread
    void handleMergeResult(int ret){
        dismissProgress();
        if(ret == 1){
            // menu is still null if the options menu has not been created yet.
            if(menu != null){
                menu.findItem(R.id.menu_confirm).setVisible(false);
            }
            //merge success, save the mobile and show it
            accountPref.getContactMobile().put(mobile);
            hintLayout.setVisibility(View.VISIBLE);
            hintText.setText(String.format(getString(R.string.submit_mobile_hint), mobile));
        }else if(ret == -1){
            showToast(getString(R.string.error_concurrent_conflict));
        }else if(ret == -25){
            showToast(getString(R.string.mobile_already_exists2));
        }else{
            showToast(getString(R.string.network_error));
        }
    }

    @UiThread
    void onSmsResponse(BaseResponse resp, String mobile){
        // A null response counts as a failed send. The countdown stops so the user can request the
        // code again.
        if(resp == null){
            stopCountdown();
            showToast(getString(R.string.send_code_fail));
        }else if(resp.ret == 1){
            //ask focus on code
            codeInput.requestFocus();
        }else{
            stopCountdown();
            //handle error codes
            if(resp.ret == -20){
                showToast(getString(R.string.error_mobile_number_invalid));
            }else if(resp.ret == -21){
                showToast(getString(R.string.error_temporary_lock));
            }else if(resp.ret == -22){
                showToast(getString(R.string.sms_code_error_max));
            }else if(resp.ret == -23){
                showToast(getString(R.string.sms_code_error_min));
            }else if(resp.ret == -27){
                //号码已绑定其他账号
                showAccountConflictDialog();
            }else{
                //未定义错误
                showToast(getString(R.string.send_code_fail));
            }
        }
    }

    @Background
    void sendSms(SmsRequest request){
        //send sms request
        BaseResponse resp = smsHandler.sendSms(request);
        onSmsResponse(resp, request.mobile_number);
    }

    @UiThread
    void showToast(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * OK goes on to the merge request. Cancel only closes the dialog, leaving mobile and code as
     * they were.
     */
    void showBalanceDialog(final String mobile, int balance){
        hideKeyboard();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Html.fromHtml renders any markup in the formatted resource string.
        builder.setMessage(Html.fromHtml(String.format(
                getString(R.string.contact_mobile_conflict_msisdn), mobile, balance)));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                sendBindRequest();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        AlertDialog dialog = builder.create();
        AlertDialogHelper.tintButtons(dialog, this);
        dialog.show();
    }

    @AfterViews
    void initViews() {
    }

    @UiThread
    void showProgress(String msg){
        if(progressDialog == null){
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Click
    void onClearMobileClick(){
        mobileInput.setText("");
    }

    @Click
    void onClearCodeClick(){
        codeInput.setText("");
    }

    @AfterTextChange
    void onMobileTextChanged(){
        if(TextUtils.isEmpty(mobileInput.getEditableText().toString())){
            clearMobileButton.setVisibility(View.GONE);
        }else{
            clearMobileButton.setVisibility(View.VISIBLE);
        }
        // Changing the number during a countdown ends it, so a code can be requested for the new
        // number right away.
        if(counting){
            //modify mobile, stop waiting sms
            stopCountdown();
        }
    }

    @AfterTextChange
    void onCodeTextChanged(){
        if(TextUtils.isEmpty(codeInput.getEditableText().toString())){
            clearCodeButton.setVisibility(View.GONE);
        }else{
            clearCodeButton.setVisibility(View.VISIBLE);
        }
    }

    @Click
    void onSendCodeClick(){
        String mobile = mobileInput.getEditableText().toString();

        // The length must be exactly 11; for example, a 10-character entry is rejected. Characters
        // are not checked to be digits here.
        if(TextUtils.isEmpty(mobile) || mobile.length() != 11){
            showToast(getString(R.string.please_input_corrent_mobile));
        }else{
            // The saved contact mobile is the comparison value, so entering the number already
            // bound is refused before any request is made.
            if(mobile.equals(accountPref.getContactMobile().get())){
                //input the old mobile, prompt not to input the same
                showToast(getString(R.string.mobile_duplicated));
            }else {
                this.mobile = mobile;
                SmsRequest request = new SmsRequest();
                request.mobile_number = mobile;
                request.type = 7;
                // The countdown starts before the request returns. onSmsResponse stops it again on
                // any failure.
                startCountdown();
                sendSms(request);
            }
        }
    }

    @Background
    void submitBind(){
        showProgress(getString(R.string.binding));
        bindResponse = userInfoHandler.bindContactMobile(mobile, code);
        onBindResult();
    }

    @UiThread
    void onBindResult(){
        dismissProgress();
        // The countdown is cleared whatever the outcome, because the code has now been used.
        stopCountdown();
        if(bindResponse == null){
            showToast(getString(R.string.network_error));
        }else if( bindResponse.ret == 1){
            //bind success, save the mobile to pref and prompt user
            accountPref.getContactMobile().put(mobile);
            showToast(getString(R.string.bind_msisdn_success));
            finish();
        }else if( bindResponse.ret == -1){
            showToast(getString(R.string.error_concurrent_conflict));
        }else if(bindResponse.ret == -25){
            showToast(getString(R.string.mobile_already_exists2));
        }else if(bindResponse.ret == -51){
            // -51 gives the user the choice of merging accounts through the conflict dialog.
            showAccountConflictDialog();
        }else if(bindResponse.ret == -53){
            showToast(getString(R.string.invalidate_verify_code2));
        }else{
            // For an unrecognised code, the raw value is appended to the message.
            showToast(getString(R.string.network_error) + " " + bindResponse.ret);
        }
    }

    @Override
    public void navigateBack(){
        hideKeyboard();
        super.navigateBack();
    }

    void hideKeyboard(){
        // Uses the mobile field's window token; both inputs share that window, so this hides the
        // keyboard for either field.
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(mobileInput.getWindowToken(), 0);
    }

    void showKeyboard(){
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(mobileInput, InputMethodManager.SHOW_FORCED);
    }

    @Background
    void sendBindRequest(){
        showProgress(getString(R.string.binding));
        int ret = userInfoHandler.mergeProfile(mobile, code);
        handleMergeResult(ret);
    }

    @Click
    void onCancelClick(){
        finish();
    }

    void showAccountConflictDialog(){
        hideKeyboard();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Maps the stored account type to a display name for the message. Values other than 3, 4
        // and 5 leave it empty.
        int type = (Integer) accountPref.getType().get();
        String typeName = "";
        if(type == 3){
            typeName = "QQ";
        }else if(type == 4){
            typeName = "微博";
        }else if(type == 5){
            typeName = "微信";
        }
        builder.setMessage(Html.fromHtml(String.format(
                getString(R.string.contact_mobile_conflict_account), mobile, typeName)));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // A positive balance requires one more confirmation. A null bindResponse, as when
                // the dialog opens from the SMS -27 path before any bind, goes straight to the
                // merge.
                if(bindResponse != null && bindResponse.balance > 0){
                    showBalanceDialog(mobile, bindResponse.balance);
                }else{
                    sendBindRequest();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        AlertDialog dialog = builder.create();
        AlertDialogHelper.tintButtons(dialog, this);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bind_contact_mobile, menu);
        // The menu is kept so handleMergeResult can hide the confirm item.
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_confirm:
                //start confirm step
                String mobile = mobileInput.getEditableText().toString();

                if(TextUtils.isEmpty(mobile) || mobile.length() != 11){
                    showToast(getString(R.string.please_input_corrent_mobile));
                    break;
                }
                if(mobile.equals(accountPref.getContactMobile().get())){
                    //input the old mobile, prompt not to input the same
                    showToast(getString(R.string.mobile_duplicated2));
                    break;
                }
                String code = codeInput.getEditableText().toString();

                // The code must be exactly 6 characters.
                if(TextUtils.isEmpty(code) || code.length() != 6){
                    showToast(getString(R.string.please_input_corrent_code));
                    break;
                }

                this.mobile = mobile;
                this.code = code;
                submitBind();

                break;
            default:
                break;
        }
        // The superclass still sees every item, including confirm, after it has been handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page tracking that onResume started.
        umAgent.endPageTracking(this, "ContactMobileActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        umAgent.startPageTracking(this, "ContactMobileActivity");
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so the countdown cannot touch views after the activity is
        // destroyed.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    @UiThread
    void dismissProgress(){
        // Does nothing if showProgress has never run.
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }

    void startCountdown(){
        // The first tick is posted one second later. Calling this again without stopCountdown
        // would post a second task and make the count run twice as fast.
        counting = true;
        sendCodeButton.setEnabled(false);
        countdown = 60;
        sendCodeButton.setText(String.format(getResources().getString(R.string.sent_counting), countdown));
        sendCodeButton.setTextColor(getResources().getColor(R.color.text_button_text_color_disabled));
        handler.postDelayed(countdownTask, SECOND_MS);
    }

    void stopCountdown(){
        // Calling this with no countdown running just resets the button, since removing an absent
        // callback has no effect.
        counting = false;
        handler.removeCallbacks(countdownTask);
        sendCodeButton.setEnabled(true);
        sendCodeButton.setText(getString(R.string.send_code));
        sendCodeButton.setTextColor(getResources().getColor(R.color.text_button_text_color));
    }
}

/*
 * Activity that shows an image popup described by the data extra, unless its conditions say to
 * skip it. Once the views are bound, setupPopup either finishes at once, or reports the show,
 * loads data.image into adImageView and stores data.key as the last popup key. Tapping the image
 * opens data.link, reports a click and finishes. The close view finishes with a forward
 * transition. Injected helpers come from the application graph in onCreate.
 */
package com.solbetia.duobao.ui.prize;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.ExImageLoader;
import com.solbetia.duobao.base.OpenLinkHelper;
import com.solbetia.duobao.beans.PopupDialogResponse;
import com.solbetia.duobao.beans.td.actions.TDDeviceActions;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.prefs.OtherPref_;

import dagger.Lazy;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;

@WindowFeature(Window.FEATURE_NO_TITLE)
@EActivity(R.layout.activity_popup_dialog)
public class PopupDialogActivity extends FragmentActivity {

    @Inject
    Lazy<OpenLinkHelper> openLinkHelper;

    @Inject
    public AccountManagerHelper accountManager;

    @Inject
    TdSend tdSend;

    @Pref
    OtherPref_ otherPref;

    @ViewById
    ImageView adImageView;

    @ViewById
    ImageView closeImageView;

    /**
     * Must be supplied, because setupPopup and both click handlers read its fields without a null
     * check.
     */
    @Extra
    PopupDialogResponse.Data data;

    /**
     * Created directly rather than injected, unlike the other helpers.
     */
    private ActivityHelper activityHelper = new ActivityHelper();

    @Click
    public void onAdClick(){
        // openLinkHelper.get() creates or returns the lazily injected helper on first use.
        openLinkHelper.get().openLink(data.link);
        tdSend.sendBannerLong(TDDeviceActions.ACTION_TD_POP_DIALOG_CLICK, data.key);
        finish();
    }

    @Click
    public void onCloseClick(){
        this.activityHelper.finishWithForwardTransition(this);
    }

    @AfterViews
    public void setupPopup(){

        Log.i("message","need_login=" + data.need_login);
        Log.i("message","isLogin=" + accountManager.hasBalance());
        Log.i("message","Prize=" + otherPref.getShowPrizeDialogActivity().get());
        Log.i("message","Guide=" + otherPref.getShowGenderGuideActivity().get());
        Log.i("message","Update=" + otherPref.getShowUpdateActivity().get());

        // The popup is skipped when login is required and accountManager.hasBalance() is false, or
        // when any of the three preference flags is true. For example, need_login=false with all
        // flags false shows it. Returning right after finish keeps the show event and the stored
        // key from being recorded.
        if((data.need_login && !accountManager.hasBalance())||
                otherPref.getShowPrizeDialogActivity().get() ||
                otherPref.getShowGenderGuideActivity().get() ||
                otherPref.getShowUpdateActivity().get()){
            finish();
            return;
        }

        tdSend.sendBannerLong(TDDeviceActions.ACTION_TD_POP_DIALOG_SHOW, data.key);

        ExImageLoader.getInstance().displayImage(data.image,adImageView,null);
        // The key is stored only after the popup is shown, so a skipped popup leaves the previous
        // value in place.
        otherPref.getLastPopupDialogKey().put(data.key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplicationLike.getInstance().getObjectGraph().plus(new PopupDialogActivityModule()).inject(this);
    }
}

/*
 * Bridges a web page's JavaScript to the native app: each @JavascriptInterface method turns a page
 * call into a native action, such as starting a screen, posting an event on the main-thread bus,
 * starting a DBService_ task, or showing a dialog or toast. Results go back to the page through
 * h5Callback, which posts a javascript: URL naming a webapi function to the WebView's thread. The
 * helper objects are fetched once from the application's object graph in the constructor and
 * shared by every bridge method. The RC_ constants are the request codes passed to screens started
 * for a result.
 */
package com.solbetia.duobao.ui.h5;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.plus.PlusShare;
import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.OtherPrefHelper;
import com.solbetia.duobao.R;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.base.ClipboardManagerUtil;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.goods.GoodsItem;
import com.solbetia.duobao.beans.user.UserAccount;
import com.solbetia.duobao.components.H5ShowCartEvent;
import com.solbetia.duobao.components.H5ShowCustomMenuEvent;
import com.solbetia.duobao.components.H5TitleEvent;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.components.otto.RechargePayEvent;
import com.solbetia.duobao.components.otto.ShakeEvent;
import com.solbetia.duobao.components.otto.ShowWebPayResultEvent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.service.DBService_;
import com.solbetia.duobao.ui.account.login.LoginActivity_;
import com.solbetia.duobao.ui.account.login.facebook.FacebookShareActivity_;
import com.solbetia.duobao.ui.account.recharge.ReChargeActivity_;
import com.solbetia.duobao.ui.account.register.RegisterActivity_;
import com.solbetia.duobao.ui.detail.GoodsDetailActivity_;
import com.solbetia.duobao.ui.main.MainActivity_;
import com.solbetia.duobao.ui.ship.ShipAddressActivity_;
import com.solbetia.duobao.ui.ship.edit.AddressEditActivity_;
import com.solbetia.duobao.ui.ship.share.AddShareActivity_;
import com.solbetia.duobao.ui.ship.virtualedit.VirtualAddressEditActivity_;
import com.solbetia.duobao.ui.views.SandWebView;
import com.garlator.sharelogin.base.share.ShareContentWebPage;
import com.garlator.sharelogin.base.share.ShareListener;
import com.garlator.sharelogin.qq.QQShareManager;
import com.garlator.sharelogin.wechat.WeChatShareManager;

import org.apache.log4j.Logger;

public class DBaoWebViewJavaScriptInterface extends KeepMember {

  public static final String NAME = "android";
  static final Logger logger = Logger.getLogger("DBaoWebViewJavaScriptInterface");
  /**
   * Request codes used by the address-list, address-add, virtual-address and add-share methods
   * below; each value is distinct from the others.
   */
  public static final int RC_ADDRESS_LIST = 120;
  public static final int RC_ADDRESS_ADD = 121;
  public static final int RC_VIRTUAL_ADDRESS = 122;
  public static final int RC_ADD_SHARE = 123;
  Activity mActivity;
  SandWebView webView;

  AccountManagerHelper mManagerHelper;
  OtherPrefHelper mOtherPrefHelper;
  CartHelper mCartHelper;
  BaseUrls mBaseUrls;

  /**
   * Keeps the activity, which is the context for intents, dialogs and finish(), and the WebView
   * that callbacks load into; the four helpers come from MyApplicationLike's object graph, so the
   * application must be set up before an instance is built.
   */
  public DBaoWebViewJavaScriptInterface(Activity activity, SandWebView webView) {
    this.mActivity = activity;
    this.webView = webView;
    mManagerHelper = MyApplicationLike.getInstance().getObjectGraph().get(AccountManagerHelper
        .class);
    mOtherPrefHelper = MyApplicationLike.getInstance().getObjectGraph().get(OtherPrefHelper.class);
    mCartHelper = MyApplicationLike.getInstance().getObjectGraph().get(CartHelper.class);
    mBaseUrls = MyApplicationLike.getInstance().getObjectGraph().get(BaseUrls.class);
  }

  /**
   * Shared by weChatShare and qqShare; each share outcome calls a matching webapi function in the
   * page.
   */
  ShareListener mShareListener = new ShareListener() {
    @Override
    public void onComplete() {
      logger.debug("onComplete");
      h5Callback("javascript:webapi.bonusShareComplete()");
    }

    @Override
    public void onCancel() {
      logger.debug("onCancel");
      h5Callback("javascript:webapi.bonusShareCancel()");
    }

    @Override
    public void onError(String result) {
      logger.debug("onError " + result);
      // escape the message so it stays inside the quoted javascript argument
      String escaped = String.valueOf(result).replace("\\", "\\\\").replace("'", "\\'")
          .replace("\n", "\\n").replace("\r", "\\r");
      // For a result of it's, the page receives webapi.bonusShareError('it\'s'); a null result
      // becomes the text null through String.valueOf.
      String url = "javascript:webapi.bonusShareError('" + escaped + "')";
      h5Callback(url);
    }
  };

  /**
   * Check the device to make sure it has the Google Play Services APK. If it
   * doesn't, show a toast or, when the error can be resolved by the user,
   * the Google Play Services error dialog.
   */
  private boolean checkPlayServices() {
    GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
    boolean checkPlayed = false;
    int resultCode = apiAvailability.isGooglePlayServicesAvailable(mActivity);
    // Returns true only for SUCCESS; any other code shows exactly one message and returns false,
    // and a user-resolvable error gets the library's dialog under request code 9000.
    if (resultCode != ConnectionResult.SUCCESS) {
      if (resultCode == 9) {
        Toast.makeText(mActivity, mActivity.getString(R.string
            .h5_play_service_not_support), Toast.LENGTH_SHORT).show();
      } else if (apiAvailability.isUserResolvableError(resultCode)) {
        apiAvailability.getErrorDialog(mActivity, resultCode, 9000).show();
      } else {
        Toast.makeText(mActivity, "playservices_unrecoverable", Toast.LENGTH_SHORT).show();
      }
    } else {
      checkPlayed = true;
    }
    return checkPlayed;
  }

  /**
   * Bridge methods run on a WebView background thread, while loadUrl must run on the WebView's own
   * thread, so the URL is posted to it rather than loaded here.
   */
  final void h5Callback(final String url) {
    webView.post(new Runnable() {
      @Override
      public void run() {
        webView.loadUrl(url);
      }
    });
  }

  @JavascriptInterface
  public void setTitle(String title) {
    // Posting on the main-thread bus lets subscribers update views without this background thread
    // touching them.
    BusProvider.INSTANCE.getMainThreadBus().post(new H5TitleEvent(title, true));
  }

  @JavascriptInterface
  public void showCart() {
    BusProvider.INSTANCE.getMainThreadBus().post(new H5ShowCartEvent());
  }

  @JavascriptInterface
  public void showMenuText(String title, String menuUrl) {
    H5ShowCustomMenuEvent showCustomMenuEvent = new H5ShowCustomMenuEvent();
    showCustomMenuEvent.menuName = title;
    showCustomMenuEvent.menuUrl = menuUrl;
    BusProvider.INSTANCE.getMainThreadBus().post(showCustomMenuEvent);
  }

  @JavascriptInterface
  public void startWebActivity(String url, String title, int backType) {
    // A backType of 1 goes back within the WebView when it has history; with no history, or any
    // other backType, a new DBWebActivity_ opens the url instead.
    if (backType == 1 && webView.canGoBack()) {
      webView.goBack();
    } else {
      DBWebActivity_.createIntentBuilder(mActivity).url(url).title(title).start();
      mActivity.overridePendingTransition(R.anim.slide_to_left_in, 0);
    }
  }

  @JavascriptInterface
  public void startCartActivity() {
    // Opens MainActivity_ on tab index 3; startMainActivity uses index 0 and
    // startUserCenterActivity index 4.
    MainActivity_.intentBuilder(mActivity).tabIndex(3).start();
    mActivity.overridePendingTransition(0, R.anim.fade_out_nochange);
  }

  @JavascriptInterface
  public void startMainActivity() {
    MainActivity_.intentBuilder(mActivity).tabIndex(0).start();
    mActivity.overridePendingTransition(R.anim.slide_to_left_in, 0);
    // This is the bridge method below, so the hosting activity closes after the main screen has
    // been started.
    finish();
  }

  @JavascriptInterface
  public void startUserCenterActivity() {
    Log.i("DBaoWebView", "startUserCenterActivity");
    MainActivity_.intentBuilder(mActivity).tabIndex(4).start();
    mActivity.overridePendingTransition(R.anim.slide_to_left_in, 0);
  }

  @JavascriptInterface
  public void startGoodsDetailActivity(int goodsId, int periodId) {
    GoodsDetailActivity_.intentBuilder(mActivity).goodsId(goodsId).goodsPeriod(periodId).start();
    mActivity.overridePendingTransition(R.anim.slide_to_left_in, 0);
  }

  @JavascriptInterface
  public void chargeComplete(int chargeId) {
    Log.i("DBaoWebView", "chargeComplete");
    // The charge id is handed on through the bus, then the hosting activity closes.
    BusProvider.INSTANCE.getMainThreadBus().post(new RechargePayEvent(chargeId));
    mActivity.finish();
  }

  @JavascriptInterface
  public void getLogisticsInfo(String name, String position, int pkgID) {
    // The lookup runs in DBService_, so the bridge thread returns at once and the page gets no
    // return value.
    DBService_.intent(mActivity).getLogisticsInfo(name, position, pkgID).start();
  }

  @JavascriptInterface
  public void startRegisterActivity(int type) {
    RegisterActivity_.intent(mActivity).type(type).start();
  }

  @JavascriptInterface
  public void clipboard(String txt) {
    ClipboardManagerUtil.copyText(txt, mActivity);
  }

  @JavascriptInterface
  public void showWebPayResult(int status) {
    Log.i("DBaoWebView", "showWebPayResult");
    // Posts the result event and closes the hosting activity, the same sequence as chargeComplete.
    BusProvider.INSTANCE.getMainThreadBus().post(new ShowWebPayResultEvent());
    mActivity.finish();
  }

  @JavascriptInterface
  public void saveImageToAlbum(String url) {

    // The download runs in DBService_, so this call returns before the image is saved.
    DBService_.intent(mActivity).downloadImage(url).start();
  }

  @JavascriptInterface
  public String getUserInfo() {
    UserAccount account = new UserAccount();
    // Any address can be opened here: only the app's own pages get the account.
    String page = webView.pageUrl;
    String own = Uri.parse(mBaseUrls.getH5BaseUrl()).getAuthority();
    // A null page URL, or a page whose authority (host, port and any user info) differs from the
    // H5 base URL's, gets the JSON of an empty UserAccount.
    if (page == null || !TextUtils.equals(Uri.parse(page).getAuthority(), own)) {
      return account.toJson();
    }

    AccountPref_ prefs = mManagerHelper.getPrefs();
    account.userid = prefs.getUserId().get();
    account.token = prefs.getToken().get();
    account.avatar = prefs.getAvatar().get();
    return account.toJson();
  }

  @JavascriptInterface
  public void startLoginActivity() {
    LoginActivity_.intent(mActivity).start();
    mActivity.overridePendingTransition(R.anim.slide_to_left_in, 0);
  }

  @JavascriptInterface
  public void startReChargeActivity(int chargeType, String payType) {
    // When hasBalance is true, the recharge screen opens with chargeType as its source and payType
    // as its origin; otherwise the login screen opens, and neither path sets a transition.
    if (mManagerHelper.hasBalance()) {

      ReChargeActivity_.intent(mActivity).sourceType(chargeType).chargeFrom(payType).start();
    } else {
      LoginActivity_.intent(mActivity).start();
    }
  }

  @JavascriptInterface
  public void toast(final String txt) {
    // Toast must be shown from a looper thread, so the call is moved onto the activity's UI
    // thread.
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(mActivity, txt, Toast.LENGTH_SHORT).show();
      }
    });
  }

  @JavascriptInterface
  public void showAlert(String title, String message, final String functionName) {
    showAlertDialog(title, message, functionName);
  }

  @JavascriptInterface
  public void confirm(String message, String functionName) {
    // Uses the fixed dialog title resource; otherwise identical to showAlert.
    String title = mActivity.getString(R.string.alert_dialog_title);
    showAlertDialog(title, message, functionName);
  }

  /**
   * The message is parsed as HTML; OK calls the named page function, so a functionName of onOk
   * gives javascript:webapi.onOk(), while Cancel only dismisses the dialog and gives no callback.
   */
  void showAlertDialog(String title, String message, final String functionName) {

    AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
    alertDialog.setTitle(title);
    alertDialog.setMessage(Html.fromHtml(message));
    alertDialog.setPositiveButton(mActivity.getString(R.string.ok), new DialogInterface
        .OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        String url = "javascript:webapi." + functionName + "()";
        h5Callback(url);
      }
    });
    alertDialog.setNegativeButton(mActivity.getString(R.string.cancel), null);
    alertDialog.create().show();
  }

  @JavascriptInterface
  public void finish() {
    mActivity.finish();
  }

  @JavascriptInterface
  public void startShakePhone() {
    // startShakePhone posts ShakeEvent(0) and endShakePhone posts ShakeEvent(1); subscribers tell
    // the two apart by that value.
    BusProvider.INSTANCE.getMainThreadBus().post(new ShakeEvent(0));
  }

  @JavascriptInterface
  public void endShakePhone() {
    BusProvider.INSTANCE.getMainThreadBus().post(new ShakeEvent(1));
  }

  @JavascriptInterface
  public void startInvitePrentice() {

    // Stores 1 as the invite state in the other-preferences store and does nothing else.
    mOtherPrefHelper.getPrefs().getInviteState().put(1);
  }

  @JavascriptInterface
  public void emailShare(String subject, String sendText, String[] address, String[] ccAddress) {
    // ACTION_SENDTO with a bare mailto: URI offers only apps that handle mailto links; sendText is
    // converted from HTML to styled text, and any exception, such as having no app to handle the
    // intent, is dropped without telling the page.
    Intent intent = new Intent(Intent.ACTION_SENDTO);

    try {
      intent.setData(Uri.parse("mailto:"));
      intent.putExtra(Intent.EXTRA_SUBJECT, subject);
      intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(sendText));
      intent.putExtra(Intent.EXTRA_EMAIL, address);
      intent.putExtra(Intent.EXTRA_CC, ccAddress);
      mActivity.startActivity(intent);
    } catch (Exception e) {
    }

  }

  @JavascriptInterface
  public void addToCart(String jsonStr) {

    // An empty or null jsonStr is ignored; a parse failure is printed and leaves the cart
    // unchanged.
    if (!TextUtils.isEmpty(jsonStr)) {
      try {
        GoodsItem item = Jsoner.getInstance().fromJson(jsonStr, GoodsItem.class);
        mCartHelper.addToCart(item);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @JavascriptInterface
  public void startAddressListActivity(int goodsCount, int goodsId, int source) {
    // goodsCount is passed to withGoodsPeriod, and the screen is marked as opened from a win
    // record; its reply comes back under RC_ADDRESS_LIST.
    ShipAddressActivity_.newIntentBuilder(mActivity).withGoodsPeriod(goodsCount).withGoodsId(goodsId)
        .withIsFromWinRecord(true).startForResult(RC_ADDRESS_LIST);
  }

  @JavascriptInterface
  public void startAddAddressActivity(int goodsCount, int source) {

    AddressEditActivity_.intent(mActivity).setGoodsPeriod(goodsCount)
        .setFromWinRecord(true).startForResult(RC_ADDRESS_ADD);
  }

  @JavascriptInterface
  public void startEditVirtualAddressListActivity(String addressId, String realName, String
      mobile, int id) {
    // The screen receives id as its address id and mobile as its phone, and returns its result
    // under RC_VIRTUAL_ADDRESS.
    VirtualAddressEditActivity_.intent(mActivity).addressId(id)
        .phone(mobile)
        .returnResult(true).startForResult(RC_VIRTUAL_ADDRESS);
  }

  @JavascriptInterface
  public void startAddShareActivity(String periodIds) {
    AddShareActivity_.intentBuilder(mActivity).periodIds(periodIds).startForResult(RC_ADD_SHARE);
  }

  @JavascriptInterface
  public void checkAppInstallation(String packName) {
    boolean result = false;
    try {
      // getPackageInfo throws when the package is not installed, which leaves result false; in
      // either case the page receives checkAppInstallationResult(true) or
      // checkAppInstallationResult(false).
      PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(packName, 0);
      if (packageInfo != null) {
        result = true;
      }
    } catch (Exception e) {
    }
    String url = "javascript:webapi.checkAppInstallationResult(" + result + ")";
    logger.debug(" checkAppInstallation " + url);

    h5Callback(url);
  }

  @JavascriptInterface
  public void facebookShare(String title, String weiboTxt, String url, String imagerUrl) {
    try {
      // Any exception while starting the share screen is dropped, and the page gets no callback.
      FacebookShareActivity_.newIntent(mActivity).title(title).weiboTxt(weiboTxt)
          .imagerUrl(imagerUrl).url(url).start();
    } catch (Exception e) {
    }
  }

  @JavascriptInterface
  public void googleShare(String url) {
    try {

      // Nothing is shared unless checkPlayServices returns true; the PlusShare intent carries url
      // as plain text and is started with request code 0, and any exception is dropped.
      if (checkPlayServices()) {
        Intent shareIntent = new PlusShare
            .Builder(mActivity)
            .setType("text/plain")
            .setContentUrl(Uri.parse(url))
            .getIntent();
        mActivity.startActivityForResult(shareIntent, 0);
      }
    } catch (Exception e) {
    }
  }

  @JavascriptInterface
  public void weChatShare(String title, String weiboTxt, String url, String imagerUrl, int type) {
    // A new share manager is built on each call, type is passed through unchanged, and the outcome
    // reaches the page through mShareListener's webapi callbacks.
    ShareContentWebPage contentWebPage = new ShareContentWebPage(title, weiboTxt, url, imagerUrl);
    WeChatShareManager weChatShareManager = new WeChatShareManager(mActivity);
    weChatShareManager.share(contentWebPage, type, mShareListener);
  }

  @JavascriptInterface
  public void qqShare(String title, String weiboTxt, String url, String imagerUrl, int type) {
    ShareContentWebPage contentWebPage = new ShareContentWebPage(title, weiboTxt, url, imagerUrl);
    // Same flow as weChatShare, using the QQ share manager with the same shared listener.
    QQShareManager qqShareManager = new QQShareManager(mActivity);
    qqShareManager.share(contentWebPage, type, mShareListener);
  }

}

/*
 * Starts mobile payments through WeChat, Alipay and the SwiftPass plugin, using argument strings
 * packed into a URL and separated by ";;;". The WeChat paths share one lazily created IWXAPI,
 * refuse to continue when WeChat is missing or too old, and then send a PayReq. That request is
 * either signed here with MD5 and API_KEY or carries a sign supplied by the server. The Alipay
 * paths run PayTask on a new thread and post its raw result string to the caller's Handler as a
 * message with what = 1.
 */
package com.solbetia.duobao.base.payutil;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.solbetia.duobao.R;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PayHelperManager {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    static final String API_KEY = "YOUR_WECHAT_API_KEY";

    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILURE = 0;
    public static final int RESULT_ERROR = -1;
    public static final int RESULT_ERROR_PARAM = -2;

    /**
     * Created once and then kept; a later initWxApi call with another context replaces only the
     * context field.
     */
    private IWXAPI wxApi = null;
    private Context context = null;

    /**
     * Joins the pairs in list order as name=value&, appends key=API_KEY and upper-cases the MD5
     * result. For example, appid=A and noncestr=N give the input "appid=A&noncestr=N&key="
     * followed by API_KEY.
     */
    private String signParams(List<NameValuePair> params) {
        final StringBuilder sb = new StringBuilder( );

        for(int i=0;i< params.size(); ++i ) {
            sb.append(params.get(i).getName( ));
            sb.append('=');
            sb.append(params.get(i).getValue( ));
            sb.append('&');
        }
        sb.append("key=");
        sb.append(API_KEY);

        String appSign = TbSecurityUtil.md5(sb.toString()).toUpperCase();
        Log.e("orion md5",appSign);
        return appSign;
    }

    public void initWxApi(Context activity) {
        context = activity;
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, APP_ID, true);
        }

    }

    // normal weixin pay
    public void payWeixin(String url, Activity activity) {
        // Builds and signs the request locally from five URL arguments.
        if (wxApi == null) {
            initWxApi(activity);
        }
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(activity, activity.getString(R.string.wechat_not_install_tips), Toast.LENGTH_SHORT).show();
            return;
        } else if (wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            Toast.makeText(activity, activity.getString(R.string.wechat_app_not_support_api), Toast.LENGTH_SHORT).show();
            return;
        }
        // Text after "wxpay?" such as "a;;;b;;;c;;;d;;;e" becomes partnerId a, prepayId b, package
        // c, nonce d and timestamp e. A URL without "wxpay?" or with fewer than five parts throws
        // ArrayIndexOutOfBoundsException.
        String[] payArgs = url.split("wxpay\\?")[1].split(";;;");
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = payArgs[0];
        req.prepayId = payArgs[1];
        req.packageValue = payArgs[2];
        req.nonceStr = payArgs[3];
        req.timeStamp = payArgs[4];

        // The pairs are added in ascending key order, and signParams keeps list order, so
        // reordering these lines changes the signature.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
        req.sign = signParams(signParams);
        boolean result =  wxApi.sendReq(req);
        // The send result is only logged; the signature is computed a second time just for this
        // log line.
        Log.d("PayHelperManager", "result:" + result + "," + signParams(signParams));
    }


    /**
     * PayTask.pay blocks until the payment finishes, so it runs on a new thread. If it throws, the
     * exception is printed and the handler receives no message.
     */
    public void payAlipay(String url,Activity activity,Handler handler){
        Runnable payRunnable = new Runnable(){
            @Override
            public void run() {
                try {
                    String result = new PayTask(activity).pay(url, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }catch (Exception x){
                    x.printStackTrace();
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // pay wechat with sign
    public void payWeixinV2(String url, Activity activity) {
        // The server supplies both the sign (index 5) and the app id (index 6), so nothing is
        // signed locally. At least seven parts are required, for example
        // "a;;;b;;;c;;;d;;;e;;;s;;;id".
        if (wxApi == null) {
            initWxApi(activity);
        }

        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(activity, activity.getString(R.string.wechat_not_install_tips), Toast.LENGTH_SHORT).show();
            return;
        } else if (wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            Toast.makeText(activity, activity.getString(R.string.wechat_app_not_support_api), Toast.LENGTH_SHORT).show();
            return;
        }
        String[] payArgs = url.split("wxpay\\?")[1].split(";;;");
        if (payArgs.length < 7) {
            Log.d("PayHelperManager", "weixinPay2 param error (<7)");
            return;
        }
        PayReq req = new PayReq();
        req.appId = payArgs[6];
        req.partnerId = payArgs[0];
        req.prepayId = payArgs[1];
        req.packageValue = payArgs[2];
        req.nonceStr = payArgs[3];
        req.timeStamp = payArgs[4];
        req.sign = payArgs[5];
        // Registers the app id taken from the URL before sending, because it may differ from the
        // APP_ID used when wxApi was created.
        wxApi.registerApp(req.appId);
        wxApi.sendReq(req);
    }


    // pay alipay with sign
    public void payAlipayWithSign(String url,final Activity activity,final Handler handler){
        // The text after "alipay?" becomes the order string, which is then signed by
        // TbAliPayHelper.
        final String orderInfo = TbAliPayHelper.buildOrderInfo(url.split("alipay\\?")[1]);
        String sign = TbAliPayHelper.signOrder(orderInfo);
            // 仅需对sign做URL编码
            try {
                // Only the sign is URL-encoded; if encoding throws, the unencoded sign is used.
                sign = URLEncoder.encode(sign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The final string is the order info, then &sign="…", then the sign type from
            // TbAliPayHelper.
            final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                    + TbAliPayHelper.getSignType();
            Runnable payRunnable = new Runnable(){
                @Override
                public void run() {
                    try {
                        String result = new PayTask(activity).pay(payInfo, true);
                        Log.d("支付宝",result);

                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        handler.sendMessage(msg);

                    }catch (Exception x){
                        x.printStackTrace();
                    }
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
    }

    /**
     * Requires wxApi to be set by initWxApi or by an earlier WeChat payment call before this
     * method runs.
     */
    public void payWithSwiftpass(String url,Activity activity){
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(activity, activity.getString(R.string.wechat_not_install_tips), Toast.LENGTH_SHORT).show();
            return;
        }
        if (wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            Toast.makeText(activity, activity.getString(R.string.wechat_app_not_support_api), Toast.LENGTH_SHORT).show();
            return;
        }
        // The argument string has no "wxpay?" prefix: index 0 is the token id and index 1 is the
        // app id. The trade type is always the WeChat app type.
        String[] payArgs = url.split(";;;");
        RequestMsg msg = new RequestMsg();
        msg.setTokenId(payArgs[0]);
        msg.setTradeType(MainApplication.WX_APP_TYPE);
        msg.setAppId(payArgs[1]);
        PayPlugin.unifiedAppPay(activity, msg);
    }
}

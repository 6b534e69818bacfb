package com.solbetia.duobao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.solbetia.duobao.R;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.components.otto.WXPayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "onPayFinish, errCode = " + baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == -1) {
                Toast.makeText(this, getString(R.string.wechat_pay_fail_text) ,Toast.LENGTH_SHORT).show();
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_OK || baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {

            } else {
                Toast.makeText(this, getString(R.string.wechat_pay_unknow_text), Toast.LENGTH_SHORT).show();
            }

            //发送支付结果事件
            WXPayResultEvent event = new WXPayResultEvent();
            event.resultCode = baseResp.errCode;
            BusProvider.INSTANCE.getMainThreadBus().post(event);
            finish();
        }
    }
}

package com.solbetia.duobao.components.otto;

/**
 * 微信支付结果 (BaseResp.errCode)
 */
public class WXPayResultEvent {
    public int resultCode;
}

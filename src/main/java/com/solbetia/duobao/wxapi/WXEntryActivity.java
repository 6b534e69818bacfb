package com.solbetia.duobao.wxapi;

import com.garlator.sharelogin.wechat.WeChatHandlerActivity;

public class WXEntryActivity extends WeChatHandlerActivity {
}

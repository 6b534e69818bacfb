package com.switfpass.pay;

/**
 * Stand-in for SwiftPass's SDK (no registry serves it): the trade type the app hands to
 * PayPlugin.
 */
public class MainApplication {
    public static final String WX_APP_TYPE = "pay.weixin.app";
}

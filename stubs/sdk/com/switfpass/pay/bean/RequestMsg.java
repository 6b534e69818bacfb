package com.switfpass.pay.bean;

/**
 * Stand-in for SwiftPass's SDK (no registry serves it): one pay request, as the app fills it.
 */
public class RequestMsg {
    private String tokenId;
    private String tradeType;
    private String appId;

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}

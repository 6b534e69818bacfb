/*
 * Stand-in for Qiniu's storage SDK: the served 7.0.1.1 uploads only to its maker's hosts, so this one
 * puts the bytes to the storage host of the app's server (system property duobao.server).
 */
package com.qiniu.android.http;

/**
 * How an upload ended: the HTTP status (negative for a failure before any answer), the host's
 * request id and an error text.
 */
public final class ResponseInfo {
    public final int statusCode;
    public final String reqId;
    public final String xlog;
    public final String error;

    public ResponseInfo(int statusCode, String reqId, String xlog, String error) {
        this.statusCode = statusCode;
        this.reqId = reqId;
        this.xlog = xlog;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null && reqId != null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo:" + statusCode + ", reqId:" + reqId + ", error:" + error + "}";
    }
}

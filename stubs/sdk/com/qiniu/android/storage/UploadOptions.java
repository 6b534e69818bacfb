/*
 * Stand-in for Qiniu's storage SDK: the served 7.0.1.1 uploads only to its maker's hosts, so this one
 * puts the bytes to the storage host of the app's server (system property duobao.server).
 */
package com.qiniu.android.storage;

/**
 * Extra upload settings; none are used here.
 */
public final class UploadOptions {
}

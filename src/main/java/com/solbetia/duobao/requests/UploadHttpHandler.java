/*
 * Requests upload authorisations from the app's server and sends a bitmap to Qiniu cloud storage
 * with the key and token that an authorisation returns. fetchAuthList and fetchAuth each post a
 * JSON request bean to a per-user URL built from the account prefs' user id and token. They parse
 * the reply and return null on an empty reply or any exception. uploadImage takes a fetched
 * AuthResponse, encodes the bitmap as PNG and uploads it asynchronously. Success and failure both
 * end as an AvatarUploadResultEvent posted on the main-thread bus rather than as a return value.
 */
package com.solbetia.duobao.requests;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.upload.AuthListRequest;
import com.solbetia.duobao.beans.upload.AuthListResponse;
import com.solbetia.duobao.beans.upload.AuthRequest;
import com.solbetia.duobao.beans.upload.AuthResponse;
import com.solbetia.duobao.components.otto.AvatarUploadResultEvent;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.prefs.AccountPref_;
import com.solbetia.duobao.requests.helper.HttpHelper;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.json.JSONObject;

public class UploadHttpHandler {

    static final Logger logger = Logger.getLogger("UploadHttpHandler");

    @Inject
    BaseUrls baseUrls;

    @Inject
    HttpHelper httpHelper;

    @Inject
    AccountManagerHelper accountManagerHelper;

    @Inject
    Context context;

    public UploadHttpHandler() {
    }

    /**
     * The "[id]" placeholder in the share-upload auth URL becomes the stored user id, and the
     * stored token is appended as a query parameter. For example, "x/[id]/auth" with user id 42
     * and token abc gives "x/42/auth?token=abc".
     */
    public AuthListResponse fetchAuthList(final AuthListRequest requestBean) {
        AuthListResponse authListResponse = null;
        try {
            String requestBeanJsonStr = requestBean.toJson();
            final AccountPref_ prefs = accountManagerHelper.getPrefs();
            String requestUrl = baseUrls.getShareUploadAuthUrl().replace("[id]", Integer.toString(prefs.getUserId().get())) + "?token=" + prefs.getToken().get();
            String responseStr = httpHelper.postJson(requestUrl, requestBeanJsonStr, 10 * 1000, -1l);
            if (!TextUtils.isEmpty(responseStr)) {
                authListResponse = Jsoner.getInstance().fromJson(responseStr, AuthListResponse.class);
            }
        } catch (Exception e) {
        }
        // A null result covers a thrown exception, an empty reply and a parse failure alike, so
        // callers cannot tell these cases apart.
        return authListResponse;
    }

    /**
     * Follows the same flow as fetchAuthList but uses the upload auth URL and parses the reply as
     * AuthResponse, whose key and token are what uploadImage needs.
     */
    public AuthResponse fetchAuth(final AuthRequest requestBean) {
        AuthResponse authResponse = null;
        try {
            String requestBeanJsonStr = requestBean.toJson();
            final AccountPref_ prefs = accountManagerHelper.getPrefs();
            String requestUrl = baseUrls.getUploadAuthUrl().replace("[id]", Integer.toString(prefs.getUserId().get())) + "?token=" + prefs.getToken().get();
            String responseStr = httpHelper.postJson(requestUrl, requestBeanJsonStr, 10 * 1000, -1l);
            if (!TextUtils.isEmpty(responseStr)) {
                authResponse = Jsoner.getInstance().fromJson(responseStr, AuthResponse.class);
            }
        } catch (Exception e) {
        }
        return authResponse;
    }

    public void uploadImage(Bitmap bitmap, AuthResponse authResponse) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value of 100 here; the byte array
            // holds the whole encoded image in memory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            byte[] data = outputStream.toByteArray();
            // formatFileSize needs the injected context, which is why this handler takes a Context
            // at all.
            logger.debug("image size " + Formatter.formatFileSize(context, data.length));
            //创建上传对象
            UploadManager uploadManager = new UploadManager();
            // put returns at once; complete runs later with the storage key and a ResponseInfo.
            // The trailing null leaves the upload options at their defaults.
            uploadManager.put(data, authResponse.key, authResponse.token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    logger.debug(key + " " + info.isOK());
                    AvatarUploadResultEvent event = new AvatarUploadResultEvent(key, info);
                    // The result goes out on the main-thread bus, so subscribers react on the main
                    // thread whatever thread the upload finished on.
                    BusProvider.INSTANCE.getMainThreadBus().post(event);
                }
            }, null);
        } catch (OutOfMemoryError|Exception e) {
            // On the failure path the code builds its own ResponseInfo with status -101 and the
            // error message. Subscribers therefore get the same event type as for a finished
            // upload. OutOfMemoryError is caught too, because compressing a large bitmap can run
            // out of memory.
            ResponseInfo info = new ResponseInfo(-101, "id", "log", e.getMessage());
            AvatarUploadResultEvent event = new AvatarUploadResultEvent(authResponse.key, info);
            BusProvider.INSTANCE.getMainThreadBus().post(event);
        }
    }

}

package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Umeng push (com.umeng.umsdk:push 6.0.1, the only one served, keeps these setters
 * private). There is no push server here: register hands out a device token made on this device,
 * and a message given to onMessage (or a tap given to onNotificationClick) goes to the handlers
 * the app set, as the real agent would hand on what its server sends.
 */
public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private String appKey;
    private String appSecret;
    private String messageChannel;
    private String resourcePackageName;
    private boolean debugMode;
    private boolean notificationOnForeground;
    private String deviceToken;
    private final Map<String, String> aliases = new LinkedHashMap<String, String>();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    private UmengMessageHandler messageHandler = new UmengMessageHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setAppkeyAndSecret(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public void setMessageChannel(String channel) {
        this.messageChannel = channel;
    }

    public void setResourcePackageName(String packageName) {
        this.resourcePackageName = packageName;
    }

    public void onAppStart() {
    }

    public void setNotificaitonOnForeground(boolean onForeground) {
        this.notificationOnForeground = onForeground;
    }

    /**
     * Registration needs the app key and secret; the token is kept for the life of the process.
     */
    public void register(IUmengRegisterCallback callback) {
        if (appKey == null || appSecret == null) {
            callback.onFailure("-1", "appkey or secret not set");
            return;
        }
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(deviceToken);
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.clickHandler = handler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        aliases.put(type, alias);
        callback.onMessage(deviceToken != null, deviceToken != null ? "ok" : "not registered");
    }

    public void removeAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean removed = alias.equals(aliases.get(type));
        if (removed) {
            aliases.remove(type);
        }
        callback.onMessage(removed, removed ? "ok" : "no such alias");
    }

    /** A message arriving for this device. */
    public void onMessage(UMessage message) {
        messageHandler.handleMessage(context, message);
    }

    /** A tap on a notification shown for a message. */
    public void onNotificationClick(UMessage message) {
        clickHandler.handleMessage(context, message);
    }
}

/*
 * Resolves a distribution channel name by checking sources in order. It tries the static cache
 * first, then default SharedPreferences, but only for values saved under the current VERSION. Next
 * it scans the installed APK for an entry whose name starts with META-INF/dbchannel. A value found
 * in the APK is cached and saved to preferences, while the fixed fallback is neither cached nor
 * saved. Raising VERSION makes saved values stale, so the channel is read again from the APK.
 */
package com.solbetia.duobao.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelManagerHelper {
    private static final int VERSION = 121;
    private static final String CHANNEL_KEY = "dbchannel";
    private static final String VERSION_KEY = "channel_version";
    /**
     * Empty means not yet resolved. Being static, the value is shared by every call in the
     * process.
     */
    private static String cachedChannel = "";

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }

        cachedChannel = readStoredChannel(context);
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }

        cachedChannel = readChannelFromApk(context, CHANNEL_KEY);
        if (!TextUtils.isEmpty(cachedChannel)) {
            storeChannel(context, cachedChannel);
            return cachedChannel;
        }

        // The fallback leaves cachedChannel empty, so each later call scans the APK again.
        return "yyjinbao";
    }

    private static String readChannelFromApk(final Context context, final String prefix) {
        String targetEntryName = "META-INF/" + prefix;
        ZipFile zip = null;
        String entryName = "";
        try {
            // sourceDir is the path of the installed APK, which the code opens as a zip archive.
            zip = new ZipFile(context.getApplicationInfo().sourceDir);
            Enumeration<?> enumeration = zip.entries();
            while (enumeration.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) enumeration.nextElement();
                entryName = entry.getName();
                if (entryName.startsWith(targetEntryName)) {
                    break;
                }
            }
            // no matching entry was found
            if (!entryName.startsWith(targetEntryName)) {
                entryName = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            entryName = "";
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Returns the text after the first underscore. For example, "META-INF/dbchannel_foo"
        // splits with a first part 18 characters long, so substring(19) gives "foo". A name with
        // no underscore, or one that ends in a lone underscore, leaves one part after the split
        // and gives "".
        String[] split = entryName.split("_");
        if (split.length >= 2) {
            return entryName.substring(split[0].length() + 1);
        } else {
            return "";
        }
    }

    private static String readStoredChannel(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 means nothing was ever saved. A value saved under a different VERSION is treated as
        // absent.
        int version = settings.getInt(VERSION_KEY, -1);
        if (version != -1 && VERSION == version) {
            return settings.getString(CHANNEL_KEY, "");
        }
        return "";
    }

    private static void storeChannel(Context context, String channel) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(CHANNEL_KEY, channel);
        editor.putInt(VERSION_KEY, VERSION);
        // apply writes in the background, but the static cache already holds the value for this
        // process.
        editor.apply();
    }
}

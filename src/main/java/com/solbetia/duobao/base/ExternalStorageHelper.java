/*
 * Resolves storage locations for the app: per-type directories under the app's external files area
 * with a hard-coded path fallback, a temporary avatar file in the cache directory, and an optional
 * bind-code file at the external storage root.
 */
package com.solbetia.duobao.base;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ExternalStorageHelper {
    private Context context;

    @Inject
    public ExternalStorageHelper(Context context) {
        this.context = context;
    }

    public File getCacheDir() {
        return getStorageDir("cache");
    }


    public File getStorageDir(String type) {
        File dir = null;
        try {
            if (isExternalStorageMounted()) {
                // getExternalFilesDir can return null even when storage is mounted, and that null
                // also leads to the fallback below.
                dir = context.getExternalFilesDir(type);
            }
            if (dir == null) {
                // The fallback path is only built as a File object and is not created on disk.
                dir = new File("/sdcard/android/data/com.solbetia.duobao/" + type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dir;
    }

    public File getTempAvatarFile() {
        return new File(getCacheDir(), "temp_avatar.jpg");
    }

    public boolean isExternalStorageMounted() {
        boolean ret = false;
        // Any exception while reading the state counts as not mounted.
        try {
            ret = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e) {

        }
        return ret;
    }

    public String getBindCodeFilePath() {
        if (isExternalStorageMounted()) {
            final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yyjinbao/bind_code.txt";
            File file = new File(path);
            // Returns null when storage is unmounted or the file does not exist.
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }
}

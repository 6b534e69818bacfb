/*
 * Wraps Universal Image Loader with an in-memory LRU bitmap cache sized at one eighth of the heap.
 * displayImage() first calls getCachedBitmap(), which checks memory, then decodes the URL's file
 * from the library's disk cache and stores the result in memory. On a miss it hands the URL to the
 * library's own loader. saveToDiskCache() writes into that same disk cache. getInstance() lazily
 * creates a shared instance, but the public constructor also allows separate instances, each with
 * its own memory cache.
 */
package com.solbetia.duobao.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class ExImageLoader {

    private static ExImageLoader instance;
    private LruCache<String, Bitmap> memoryCache = null;
    private Logger logger = Logger.getLogger("ImageLoader");
    private HashMap<String, Drawable> drawableCache = new HashMap<String, Drawable>(4);

    private int cacheSize;

    public static ExImageLoader getInstance() {
        if (instance == null) {
            synchronized (ExImageLoader.class) {
                if (instance == null) {
                    instance = new ExImageLoader();
                }
            }
        }
        return instance;
    }

    public ExImageLoader() {
        // 获取应用程序最大可用内存
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // maxMemory is in bytes, so cacheSize is in kilobytes: a 256 MB heap gives 268435456 /
        // 1024 / 8 = 32768 KB.
        cacheSize = maxMemory / 1024 / 8;
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Entry sizes are reported in KB to match the unit of cacheSize.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public Bitmap getCachedBitmap(String url) {

        Bitmap bitmap = null;
        try {

            // A null url makes LruCache throw NullPointerException; this and every other exception
            // here is swallowed, and null is returned.
            bitmap = memoryCache.get(url);

            if (bitmap == null) {

                // Requires the library's ImageLoader to have a disk cache configured, since the
                // fallback reads the file it stored for this URL.
                File imgFile = ImageLoader.getInstance().getDiskCache().get(url);

                if (imgFile != null && imgFile.exists()) {
                    FileInputStream fis = new FileInputStream(imgFile);
                    try {
                        bitmap = BitmapFactory.decodeStream(fis);
                    } finally {
                        fis.close();
                    }
                    // decodeStream returns null for undecodable files, and such files are not
                    // cached in memory.
                    if (bitmap != null) {
                        memoryCache.put(url, bitmap);
                    }
                }
            }

        } catch (Exception e) {

        }
        return bitmap;
    }

    public void saveToDiskCache(String url, Bitmap bitmap) {
        try {
            if (!TextUtils.isEmpty(url)) {

                ImageLoader.getInstance().getDiskCache().save(url, bitmap);
            }
        } catch (Exception e) {

        }
    }

    public void displayImage(String url, ImageView imageView, DisplayImageOptions options) {

        try {
            Bitmap bitmap = getCachedBitmap(url);

            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                // A null options value selects the library's default display options.
                if (options == null) {
                    ImageLoader.getInstance().displayImage(url, imageView);
                } else {
                    ImageLoader.getInstance().displayImage(url, imageView, options);
                }
            }
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Exception ex) {
            System.gc();
        }
    }
}

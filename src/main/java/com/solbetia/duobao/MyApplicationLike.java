/*
 * Tinker application delegate that sets up the app process in two phases. onBaseContextAttached
 * records the static instance and version, installs MultiDex, then installs Tinker. onCreate reads
 * the AppConfig, then sets up the Facebook SDK, log4j, the Dagger graph (which injects
 * notificationHelper), analytics with push, and the image loader. The onCreate order matters: the
 * push handlers use logger and notificationHelper, so both are set before initAnalytics registers
 * them.
 */
package com.solbetia.duobao;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.solbetia.duobao.base.ChannelManagerHelper;
import com.solbetia.duobao.base.NotificationHelper;
import com.solbetia.duobao.components.tinker.TinkerManager;
import com.solbetia.duobao.configs.AppConfigHelper;
import com.solbetia.duobao.configs.app.AppConfig;
import com.solbetia.duobao.configs.log.MainLog4jIniter;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import dagger.ObjectGraph;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.inject.Inject;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class MyApplicationLike extends DefaultApplicationLike {

    /**
     * Stays 0 until onBaseContextAttached assigns it.
     */
    public static int appVersion;
    /**
     * Null until onBaseContextAttached, so getInstance returns null before then.
     */
    private static MyApplicationLike instance;

    /**
     * A default that initAnalytics overwrites with the resolved channel before the push channel is
     * set from it.
     */
    public static String channel = "newsand";

    /**
     * These package names pick which Umeng key pair initAnalytics uses.
     */
    public static final String oneshopPackage = "com.ymtx.oneshop";
    public static final String goRafflePackage = "com.ymtx.goraffle";
    public static final String rafflePackage = "com.ymtx.raffle";
    private static final String LOG_TAG = "MyApp";
    private ObjectGraph objectGraph;
    /**
     * Null until initLogger runs in onCreate.
     */
    Logger logger;

    /**
     * Package-private so the generated adapter can assign it directly; null until initObjectGraph.
     */
    @Inject
    NotificationHelper notificationHelper;

    public static MyApplicationLike getInstance() {
        return instance;
    }


    public MyApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                             long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime,
                tinkerResultIntent);
    }

    /**
     * ConfigModule needs the config read in onCreate, so the graph can only be built after it. The
     * graph injects into this delegate (notificationHelper).
     */
    private void initObjectGraph(AppConfig config) {
        // Arrays.asList(...).toArray() yields an Object[] of the three modules for
        // ObjectGraph.create.
        objectGraph = ObjectGraph.create(Arrays.asList(new Object[]{new AppModule(getApplication()),
                new ConfigModule(config), new DBModule()}).toArray());
        // Runs the member injection that sets notificationHelper on this delegate.
        objectGraph.inject(this);
    }

    /**
     * Called from initAnalytics with the key pair chosen there, after channel has been updated.
     */
    private void initPush(String appKey, String appSecret) {
        PushAgent mPushAgent = PushAgent.getInstance(getApplication());
        //default disable debug mode
        mPushAgent.setDebugMode(false);
        mPushAgent.setAppkeyAndSecret(appKey, appSecret);
        //设置应用市场名称
        mPushAgent.setMessageChannel(channel);
        //使用自定义包名的R文件
        mPushAgent.setResourcePackageName("com.solbetia.duobao");

        mPushAgent.onAppStart();

        // 设置推送通知在应用前台展示
        mPushAgent.setNotificaitonOnForeground(true);
        // All three handlers keep a reference to this delegate to reach logger and
        // notificationHelper.
        mPushAgent.register(new MyApplicationLike$1(this));
        mPushAgent.setNotificationClickHandler(new MyApplicationLike$2(this));
        mPushAgent.setMessageHandler(new MyApplicationLike$3(this));
    }

    private void initFacebookSdk() {
        FacebookSdk.sdkInitialize(getApplication());
        AppEventsLogger.activateApp(getApplication());
    }

    private void initTinker() {
        // The delegate is passed in before initialize and install, so installTinker runs against
        // an initialized, enabled manager.
        TinkerManager.setApplicationLike(this);
        TinkerManager.initialize();
        TinkerManager.setEnabled(true);

        TinkerManager.installTinker((ApplicationLike) this);
    }

    private void initLogger() {
        logger = Logger.getLogger(LOG_TAG);
        Level level = Level.DEBUG;
        // Configures log4j at DEBUG for the application context.
        MainLog4jIniter logIniter = new MainLog4jIniter(getApplication());
        logIniter.configure(level);
    }

    private void initAnalytics() {
        // Any exception skips every later step in this block, including push setup and the timing
        // log.
        try {
            String key;
            String secret;
            // Example: package com.ymtx.raffle or com.ymtx.goraffle uses the raffle pair; any
            // package not listed uses the default pair.
            if (getApplication().getPackageName().equals(oneshopPackage)) {
                key = "YOUR_ONESHOP_UMENG_APPKEY";
                secret = "YOUR_ONESHOP_UMENG_MESSAGE_SECRET";
            } else if (getApplication().getPackageName().equals(goRafflePackage)
                    || getApplication().getPackageName().equals(rafflePackage)) {
                key = "YOUR_RAFFLE_UMENG_APPKEY";
                secret = "YOUR_RAFFLE_UMENG_MESSAGE_SECRET";
            } else {
                key = "YOUR_DEFAULT_UMENG_APPKEY";
                secret = "YOUR_DEFAULT_UMENG_MESSAGE_SECRET";
            }
            long start = System.currentTimeMillis();
            channel = ChannelManagerHelper.getChannel(getApplication());
            MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(getApplication(), key,
                    channel));
            // Turns off the analytics SDK's own activity duration tracking.
            MobclickAgent.openActivityDurationTrack(false);
            initPush(key, secret);

            long end = System.currentTimeMillis();
            // Elapsed milliseconds become seconds, e.g. 1500 ms gives 1.5.
            double costTime = (end - start) / 1000D;
            logger.debug("cost time " + costTime + " channel:" + channel);
        } catch (Exception ignore) {
        }
    }

    private void initImageLoader() {
        // One placeholder covers loading, empty-URI and failure states; RGB_565 uses 2 bytes per
        // pixel, and images fade in over 100 ms.
        final DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_image)
                .showImageForEmptyUri(R.drawable.default_image)
                .showImageOnFail(R.drawable.default_image)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(100))
                .build();

        File cacheDir = com.nostra13.universalimageloader.utils.StorageUtils
                .getCacheDirectory(getApplication());

        // 4 download threads at priority 3, FIFO order, one cached size per image in memory; 100 *
        // 1024 * 1024 = 104857600 bytes and 500 files match createDiskCache.
        final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplication())
                .threadPoolSize(4)
                .threadPriority(3)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .diskCache(createDiskCache(cacheDir))
                .diskCacheSize(100 * 1024 * 1024)
                .diskCacheFileCount(500)
                .imageDecoder(new BaseImageDecoder(false))
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(getApplication()))
                .defaultDisplayImageOptions(displayImageOptions)
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Builds an LRU disk cache with no reserve directory; returns null if the cache cannot be
     * opened.
     */
    private static DiskCache createDiskCache(File cacheDir) {
        try {
            return new LruDiskCache(cacheDir, null, new HashCodeFileNameGenerator(), 100 * 1024 * 1024, 500);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Requires API 14, where Application.registerActivityLifecycleCallbacks exists.
     */
    @TargetApi(14)
    public void registerLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    /**
     * Null until onCreate has run initObjectGraph.
     */
    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        // instance and appVersion are set after the superclass call and before MultiDex and Tinker
        // are installed.
        super.onBaseContextAttached(base);
        instance = this;
        appVersion = 121;
        // MultiDex is installed before initTinker so that classes in secondary dex files can load.
        MultiDex.install(base);
        //install tinker after application.attachBaseContext
        initTinker();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Read first because ConfigModule needs it when initObjectGraph builds the graph.
        AppConfig config = AppConfigHelper.getAppConfig(getApplication());
        initFacebookSdk();
        initLogger();
        initObjectGraph(config);
        initAnalytics();
        initImageLoader();
    }
}

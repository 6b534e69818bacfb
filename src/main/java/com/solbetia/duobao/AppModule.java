/*
 * Builds the app-wide objects Dagger hands out. These are the Context given at construction, an
 * AQuery on that Context, the HttpHelper chosen by HttpHelperSwitcher, two otto Buses from the
 * single BusProvider, one OkHttpClient, and several image-loading option sets told apart by Named
 * qualifiers. Every provider is singleton-scoped, so each runs at most once per graph and key. The
 * module keeps no state besides the Context.
 */
package com.solbetia.duobao;

import android.content.Context;
import android.graphics.Bitmap;

import com.androidquery.AQuery;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.OpenLinkHelper;
import com.solbetia.duobao.components.SysServiceModule;
import com.solbetia.duobao.components.UmModule;
import com.solbetia.duobao.components.otto.BusProvider;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;
import com.solbetia.duobao.requests.helper.HttpHelperSwitcher;
import com.solbetia.duobao.service.ServiceModule;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Dagger module for app-wide objects. complete = false lets the bindings it needs come from other
 * modules. library = true lets its bindings go unused without a graph error. The injects list
 * names the classes whose fields this graph fills, and BaseUrls, which the web bridge gets from it.
 */
@Module(library = true,
        complete = false,
        injects = {
        MyApplicationLike.class,
        AccountManagerHelper.class,
        OtherPrefHelper.class,
        OpenLinkHelper.class,
        BaseUrls.class
},
        includes = {
        SysServiceModule.class,
        UmModule.class,
        ServiceModule.class
})
public class AppModule {
    Context context;

    public AppModule(Context context) {
        // Held as passed, with no null check, so a null here comes back out of the Context binding
        // and goes into new AQuery.
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext () {
        return context;
    }

    @Provides
    @Singleton
    AQuery provideAQuery (Context context) {
        // The parameter shadows the context field. It is filled from the Context binding, which
        // provideContext supplies from that same field.
        AQuery aq = new AQuery(context);
        return aq;
    }

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(HttpHelperSwitcher httpHelperSwitcher) {
        // The switcher is asked only once. Since the result is cached as a singleton, a later
        // switch inside HttpHelperSwitcher isn't seen by classes already injected with HttpHelper.
        return httpHelperSwitcher.getHelper();
    }

    @Provides
    @Singleton
    @Named("main")
    Bus provideMainBus(BusProvider busProvider) {
        // Both named Buses come from the one BusProvider, through different getters, under
        // different keys.
        return busProvider.getMainThreadBus();
    }

    @Provides
    @Singleton
    BusProvider provideBusProvider() {
        // Returns the static INSTANCE field instead of constructing a new object, so code that
        // reads BusProvider.INSTANCE directly and code injected here share the same object.
        return BusProvider.INSTANCE;
    }

    @Provides
    @Singleton
    @Named("any")
    Bus provideAnyBus(BusProvider busProvider) {
        return busProvider.getAnyThreadBus();
    }

    @Provides
    @Singleton
    OkHttpClient provideOKHttpClient () {
        // A default-configured client, which every injection shares because of the singleton
        // scope.
        return new OkHttpClient();
    }

    @Provides
    @Singleton
    DisplayImageOptions provideDisplayImageOptions () {
        // The same drawable stands for loading, empty URI and failure. The view is reset before
        // each load, results are cached in memory and on disk, and images fade in over 100 ms.
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, and keeps no alpha.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_640x300)
                .showImageForEmptyUri(R.drawable.default_640x300)
                .showImageOnFail(R.drawable.default_640x300)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(100))
                .build();
    }

    @Provides
    @Singleton
    @Named("splashBg")
    DisplayImageOptions provideSplashBgDisplayImageOptions () {
        // No placeholder drawables are set, so while loading or on failure the view keeps whatever
        // it already shows.
        return new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .build();
    }

    @Provides
    @Singleton
    @Named("my")
    DisplayImageOptions provideMyIconDisplayImageOptions () {
        // Caches in memory only, unlike the default, splash and banner sets, which also cache on
        // disk.
        return new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(R.drawable.default_90x90)
                .showImageForEmptyUri(R.drawable.default_90x90)
                .showImageOnFail(R.drawable.default_90x90)
                .cacheInMemory(true)
                .build();
    }

    @Provides
    @Singleton
    @Named("recharge")
    DisplayImageOptions provideRechargeDisplayImageOptions () {
        // Same settings as the my set, but with a different placeholder drawable.
        return new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(R.drawable.bg_default_single_size)
                .showImageForEmptyUri(R.drawable.bg_default_single_size)
                .showImageOnFail(R.drawable.bg_default_single_size)
                .cacheInMemory(true)
                .build();
    }

    @Provides
    @Singleton
    @Named("avatar")
    DisplayImageOptions provideAvatarDisplayImageOptions () {
        // No bitmapConfig call, so the loader's default config applies rather than RGB_565.
        return new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnLoading(R.drawable.default_96x96)
                .showImageForEmptyUri(R.drawable.default_96x96)
                .showImageOnFail(R.drawable.default_96x96)
                .cacheInMemory(true)
                .build();
    }

    @Provides
    @Singleton
    @Named("avatar_detail")
    DisplayImageOptions provideAvatarDetailDisplayImageOptions () {
        // Identical in content to the avatar set, yet it still gets its own binding and its own
        // instance.
        return new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnLoading(R.drawable.default_96x96)
                .showImageForEmptyUri(R.drawable.default_96x96)
                .showImageOnFail(R.drawable.default_96x96)
                .cacheInMemory(true)
                .build();
    }

    @Provides
    @Singleton
    @Named("banner")
    DisplayImageOptions provideBannerDisplayImageOptions () {
        // Matches the default set except for the placeholder drawable and for not resetting the
        // view before loading.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_640x220)
                .showImageForEmptyUri(R.drawable.default_640x220)
                .showImageOnFail(R.drawable.default_640x220)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(100))
                .build();
    }
}

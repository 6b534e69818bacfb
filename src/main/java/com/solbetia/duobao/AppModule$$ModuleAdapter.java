/*
 * Registers AppModule with Dagger by listing its entry points and included modules. getBindings
 * puts one provides-binding adapter per key into the graph's BindingsGroup, and every adapter
 * holds the same AppModule instance. Each Named binding is added twice, under the value= key and
 * under the quoted key, each time as a new adapter object. As a result, the module method can run
 * once per spelling.
 */
package com.solbetia.duobao;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * Entries starting with members/ ask for field injection of that class. BaseUrls has no prefix,
   * so it is requested as a provided instance under its type key.
   */
  private static final String[] INJECTS = { "members/com.solbetia.duobao.MyApplicationLike", "members/com.solbetia.duobao.base.AccountManagerHelper", "members/com.solbetia.duobao.OtherPrefHelper", "members/com.solbetia.duobao.base.OpenLinkHelper", "com.solbetia.duobao.configs.urls.BaseUrls", };
  /**
   * Empty, so no class gets static-field injection from this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Adapters of these modules join the graph along with this one.
   */
  private static final Class<?>[] INCLUDES = {
      com.solbetia.duobao.components.SysServiceModule.class, com.solbetia.duobao.components.UmModule.class, com.solbetia.duobao.service.ServiceModule.class, };

  public AppModule$$ModuleAdapter() {
    // The flags after INCLUDES are, in order, complete = false and library = true, matching the
    // @Module annotation. The false before INCLUDES means AppModule has no overrides.
    super(com.solbetia.duobao.AppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, AppModule module) {
    // Each key is bound to a fresh adapter, and a key added twice to this group is rejected, so
    // every key here must be distinct.
    map.contributeProvidesBinding("android.content.Context", new AppModule$$ModuleAdapter$ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=main)/com.squareup.otto.Bus", new AppModule$$ModuleAdapter$ProvideMainBusProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=any)/com.squareup.otto.Bus", new AppModule$$ModuleAdapter$ProvideAnyBusProvidesAdapter(module));
    // BusProvider goes into the same group the two Bus adapters link against in attach. Order
    // within getBindings doesn't matter, because linking starts only after all bindings are in.
    map.contributeProvidesBinding("com.solbetia.duobao.components.otto.BusProvider", new AppModule$$ModuleAdapter$ProvideBusProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.solbetia.duobao.requests.helper.HttpHelper", new AppModule$$ModuleAdapter$ProvideHttpHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.androidquery.AQuery", new AppModule$$ModuleAdapter$ProvideAQueryProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new AppModule$$ModuleAdapter$ProvideOKHttpClientProvidesAdapter(module));
    // This is the unqualified DisplayImageOptions key. The keys after it carry a Named prefix and
    // map to different module methods.
    map.contributeProvidesBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=splashBg)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideSplashBgDisplayImageOptionsProvidesAdapter(module));
    // The name my maps to provideMyIconDisplayImageOptions; the key's name and the method name
    // need not agree.
    map.contributeProvidesBinding("@javax.inject.Named(value=my)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideMyIconDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=recharge)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideRechargeDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=avatar)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideAvatarDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=avatar_detail)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideAvatarDetailDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=banner)/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideBannerDisplayImageOptionsProvidesAdapter(module));

    // The X_ classes have no $$InjectAdapter, so Dagger builds them by reflection and keys a
    // qualified field as this JVM's Annotation.toString() spells it: @javax.inject.Named("any")
    // on Java 14 and later. The named bindings answer under that spelling too.
    map.contributeProvidesBinding("@javax.inject.Named(\"main\")/com.squareup.otto.Bus", new AppModule$$ModuleAdapter$ProvideMainBusProvidesAdapter(module));
    // This is a new adapter object, not the one added for the value=any key, so this key links and
    // caches independently.
    map.contributeProvidesBinding("@javax.inject.Named(\"any\")/com.squareup.otto.Bus", new AppModule$$ModuleAdapter$ProvideAnyBusProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(\"splashBg\")/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideSplashBgDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(\"my\")/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideMyIconDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(\"recharge\")/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideRechargeDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(\"avatar\")/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideAvatarDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(\"avatar_detail\")/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideAvatarDetailDisplayImageOptionsProvidesAdapter(module));
    // Context, BusProvider, HttpHelper, AQuery, OkHttpClient and the plain DisplayImageOptions get
    // no second key, since an unqualified key has no quoted form.
    map.contributeProvidesBinding("@javax.inject.Named(\"banner\")/com.nostra13.universalimageloader.core.DisplayImageOptions", new AppModule$$ModuleAdapter$ProvideBannerDisplayImageOptionsProvidesAdapter(module));
  }
}

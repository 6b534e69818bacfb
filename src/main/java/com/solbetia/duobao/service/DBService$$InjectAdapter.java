/*
 * Tells the Dagger 1 object graph how to build and fill a DBService. The linker first calls
 * attach, which looks up one binding for each injected field. getDependencies then reports those
 * bindings so the graph can link them. injectMembers copies each binding's current value into the
 * matching DBService field. get builds a service with the no-argument constructor and then calls
 * injectMembers. A service that Android has already created only goes through injectMembers.
 * attach must run before get or injectMembers, because until then every binding field is null.
 */
package com.solbetia.duobao.service;

import com.solbetia.duobao.OtherPrefHelper;
import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.ExternalStorageHelper;
import com.solbetia.duobao.base.NotificationHelper;
import com.solbetia.duobao.base.OpenLinkHelper;
import com.solbetia.duobao.requests.AppCommHttpHandler;
import com.solbetia.duobao.requests.ClientConfigHandler;
import com.solbetia.duobao.requests.FavoriteOperHandler;
import com.solbetia.duobao.requests.GetLogisticsHandler;
import com.solbetia.duobao.requests.HotFixPatchHttpHandler;
import com.solbetia.duobao.requests.RewardhandleHttpHandler;
import com.solbetia.duobao.requests.SplashBgHttpHandler;
import com.solbetia.duobao.requests.TDHttpHandler;
import com.solbetia.duobao.requests.UIFeedbackHttpHandler;
import com.solbetia.duobao.requests.UiModuleHttpHandler;
import com.solbetia.duobao.requests.helper.HttpHelper;
import com.solbetia.duobao.requests.stat.StatDeviceHttpHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Plays three roles for DBService: the Binding that the graph links, the MembersInjector used on
 * an existing instance, and the Provider that creates a new one.
 */
public final class DBService$$InjectAdapter extends Binding<DBService> implements MembersInjector<DBService>, Provider<DBService> {
  private Binding<AppCommHttpHandler> appCommHttpHandler;
  private Binding<RewardhandleHttpHandler> rewardhandleHttpHandler;
  private Binding<ClientConfigHandler> clientConfigHandler;
  private Binding<TDHttpHandler> tdHttpHandler;
  private Binding<StatDeviceHttpHandler> statDeviceHttpHandler;
  /**
   * A Lazy binding gives the service a Lazy wrapper rather than the helper itself, so the helper
   * is only built when the service first calls get on the wrapper.
   */
  private Binding<Lazy<OpenLinkHelper>> openLinkHelperLazy;
  private Binding<Lazy<GetLogisticsHandler>> getLogisticsHandlerLazy;
  private Binding<Lazy<FavoriteOperHandler>> favoriteOperHandlerLazy;
  private Binding<UiModuleHttpHandler> uiModuleHttpHandler;
  private Binding<OtherPrefHelper> otherPrefHelper;
  private Binding<UIFeedbackHttpHandler> uiFeedbackHttpHandler;
  private Binding<AccountManagerHelper> accountManagerHelper;
  private Binding<HotFixPatchHttpHandler> hotFixPatchHttpHandler;
  private Binding<HttpHelper> httpHelper;
  private Binding<OkHttpClient> okHttpClient;
  private Binding<Bus> ottoBus;
  private Binding<Lazy<NotificationHelper>> notificationHelperLazy;
  private Binding<ExternalStorageHelper> externalStorageHelper;
  private Binding<SplashBgHttpHandler> splashBgHttpHandler;
  private Binding<DisplayImageOptions> splashBgImageOptions;

  public DBService$$InjectAdapter() {
    // The first key is for providing a DBService and the second is for injecting its members.
    // false marks the binding as not a singleton, so each call to get builds a new instance.
    super("com.solbetia.duobao.service.DBService", "members/com.solbetia.duobao.service.DBService", false, com.solbetia.duobao.service.DBService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request passes DBService.class as the requesting class and this adapter's class loader
    // to find the class behind the key. A key string must match the provided key exactly,
    // including qualifiers such as @Named and the dagger.Lazy wrapper.
    appCommHttpHandler = (Binding<AppCommHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.AppCommHttpHandler", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    rewardhandleHttpHandler = (Binding<RewardhandleHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.RewardhandleHttpHandler", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    clientConfigHandler = (Binding<ClientConfigHandler>) linker.requestBinding("com.solbetia.duobao.requests.ClientConfigHandler", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    tdHttpHandler = (Binding<TDHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.TDHttpHandler", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    statDeviceHttpHandler = (Binding<StatDeviceHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.stat.StatDeviceHttpHandler", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    openLinkHelperLazy = (Binding<Lazy<OpenLinkHelper>>) linker.requestBinding("dagger.Lazy<com.solbetia.duobao.base.OpenLinkHelper>", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    getLogisticsHandlerLazy = (Binding<Lazy<GetLogisticsHandler>>) linker.requestBinding("dagger.Lazy<com.solbetia.duobao.requests.GetLogisticsHandler>", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    favoriteOperHandlerLazy = (Binding<Lazy<FavoriteOperHandler>>) linker.requestBinding("dagger.Lazy<com.solbetia.duobao.requests.FavoriteOperHandler>", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    uiModuleHttpHandler = (Binding<UiModuleHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.UiModuleHttpHandler", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    otherPrefHelper = (Binding<OtherPrefHelper>) linker.requestBinding("com.solbetia.duobao.OtherPrefHelper", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    uiFeedbackHttpHandler = (Binding<UIFeedbackHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.UIFeedbackHttpHandler", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    accountManagerHelper = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    hotFixPatchHttpHandler = (Binding<HotFixPatchHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.HotFixPatchHttpHandler", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    // The qualifier is written into the key before the type name, so changing the @Named value on
    // the service field means changing this string to match.
    ottoBus = (Binding<Bus>) linker.requestBinding("@javax.inject.Named(value=any)/com.squareup.otto.Bus", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    notificationHelperLazy = (Binding<Lazy<NotificationHelper>>) linker.requestBinding("dagger.Lazy<com.solbetia.duobao.base.NotificationHelper>", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    externalStorageHelper = (Binding<ExternalStorageHelper>) linker.requestBinding("com.solbetia.duobao.base.ExternalStorageHelper", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    splashBgHttpHandler = (Binding<SplashBgHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.SplashBgHttpHandler", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
    // The splash image options come from the binding named splashBg, which keeps them apart from
    // any other DisplayImageOptions that the graph provides.
    splashBgImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=splashBg)/com.nostra13.universalimageloader.core.DisplayImageOptions", com.solbetia.duobao.service.DBService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All twenty bindings go into the members set and none go into the get set, because DBService
    // is built with its no-argument constructor and needs nothing at construction time.
    injectMembersBindings.add(appCommHttpHandler);
    injectMembersBindings.add(rewardhandleHttpHandler);
    injectMembersBindings.add(clientConfigHandler);
    injectMembersBindings.add(tdHttpHandler);
    injectMembersBindings.add(statDeviceHttpHandler);
    injectMembersBindings.add(openLinkHelperLazy);
    injectMembersBindings.add(getLogisticsHandlerLazy);
    injectMembersBindings.add(favoriteOperHandlerLazy);
    injectMembersBindings.add(uiModuleHttpHandler);
    injectMembersBindings.add(otherPrefHelper);
    injectMembersBindings.add(uiFeedbackHttpHandler);
    injectMembersBindings.add(accountManagerHelper);
    injectMembersBindings.add(hotFixPatchHttpHandler);
    injectMembersBindings.add(httpHelper);
    injectMembersBindings.add(okHttpClient);
    injectMembersBindings.add(ottoBus);
    injectMembersBindings.add(notificationHelperLazy);
    injectMembersBindings.add(externalStorageHelper);
    injectMembersBindings.add(splashBgHttpHandler);
    injectMembersBindings.add(splashBgImageOptions);
  }

  @Override
  public DBService get() {
    // Construction is followed at once by injection, so the returned service already has every
    // field set.
    DBService result = new com.solbetia.duobao.service.DBService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DBService object) {
    // Fields are assigned directly, which requires them to be non-private and in this package. A
    // Lazy binding's get returns the wrapper, not the object it wraps.
    object.appCommHttpHandler = appCommHttpHandler.get();
    object.rewardhandleHttpHandler = rewardhandleHttpHandler.get();
    object.clientConfigHandler = clientConfigHandler.get();
    object.tdHttpHandler = tdHttpHandler.get();
    object.statDeviceHttpHandler = statDeviceHttpHandler.get();
    object.openLinkHelperLazy = openLinkHelperLazy.get();
    object.getLogisticsHandlerLazy = getLogisticsHandlerLazy.get();
    object.favoriteOperHandlerLazy = favoriteOperHandlerLazy.get();
    object.uiModuleHttpHandler = uiModuleHttpHandler.get();
    object.otherPrefHelper = otherPrefHelper.get();
    object.uiFeedbackHttpHandler = uiFeedbackHttpHandler.get();
    object.accountManagerHelper = accountManagerHelper.get();
    object.hotFixPatchHttpHandler = hotFixPatchHttpHandler.get();
    object.httpHelper = httpHelper.get();
    object.okHttpClient = okHttpClient.get();
    object.ottoBus = ottoBus.get();
    object.notificationHelperLazy = notificationHelperLazy.get();
    object.externalStorageHelper = externalStorageHelper.get();
    object.splashBgHttpHandler = splashBgHttpHandler.get();
    object.splashBgImageOptions = splashBgImageOptions.get();
  }

}

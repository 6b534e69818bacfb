/*
 * Lets the injection graph create and fill a DbHomeFragment. attach resolves one binding per
 * injected field by its key string, plus the members binding of BaseFragment. injectMembers copies
 * each binding's value into the matching field of the fragment, then lets the BaseFragment binding
 * fill the inherited fields. get builds a fragment with its no-argument constructor and injects
 * it, and getDependencies reports every resolved binding so the graph can check them. attach has
 * to run before get or injectMembers, because every binding field stays null until then.
 */
package com.solbetia.duobao.ui.main.fragments;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.ImgAnimationUtils;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.AnnouncedHttpHandler;
import com.solbetia.duobao.requests.BannerHttpHandler;
import com.solbetia.duobao.requests.ClientConfigHandler;
import com.solbetia.duobao.requests.GoodsHttpHandler;
import com.solbetia.duobao.ui.base.BaseFragment;
import com.solbetia.duobao.ui.main.adapter.HomeGoodsAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts as its own Binding, MembersInjector and Provider, so one object answers two requests: one
 * for a new fragment and one to fill an existing fragment.
 */
public final class DbHomeFragment$$InjectAdapter extends Binding<DbHomeFragment> implements MembersInjector<DbHomeFragment>, Provider<DbHomeFragment> {
  /**
   * Each field holds the resolved binding for the fragment field of the same name, one to one.
   */
  private Binding<UmAgent> umAgent;
  private Binding<ActivityHelper> activityHelper;
  private Binding<HomeGoodsAdapter> goodsAdapter;
  private Binding<GoodsHttpHandler> goodsHttpHandler;
  private Binding<BannerHttpHandler> bannerHttpHandler;
  private Binding<ClientConfigHandler> clientConfigHandler;
  private Binding<AnnouncedHttpHandler> announcedHandler;
  private Binding<NetworkHelper> networkHelper;
  /**
   * bannerOptions and menuIconOptions share the type DisplayImageOptions, but their keys tell them
   * apart. bannerOptions carries the Named("banner") qualifier and menuIconOptions carries none,
   * so they can resolve to different objects.
   */
  private Binding<DisplayImageOptions> bannerOptions;
  private Binding<ToastHelper> toastHelper;
  private Binding<ImgAnimationUtils> imgAnimationUtils;
  private Binding<DisplayImageOptions> menuIconOptions;
  private Binding<AccountManagerHelper> accountManager;
  private Binding<TdSend> tdSender;
  private Binding<Bus> eventBus;
  private Binding<BaseUrls> baseUrls;
  /**
   * Binding for the inherited members of BaseFragment; it fills superclass fields on an existing
   * object and never provides a new BaseFragment.
   */
  private Binding<BaseFragment> supertype;

  /**
   * The first key lets the graph provide new instances, and the second, with the members/ prefix,
   * lets it inject existing ones. false marks the binding as not a singleton, so each get returns
   * a fresh fragment, and DbHomeFragment.class is recorded as the class that requires it.
   */
  public DbHomeFragment$$InjectAdapter() {
    super("com.solbetia.duobao.ui.main.fragments.DbHomeFragment", "members/com.solbetia.duobao.ui.main.fragments.DbHomeFragment", false, DbHomeFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is the fully qualified type name, prefixed by the qualifier when the fragment's
    // field has one. DbHomeFragment.class is passed as the requirer, and the adapter's own class
    // loader is handed over for the lookup.
    umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", DbHomeFragment.class, getClass().getClassLoader());
    activityHelper = (Binding<ActivityHelper>) linker.requestBinding("com.solbetia.duobao.base.ActivityHelper", DbHomeFragment.class, getClass().getClassLoader());
    goodsAdapter = (Binding<HomeGoodsAdapter>) linker.requestBinding("com.solbetia.duobao.ui.main.adapter.HomeGoodsAdapter", DbHomeFragment.class, getClass().getClassLoader());
    goodsHttpHandler = (Binding<GoodsHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.GoodsHttpHandler", DbHomeFragment.class, getClass().getClassLoader());
    bannerHttpHandler = (Binding<BannerHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.BannerHttpHandler", DbHomeFragment.class, getClass().getClassLoader());
    clientConfigHandler = (Binding<ClientConfigHandler>) linker.requestBinding("com.solbetia.duobao.requests.ClientConfigHandler", DbHomeFragment.class, getClass().getClassLoader());
    announcedHandler = (Binding<AnnouncedHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.AnnouncedHttpHandler", DbHomeFragment.class, getClass().getClassLoader());
    networkHelper = (Binding<NetworkHelper>) linker.requestBinding("com.solbetia.duobao.base.NetworkHelper", DbHomeFragment.class, getClass().getClassLoader());
    // The @javax.inject.Named(value=banner) prefix has to match the qualifier on the fragment's
    // bannerOptions field. Without it, this request would name the same unqualified key as
    // menuIconOptions.
    bannerOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=banner)/com.nostra13.universalimageloader.core.DisplayImageOptions", DbHomeFragment.class, getClass().getClassLoader());
    toastHelper = (Binding<ToastHelper>) linker.requestBinding("com.solbetia.duobao.base.ToastHelper", DbHomeFragment.class, getClass().getClassLoader());
    imgAnimationUtils = (Binding<ImgAnimationUtils>) linker.requestBinding("com.solbetia.duobao.base.ImgAnimationUtils", DbHomeFragment.class, getClass().getClassLoader());
    menuIconOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", DbHomeFragment.class, getClass().getClassLoader());
    accountManager = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", DbHomeFragment.class, getClass().getClassLoader());
    tdSender = (Binding<TdSend>) linker.requestBinding("com.solbetia.duobao.beans.td.tdsend.TdSend", DbHomeFragment.class, getClass().getClassLoader());
    // The key carries Named(value=any), matching the @Named("any") qualifier on the fragment's
    // eventBus field.
    eventBus = (Binding<Bus>) linker.requestBinding("@javax.inject.Named(value=any)/com.squareup.otto.Bus", DbHomeFragment.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", DbHomeFragment.class, getClass().getClassLoader());
    // Requested with the members/ prefix and with two extra flags that the field requests above
    // leave at their defaults.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseFragment", DbHomeFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public DbHomeFragment get() {
    // The fragment is built with no constructor arguments, so every injected value reaches it
    // through injectMembers.
    DbHomeFragment result = new DbHomeFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DbHomeFragment object) {
    // Values are fetched from the bindings at injection time; whether a binding hands out a shared
    // or a fresh object is decided by that binding, not here.
    object.umAgent = umAgent.get();
    object.activityHelper = activityHelper.get();
    object.goodsAdapter = goodsAdapter.get();
    object.goodsHttpHandler = goodsHttpHandler.get();
    object.bannerHttpHandler = bannerHttpHandler.get();
    object.clientConfigHandler = clientConfigHandler.get();
    object.announcedHandler = announcedHandler.get();
    object.networkHelper = networkHelper.get();
    object.bannerOptions = bannerOptions.get();
    object.toastHelper = toastHelper.get();
    object.imgAnimationUtils = imgAnimationUtils.get();
    object.menuIconOptions = menuIconOptions.get();
    object.accountManager = accountManager.get();
    object.tdSender = tdSender.get();
    object.eventBus = eventBus.get();
    object.baseUrls = baseUrls.get();
    // The superclass fields are filled last, after all of this class's own fields.
    supertype.injectMembers(object);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, which matches get
    // needing no constructor arguments.
    injectMembersBindings.add(umAgent);
    injectMembersBindings.add(activityHelper);
    injectMembersBindings.add(goodsAdapter);
    injectMembersBindings.add(goodsHttpHandler);
    injectMembersBindings.add(bannerHttpHandler);
    injectMembersBindings.add(clientConfigHandler);
    injectMembersBindings.add(announcedHandler);
    injectMembersBindings.add(networkHelper);
    injectMembersBindings.add(bannerOptions);
    injectMembersBindings.add(toastHelper);
    injectMembersBindings.add(imgAnimationUtils);
    injectMembersBindings.add(menuIconOptions);
    injectMembersBindings.add(accountManager);
    injectMembersBindings.add(tdSender);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(supertype);
  }

}

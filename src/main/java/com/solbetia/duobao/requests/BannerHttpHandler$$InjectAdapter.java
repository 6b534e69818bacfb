/*
 * Builds BannerHttpHandler objects for the Dagger object graph. attach obtains bindings for
 * HttpHelper and BaseUrls from the Linker. get makes a new handler and calls injectMembers to copy
 * both bound values into its fields, which requires attach to have run first.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BannerHttpHandler$$InjectAdapter extends Binding<BannerHttpHandler> implements Provider<BannerHttpHandler>, MembersInjector<BannerHttpHandler> {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;

  public BannerHttpHandler$$InjectAdapter() {
    // The binding is not a singleton, so each get yields a separate handler.
    super("com.solbetia.duobao.requests.BannerHttpHandler", "members/com.solbetia.duobao.requests.BannerHttpHandler", false, BannerHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", BannerHttpHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", BannerHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public BannerHttpHandler get() {
    BannerHttpHandler result = new BannerHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are listed as members-injection bindings because they are assigned to
    // fields after construction.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
  }

  @Override
  public void injectMembers(BannerHttpHandler object) {
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
  }
}

/*
 * Dagger adapter that builds UiModuleHttpHandler and injects its URL source and HTTP helper
 * fields. The linker must call attach to resolve both bindings before get or injectMembers reads
 * them.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UiModuleHttpHandler$$InjectAdapter extends Binding<UiModuleHttpHandler> implements Provider<UiModuleHttpHandler>, MembersInjector<UiModuleHttpHandler> {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;

  public UiModuleHttpHandler$$InjectAdapter() {
    // False marks this as a non-singleton binding, so each get produces a new handler.
    super("com.solbetia.duobao.requests.UiModuleHttpHandler", "members/com.solbetia.duobao.requests.UiModuleHttpHandler", false, UiModuleHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    // Both lookups name the handler class as the requester and use this adapter's class loader.
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", UiModuleHttpHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", UiModuleHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // These are field dependencies only, because construction takes no arguments.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
  }

  @Override
  public UiModuleHttpHandler get() {
    // Construction and injection happen together, so callers never see an unfilled handler.
    UiModuleHttpHandler result = new UiModuleHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UiModuleHttpHandler object) {
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
  }
}

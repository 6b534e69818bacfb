/*
 * Dagger adapter that constructs UnifiedOrderHttpHandler and assigns its URL source, HTTP helper
 * and account helper. The linker must call attach first, since get and injectMembers read bindings
 * that attach assigns.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UnifiedOrderHttpHandler$$InjectAdapter extends Binding<UnifiedOrderHttpHandler> implements Provider<UnifiedOrderHttpHandler>, MembersInjector<UnifiedOrderHttpHandler> {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;
  private Binding<AccountManagerHelper> accountManagerHelper;

  public UnifiedOrderHttpHandler$$InjectAdapter() {
    // The false flag makes the binding non-singleton, so each request for the handler builds a new
    // one.
    super("com.solbetia.duobao.requests.UnifiedOrderHttpHandler", "members/com.solbetia.duobao.requests.UnifiedOrderHttpHandler", false, UnifiedOrderHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    // Every lookup names the handler class as the requester and loads through this adapter's class
    // loader.
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", UnifiedOrderHttpHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", UnifiedOrderHttpHandler.class, getClass().getClassLoader());
    accountManagerHelper = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", UnifiedOrderHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Registered only for members injection, because the handler's no-argument constructor needs
    // nothing.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
    injectMembersBindings.add(accountManagerHelper);
  }

  @Override
  public UnifiedOrderHttpHandler get() {
    // Creates a new instance, injects its fields and then returns it, so the handler is complete
    // before any caller uses it.
    UnifiedOrderHttpHandler result = new UnifiedOrderHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UnifiedOrderHttpHandler object) {
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
    object.accountManagerHelper = accountManagerHelper.get();
  }
}

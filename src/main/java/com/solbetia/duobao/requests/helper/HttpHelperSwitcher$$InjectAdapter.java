/*
 * Dagger binding that creates HttpHelperSwitcher and injects both of its helper fields. attach
 * resolves the OkHttpHelper and AQueryHelper bindings by key, and it must run before get or
 * injectMembers, which call get on those bindings. Both are member-injection dependencies because
 * the switcher is built with its no-argument constructor and filled in afterwards.
 */
package com.solbetia.duobao.requests.helper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HttpHelperSwitcher$$InjectAdapter extends Binding<HttpHelperSwitcher> implements MembersInjector<HttpHelperSwitcher>, Provider<HttpHelperSwitcher> {
  private Binding<OkHttpHelper> okHttpHelper;
  private Binding<AQueryHelper> aQueryHelper;

  public HttpHelperSwitcher$$InjectAdapter() {
    // The true argument registers the switcher as a singleton, matching its @Singleton annotation.
    super("com.solbetia.duobao.requests.helper.HttpHelperSwitcher", "members/com.solbetia.duobao.requests.helper.HttpHelperSwitcher", true, HttpHelperSwitcher.class);
  }

  @Override
  public void attach(Linker linker) {
    okHttpHelper = (Binding<OkHttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.OkHttpHelper", HttpHelperSwitcher.class, getClass().getClassLoader());
    aQueryHelper = (Binding<AQueryHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.AQueryHelper", HttpHelperSwitcher.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(okHttpHelper);
    injectMembersBindings.add(aQueryHelper);
  }

  @Override
  public HttpHelperSwitcher get() {
    HttpHelperSwitcher result = new HttpHelperSwitcher();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HttpHelperSwitcher object) {
    object.okHttpHelper = okHttpHelper.get();
    object.aQueryHelper = aQueryHelper.get();
  }
}

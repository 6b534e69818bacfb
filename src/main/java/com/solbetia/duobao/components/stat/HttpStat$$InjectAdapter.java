/*
 * Dagger binding for HttpStat. It creates the object with its no-argument constructor, then fills
 * the two injected fields from bindings that the linker resolves. attach must run before get or
 * injectMembers, because both read the binding fields that attach sets.
 */
package com.solbetia.duobao.components.stat;

import android.content.Context;

import com.solbetia.duobao.base.AccountManagerHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HttpStat$$InjectAdapter extends Binding<HttpStat> implements MembersInjector<HttpStat>, Provider<HttpStat> {
  private Binding<Context> contextBinding;
  private Binding<AccountManagerHelper> accountManagerHelperBinding;

  public HttpStat$$InjectAdapter() {
    // The two keys name the provided type and its members-injection form. true marks the binding
    // as a singleton, which matches @Singleton on HttpStat.
    super("com.solbetia.duobao.components.stat.HttpStat", "members/com.solbetia.duobao.components.stat.HttpStat", true, HttpStat.class);
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", HttpStat.class, getClass().getClassLoader());
    accountManagerHelperBinding = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", HttpStat.class, getClass().getClassLoader());
  }

  @Override public HttpStat get() {
    HttpStat result = new HttpStat();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(HttpStat object) {
    object.context = contextBinding.get();
    object.accountManagerHelper = accountManagerHelperBinding.get();
  }

  /**
   * Only members bindings are reported, because the constructor takes no arguments and getBindings
   * stays empty.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(contextBinding);
    injectMembersBindings.add(accountManagerHelperBinding);
  }
}

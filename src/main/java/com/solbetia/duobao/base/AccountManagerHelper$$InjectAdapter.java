/*
 * Dagger binding that builds AccountManagerHelper from a Context. attach asks the linker for the
 * Context binding, and get goes through createInstance to pass that resolved Context to the
 * constructor. attach must run before get, because contextBinding stays null until then.
 */
package com.solbetia.duobao.base;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@link AccountManagerHelper}
 * and its dependencies.
 */
public final class AccountManagerHelper$$InjectAdapter extends Binding<AccountManagerHelper> implements Provider<AccountManagerHelper> {
  private  Binding<Context> contextBinding;

  public AccountManagerHelper$$InjectAdapter() {
    // The third argument marks the binding as a singleton, which matches the @Singleton annotation
    // on AccountManagerHelper.
    super("com.solbetia.duobao.base.AccountManagerHelper", "members/com.solbetia.duobao.base.AccountManagerHelper", true, AccountManagerHelper.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AccountManagerHelper.class, getClass().getClassLoader());
  }

  public AccountManagerHelper createInstance() {
    return new AccountManagerHelper(contextBinding.get());
  }

  @Override public AccountManagerHelper get() {
    return createInstance();
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindingsOut) {
      // Context reaches the helper through its constructor, so it goes into the first set and not
      // the members-injection set.
      injectMembersBindings.add(contextBinding);
  }
}

package com.solbetia.duobao.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that constructs an OpenLinkHelper from a Context and injects its members.
 */
public final class OpenLinkHelper$$InjectAdapter extends Binding<OpenLinkHelper> implements MembersInjector<OpenLinkHelper>, Provider<OpenLinkHelper> {
  private Binding<AccountManagerHelper> accountManagerBinding;
  private Binding<Context> contextBinding;

  public OpenLinkHelper$$InjectAdapter() {
    super("com.solbetia.duobao.base.OpenLinkHelper", "members/com.solbetia.duobao.base.OpenLinkHelper", false, OpenLinkHelper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    accountManagerBinding = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", OpenLinkHelper.class, getClass().getClassLoader());
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", OpenLinkHelper.class, getClass().getClassLoader());
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public OpenLinkHelper get() {
    OpenLinkHelper result = new OpenLinkHelper(contextBinding.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members of the given instance.
   */
  @Override
  public void injectMembers(OpenLinkHelper object) {
    object.accountManager = accountManagerBinding.get();
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
    injectMembersBindings.add(accountManagerBinding);
  }
}

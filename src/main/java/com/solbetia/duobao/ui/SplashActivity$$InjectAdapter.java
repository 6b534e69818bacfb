/*
 * Dagger 1 binding that provides and field-injects SplashActivity. attach resolves the three
 * bindings it needs from the Linker. getDependencies reports all three as members-injection
 * dependencies. injectMembers fills openLinkHelper and tdSend, then hands the object to
 * BaseActivity's members binding so the superclass fields are injected too. get builds a new
 * SplashActivity and injects it. attach must run before get or injectMembers, because the binding
 * fields start out null.
 */
package com.solbetia.duobao.ui;

import com.solbetia.duobao.base.OpenLinkHelper;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SplashActivity$$InjectAdapter extends Binding<SplashActivity> implements MembersInjector<SplashActivity>, Provider<SplashActivity> {
  private Binding<Lazy<OpenLinkHelper>> openLinkHelperBinding;
  private Binding<TdSend> tdSendBinding;
  private Binding<BaseActivity> baseActivityBinding;

  public SplashActivity$$InjectAdapter() {
    // The provide key is the bare class name and the members key carries the members/ prefix;
    // false marks the binding as not a singleton.
    super("com.solbetia.duobao.ui.SplashActivity", "members/com.solbetia.duobao.ui.SplashActivity", false, SplashActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    openLinkHelperBinding = (Binding<Lazy<OpenLinkHelper>>) linker.requestBinding("dagger.Lazy<com.solbetia.duobao.base.OpenLinkHelper>", SplashActivity.class, getClass().getClassLoader());
    tdSendBinding = (Binding<TdSend>) linker.requestBinding("com.solbetia.duobao.beans.td.tdsend.TdSend", SplashActivity.class, getClass().getClassLoader());
    // The members/ key asks for BaseActivity's field injector rather than a provider, so
    // injectMembers can delegate the supertype's fields to it.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", SplashActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(openLinkHelperBinding);
    injectMembersBindings.add(tdSendBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  @Override
  public SplashActivity get() {
    SplashActivity result = new SplashActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SplashActivity object) {
    // A Lazy wrapper is stored, so OpenLinkHelper itself is only obtained when SplashActivity
    // first calls get on it.
    object.openLinkHelper = openLinkHelperBinding.get();
    object.tdSend = tdSendBinding.get();
    baseActivityBinding.injectMembers(object);
  }

}

/*
 * Dagger binding that builds a BonusActivity and fills its injected members. attach must run
 * first, to resolve the BonusAdapter binding and the BaseActivity members binding. get then uses
 * the no-argument constructor, and injectMembers sets adapter before handing the same object to
 * the supertype injector.
 */
package com.solbetia.duobao.ui.account.bonus;

import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of the model class {@code com.solbetia.duobao.ui.account.bonus.BonusActivity}.
 */
public final class BonusActivity$$InjectAdapter extends Binding<BonusActivity> implements Provider<BonusActivity>, MembersInjector<BonusActivity> {
  private Binding<BonusAdapter> adapter;
  private Binding<BaseActivity> supertype;

  public BonusActivity$$InjectAdapter() {
    // NOT_SINGLETON means each get call yields a new activity rather than a shared one.
    super("com.solbetia.duobao.ui.account.bonus.BonusActivity", "members/com.solbetia.duobao.ui.account.bonus.BonusActivity", NOT_SINGLETON, BonusActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    adapter = (Binding<BonusAdapter>) linker.requestBinding("com.solbetia.duobao.ui.account.bonus.BonusAdapter", BonusActivity.class, getClass().getClassLoader());
    // The members/ prefix makes this binding inject BaseActivity's fields into the given object
    // instead of providing a new instance.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", BonusActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are member injections rather than constructor arguments, so neither is added to
    // getBindings.
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public BonusActivity get() {
    BonusActivity result = new BonusActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BonusActivity object) {
    object.adapter = adapter.get();
    supertype.injectMembers(object);
  }

}

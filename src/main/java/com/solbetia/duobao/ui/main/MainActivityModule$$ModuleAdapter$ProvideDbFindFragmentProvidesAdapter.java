/*
 * Exposes MainActivityModule.provideDbFindFragment to a Dagger 1 object graph as the binding for
 * DbFindFragment. Both get() and provide() call straight through to the module instance held since
 * construction.
 */
package com.solbetia.duobao.ui.main;

import com.solbetia.duobao.ui.main.fragments.DbFindFragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideDbFindFragmentProvidesAdapter extends ProvidesBinding<com.solbetia.duobao.ui.main.fragments.DbFindFragment> implements Provider<com.solbetia.duobao.ui.main.fragments.DbFindFragment> {
  private final MainActivityModule module;
  public MainActivityModule$$ModuleAdapter$ProvideDbFindFragmentProvidesAdapter(MainActivityModule module) {
    // The key is DbFindFragment's class name, true marks this as a singleton binding, and the last
    // two strings name the owning module and method. setLibrary lets the binding go unused without
    // being reported.
    super("com.solbetia.duobao.ui.main.fragments.DbFindFragment", true, "com.solbetia.duobao.ui.main.MainActivityModule", "provideDbFindFragment");
    this.module = module;
    setLibrary(true);
  }

  public com.solbetia.duobao.ui.main.fragments.DbFindFragment provide() {
    return module.provideDbFindFragment();
  }

  @Override
  public DbFindFragment get() {
    // Provider and binding entry points give the same module result.
    return provide();
  }
}

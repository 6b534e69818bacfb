/*
 * Exposes MainActivityModule.provideDbFragment to a Dagger 1 object graph as the binding for
 * DbHomeFragment. Both get() and provide() call straight through to the module instance held since
 * construction.
 */
package com.solbetia.duobao.ui.main;

import com.solbetia.duobao.ui.main.fragments.DbHomeFragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideDbFragmentProvidesAdapter extends ProvidesBinding<com.solbetia.duobao.ui.main.fragments.DbHomeFragment> implements Provider<com.solbetia.duobao.ui.main.fragments.DbHomeFragment> {
  private final MainActivityModule module;
  public MainActivityModule$$ModuleAdapter$ProvideDbFragmentProvidesAdapter(MainActivityModule module) {
    // The key is DbHomeFragment's class name, while the method name is provideDbFragment. True
    // marks a singleton binding, and setLibrary lets the binding go unused without being reported.
    super("com.solbetia.duobao.ui.main.fragments.DbHomeFragment", true, "com.solbetia.duobao.ui.main.MainActivityModule", "provideDbFragment");
    this.module = module;
    setLibrary(true);
  }

  public com.solbetia.duobao.ui.main.fragments.DbHomeFragment provide() {
    return module.provideDbFragment();
  }

  @Override
  public DbHomeFragment get() {
    // Provider and binding entry points give the same module result.
    return provide();
  }
}

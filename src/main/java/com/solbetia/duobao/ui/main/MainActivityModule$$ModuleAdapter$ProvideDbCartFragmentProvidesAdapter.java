/*
 * Exposes MainActivityModule.provideDbCartFragment to a Dagger 1 object graph as the binding for
 * DbCartFragment. Both get() and provide() call straight through to the module instance held since
 * construction.
 */
package com.solbetia.duobao.ui.main;

import com.solbetia.duobao.ui.main.fragments.DbCartFragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideDbCartFragmentProvidesAdapter extends ProvidesBinding<com.solbetia.duobao.ui.main.fragments.DbCartFragment> implements Provider<com.solbetia.duobao.ui.main.fragments.DbCartFragment> {
  private final MainActivityModule module;
  public MainActivityModule$$ModuleAdapter$ProvideDbCartFragmentProvidesAdapter(MainActivityModule module) {
    // The key is DbCartFragment's class name, true marks this as a singleton binding, and the last
    // two strings name the owning module and method. setLibrary lets the binding go unused without
    // being reported.
    super("com.solbetia.duobao.ui.main.fragments.DbCartFragment", true, "com.solbetia.duobao.ui.main.MainActivityModule", "provideDbCartFragment");
    this.module = module;
    setLibrary(true);
  }

  public com.solbetia.duobao.ui.main.fragments.DbCartFragment provide() {
    return module.provideDbCartFragment();
  }

  @Override
  public DbCartFragment get() {
    // Provider and binding entry points give the same module result.
    return provide();
  }
}

/*
 * Exposes MainActivityModule.provideDbResultFragment to a Dagger 1 object graph as the binding for
 * DbResultFragment. Both get() and provide() call straight through to the module instance held
 * since construction.
 */
package com.solbetia.duobao.ui.main;

import com.solbetia.duobao.ui.main.fragments.DbResultFragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideDbResultFragmentProvidesAdapter extends ProvidesBinding<com.solbetia.duobao.ui.main.fragments.DbResultFragment> implements Provider<com.solbetia.duobao.ui.main.fragments.DbResultFragment> {
  private final MainActivityModule module;
  public MainActivityModule$$ModuleAdapter$ProvideDbResultFragmentProvidesAdapter(MainActivityModule module) {
    // The key is DbResultFragment's class name, true marks this as a singleton binding, and the
    // last two strings name the owning module and method. setLibrary lets the binding go unused
    // without being reported.
    super("com.solbetia.duobao.ui.main.fragments.DbResultFragment", true, "com.solbetia.duobao.ui.main.MainActivityModule", "provideDbResultFragment");
    this.module = module;
    setLibrary(true);
  }

  public com.solbetia.duobao.ui.main.fragments.DbResultFragment provide() {
    return module.provideDbResultFragment();
  }

  @Override
  public DbResultFragment get() {
    // Provider and binding entry points give the same module result.
    return provide();
  }
}

/*
 * Exposes MainActivityModule.provideDbUserFragment to a Dagger 1 object graph as the binding for
 * DbUserFragment. Both get() and provide() call straight through to the module instance held since
 * construction.
 */
package com.solbetia.duobao.ui.main;

import com.solbetia.duobao.ui.main.fragments.DbUserFragment;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideDbUserFragmentProvidesAdapter extends ProvidesBinding<com.solbetia.duobao.ui.main.fragments.DbUserFragment> implements Provider<com.solbetia.duobao.ui.main.fragments.DbUserFragment> {
  private final MainActivityModule module;
  public MainActivityModule$$ModuleAdapter$ProvideDbUserFragmentProvidesAdapter(MainActivityModule module) {
    // The key is DbUserFragment's class name, true marks this as a singleton binding, and the last
    // two strings name the owning module and method. setLibrary lets the binding go unused without
    // being reported.
    super("com.solbetia.duobao.ui.main.fragments.DbUserFragment", true, "com.solbetia.duobao.ui.main.MainActivityModule", "provideDbUserFragment");
    this.module = module;
    setLibrary(true);
  }

  public com.solbetia.duobao.ui.main.fragments.DbUserFragment provide() {
    return module.provideDbUserFragment();
  }

  @Override
  public DbUserFragment get() {
    // Provider and binding entry points give the same module result.
    return provide();
  }
}

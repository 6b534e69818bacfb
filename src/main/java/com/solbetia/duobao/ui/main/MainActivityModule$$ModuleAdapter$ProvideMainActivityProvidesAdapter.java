/*
 * Binds MainActivity in a Dagger 1 graph to whatever activity the MainActivityModule was built
 * with. No activity is created here; provide() and get() hand back that stored instance.
 */
package com.solbetia.duobao.ui.main;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvideMainActivityProvidesAdapter extends ProvidesBinding<com.solbetia.duobao.ui.main.MainActivity> implements Provider<com.solbetia.duobao.ui.main.MainActivity> {
  private final MainActivityModule module;
  public MainActivityModule$$ModuleAdapter$ProvideMainActivityProvidesAdapter(MainActivityModule module) {
    // Singleton flag true and setLibrary(true) mirror the module's @Singleton and library
    // settings.
    super("com.solbetia.duobao.ui.main.MainActivity", true, "com.solbetia.duobao.ui.main.MainActivityModule", "provideMainActivity");
    this.module = module;
    setLibrary(true);
  }

  public com.solbetia.duobao.ui.main.MainActivity provide() {
    return module.provideMainActivity();
  }

  @Override
  public MainActivity get() {
    return provide();
  }
}

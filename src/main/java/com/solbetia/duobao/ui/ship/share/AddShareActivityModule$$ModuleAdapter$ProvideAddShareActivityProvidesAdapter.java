/*
 * Supplies the AddShareActivity held by AddShareActivityModule to the injection graph. The module
 * adapter registers one of these under the activity's key, and each get() asks the module for its
 * stored instance.
 */
package com.solbetia.duobao.ui.ship.share;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ProvidesBinding} implementation which fulfills the binding contract for
 * {@link AddShareActivityModule#provideAddShareActivity()}.
 */
public final class AddShareActivityModule$$ModuleAdapter$ProvideAddShareActivityProvidesAdapter extends ProvidesBinding<AddShareActivity> implements Provider<AddShareActivity> {
  private final AddShareActivityModule module;

  public AddShareActivityModule$$ModuleAdapter$ProvideAddShareActivityProvidesAdapter(AddShareActivityModule module) {
    // The true argument marks the binding singleton, matching @Singleton on the module method. The
    // last two strings identify the source module and method.
    super("com.solbetia.duobao.ui.ship.share.AddShareActivity", true, "com.solbetia.duobao.ui.ship.share.AddShareActivityModule", "provideAddShareActivity");
    this.module = module;
    // Mirrors library = true on the module, so the binding is not reported merely for being
    // unused.
    setLibrary(true);
  }

  public AddShareActivity provideActivity() {
    return module.provideAddShareActivity();
  }

  @Override
  public AddShareActivity get() {
    return provideActivity();
  }
}

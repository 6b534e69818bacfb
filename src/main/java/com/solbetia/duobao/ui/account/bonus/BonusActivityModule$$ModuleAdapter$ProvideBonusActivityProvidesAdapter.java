/*
 * Binding that answers requests for BonusActivity by returning whatever the module's
 * provideBonusActivity gives. It declares no dependencies of its own.
 */
package com.solbetia.duobao.ui.account.bonus;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for the provider method {@link BonusActivityModule#provideBonusActivity}.
 */
public final class BonusActivityModule$$ModuleAdapter$ProvideBonusActivityProvidesAdapter extends ProvidesBinding<BonusActivity> implements Provider<BonusActivity> {
  private final BonusActivityModule module;

  public BonusActivityModule$$ModuleAdapter$ProvideBonusActivityProvidesAdapter(BonusActivityModule module) {
    // The true flag matches the method's @Singleton, and setLibrary(true) matches the module's
    // library = true.
    super("com.solbetia.duobao.ui.account.bonus.BonusActivity", true, "com.solbetia.duobao.ui.account.bonus.BonusActivityModule", "provideBonusActivity");
    this.module = module;
    setLibrary(true);
  }

  public BonusActivity createInstance() {
    return module.provideBonusActivity();
  }

  @Override
  public BonusActivity get() {
    return createInstance();
  }

}

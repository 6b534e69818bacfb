/*
 * Binding that answers requests for ExpireBonusFragment by calling the module's
 * provideExpireBonusFragment. It declares no dependencies, so it has no linking step.
 */
package com.solbetia.duobao.ui.account.bonus;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for the provider method {@link BonusActivityModule#provideExpireBonusFragment}.
 */
public final class BonusActivityModule$$ModuleAdapter$ProvideExpireBonusFragmentProvidesAdapter extends ProvidesBinding<ExpireBonusFragment> implements Provider<ExpireBonusFragment> {
  private final BonusActivityModule module;

  public BonusActivityModule$$ModuleAdapter$ProvideExpireBonusFragmentProvidesAdapter(BonusActivityModule module) {
    // The true flag matches the @Singleton on the provider method, and setLibrary(true) matches
    // library = true on the module.
    super("com.solbetia.duobao.ui.account.bonus.ExpireBonusFragment", true, "com.solbetia.duobao.ui.account.bonus.BonusActivityModule", "provideExpireBonusFragment");
    this.module = module;
    setLibrary(true);
  }

  public ExpireBonusFragment createInstance() {
    return module.provideExpireBonusFragment();
  }

  @Override
  public ExpireBonusFragment get() {
    return createInstance();
  }

}

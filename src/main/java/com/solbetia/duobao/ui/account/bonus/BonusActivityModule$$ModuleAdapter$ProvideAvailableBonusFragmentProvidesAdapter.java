/*
 * Binding that answers requests for AvailableBonusFragment by calling the module's
 * provideAvailableBonusFragment. It declares no dependencies, so it has no linking step.
 */
package com.solbetia.duobao.ui.account.bonus;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for the provider method {@link BonusActivityModule#provideAvailableBonusFragment}.
 */
public final class BonusActivityModule$$ModuleAdapter$ProvideAvailableBonusFragmentProvidesAdapter extends ProvidesBinding<AvailableBonusFragment> implements Provider<AvailableBonusFragment> {
  private final BonusActivityModule module;

  public BonusActivityModule$$ModuleAdapter$ProvideAvailableBonusFragmentProvidesAdapter(BonusActivityModule module) {
    // The true flag matches the @Singleton on the provider method, and setLibrary(true) matches
    // library = true on the module.
    super("com.solbetia.duobao.ui.account.bonus.AvailableBonusFragment", true, "com.solbetia.duobao.ui.account.bonus.BonusActivityModule", "provideAvailableBonusFragment");
    this.module = module;
    setLibrary(true);
  }

  public AvailableBonusFragment createInstance() {
    return module.provideAvailableBonusFragment();
  }

  @Override
  public AvailableBonusFragment get() {
    return createInstance();
  }

}

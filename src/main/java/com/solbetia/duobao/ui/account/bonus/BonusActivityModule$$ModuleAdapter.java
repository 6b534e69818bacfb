/*
 * Registers the four provider methods of BonusActivityModule under their binding keys, so a graph
 * extended with the module can resolve them. Each key is a fully qualified type name. Each
 * registered adapter holds the given module instance and calls the matching method on demand.
 */
package com.solbetia.duobao.ui.account.bonus;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of the {@code @Provides} methods of {@link BonusActivityModule}.
 */
public final class BonusActivityModule$$ModuleAdapter extends ModuleAdapter<BonusActivityModule> {
  /**
   * The members/ prefix marks BonusActivity_ as a field-injection target, as named by the module's
   * injects.
   */
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.account.bonus.BonusActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public BonusActivityModule$$ModuleAdapter() {
    // The flags follow the module annotation: no overrides, no includes, complete false and
    // library true.
    super(BonusActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, BonusActivityModule module) {
    map.contributeProvidesBinding("com.solbetia.duobao.ui.account.bonus.BonusActivity", new BonusActivityModule$$ModuleAdapter$ProvideBonusActivityProvidesAdapter(module));
    // This adapter depends on the BonusActivity binding registered just above, which supplies the
    // activity passed to provideFragmentManager.
    map.contributeProvidesBinding("android.support.v4.app.FragmentManager", new BonusActivityModule$$ModuleAdapter$ProvideFragmentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.solbetia.duobao.ui.account.bonus.AvailableBonusFragment", new BonusActivityModule$$ModuleAdapter$ProvideAvailableBonusFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.solbetia.duobao.ui.account.bonus.ExpireBonusFragment", new BonusActivityModule$$ModuleAdapter$ProvideExpireBonusFragmentProvidesAdapter(module));
  }
}

package com.solbetia.duobao.ui.account.bonus;

import android.support.v4.app.FragmentManager;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for the provider method {@link BonusActivityModule#provideFragmentManager}.
 */
public final class BonusActivityModule$$ModuleAdapter$ProvideFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
  private final BonusActivityModule module;
  private Binding<BonusActivity> activity;

  public BonusActivityModule$$ModuleAdapter$ProvideFragmentManagerProvidesAdapter(BonusActivityModule module) {
    // Keyed by the FragmentManager class name. true marks it singleton, as on the provider method.
    super("android.support.v4.app.FragmentManager", true, "com.solbetia.duobao.ui.account.bonus.BonusActivityModule", "provideFragmentManager");
    this.module = module;
    setLibrary(true);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The activity argument resolves to this module's own provideBonusActivity binding.
    activity = (Binding<BonusActivity>) linker.requestBinding("com.solbetia.duobao.ui.account.bonus.BonusActivity", BonusActivityModule.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as a get dependency because createInstance needs the activity value, not its members.
    getBindings.add(activity);
  }

  public FragmentManager createInstance() {
    // activity is only set by attach, so this works only after linking.
    return module.provideFragmentManager(activity.get());
  }

  @Override
  public FragmentManager get() {
    return createInstance();
  }

}

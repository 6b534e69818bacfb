/*
 * Dagger binding that creates BonusAdapter through its @Inject constructor and then sets its two
 * injected fragment fields. attach resolves the four bindings it needs. get obtains the
 * FragmentManager and BonusActivity for the constructor, then injectMembers assigns the available
 * and expired fragments.
 */
package com.solbetia.duobao.ui.account.bonus;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of the model class {@code com.solbetia.duobao.ui.account.bonus.BonusAdapter}.
 */
public final class BonusAdapter$$InjectAdapter extends Binding<BonusAdapter> implements Provider<BonusAdapter>, MembersInjector<BonusAdapter> {
  private Binding<FragmentManager> fragmentManager;
  private Binding<BonusActivity> activity;
  private Binding<AvailableBonusFragment> availableFragment;
  private Binding<ExpireBonusFragment> expireFragment;

  public BonusAdapter$$InjectAdapter() {
    // NOT_SINGLETON means every get call creates a new adapter, but the fragments and the manager
    // come from singleton bindings in BonusActivityModule, so they are shared.
    super("com.solbetia.duobao.ui.account.bonus.BonusAdapter", "members/com.solbetia.duobao.ui.account.bonus.BonusAdapter", NOT_SINGLETON, BonusAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // All four keys are plain type keys, served by the provider methods of BonusActivityModule.
    fragmentManager = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", BonusAdapter.class, getClass().getClassLoader());
    activity = (Binding<BonusActivity>) linker.requestBinding("com.solbetia.duobao.ui.account.bonus.BonusActivity", BonusAdapter.class, getClass().getClassLoader());
    availableFragment = (Binding<AvailableBonusFragment>) linker.requestBinding("com.solbetia.duobao.ui.account.bonus.AvailableBonusFragment", BonusAdapter.class, getClass().getClassLoader());
    expireFragment = (Binding<ExpireBonusFragment>) linker.requestBinding("com.solbetia.duobao.ui.account.bonus.ExpireBonusFragment", BonusAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The two constructor arguments go into getBindings, while the two injected fields go into
    // injectMembersBindings.
    getBindings.add(fragmentManager);
    getBindings.add(activity);
    injectMembersBindings.add(availableFragment);
    injectMembersBindings.add(expireFragment);
  }

  @Override
  public BonusAdapter get() {
    // Constructor dependencies are resolved first, because field injection can only happen once
    // the object exists.
    BonusAdapter result = new BonusAdapter(fragmentManager.get(), activity.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BonusAdapter object) {
    // Both fields come from singleton bindings, so each repeat call assigns the same two fragment
    // instances.
    object.availableFragment = availableFragment.get();
    object.expireFragment = expireFragment.get();
  }

}

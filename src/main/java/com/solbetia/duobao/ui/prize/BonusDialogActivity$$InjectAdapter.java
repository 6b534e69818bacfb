/*
 * Dagger 1 binding that both builds and member-injects BonusDialogActivity. attach looks up the
 * three field bindings by key through the Linker. getDependencies reports them as
 * members-injection dependencies. injectMembers copies each binding's value into the matching
 * activity field. attach has to run before get or injectMembers, because the binding fields are
 * null until then.
 */
package com.solbetia.duobao.ui.prize;

import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BonusDialogActivity$$InjectAdapter extends Binding<BonusDialogActivity> implements Provider<BonusDialogActivity>, MembersInjector<BonusDialogActivity> {
  private Binding<ActivityHelper> activityHelper;
  private Binding<BaseUrls> baseUrls;
  private Binding<UmAgent> umAgent;

  public BonusDialogActivity$$InjectAdapter() {
    // The first key is the provide key and the "members/" key is used for field injection. false
    // marks the binding as not a singleton, so each get call builds a new activity.
    super("com.solbetia.duobao.ui.prize.BonusDialogActivity", "members/com.solbetia.duobao.ui.prize.BonusDialogActivity", false, BonusDialogActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    activityHelper = (Binding<ActivityHelper>) linker.requestBinding("com.solbetia.duobao.base.ActivityHelper", BonusDialogActivity.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", BonusDialogActivity.class, getClass().getClassLoader());
    umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", BonusDialogActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(activityHelper);
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(umAgent);
  }

  @Override
  public BonusDialogActivity get() {
    BonusDialogActivity result = new BonusDialogActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BonusDialogActivity object) {
    object.activityHelper = activityHelper.get();
    object.baseUrls = baseUrls.get();
    object.umAgent = umAgent.get();
  }

}

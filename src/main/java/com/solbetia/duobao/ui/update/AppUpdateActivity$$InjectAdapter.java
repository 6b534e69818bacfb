/*
 * Lets Dagger build and fill an AppUpdateActivity. attach looks up the ActivityHelper binding by
 * its key, get creates the activity and injects it, and injectMembers copies the helper into the
 * activity's field. attach must run first, since both other paths read the binding it stores.
 */
package com.solbetia.duobao.ui.update;

import com.solbetia.duobao.base.ActivityHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Supplies and injects the dependencies of {@link AppUpdateActivity}.
 */
public final class AppUpdateActivity$$InjectAdapter extends Binding<AppUpdateActivity> implements MembersInjector<AppUpdateActivity>, Provider<AppUpdateActivity> {
  private Binding<ActivityHelper> activityHelper;

  public AppUpdateActivity$$InjectAdapter() {
    super("com.solbetia.duobao.ui.update.AppUpdateActivity", "members/com.solbetia.duobao.ui.update.AppUpdateActivity", false, AppUpdateActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    activityHelper = (Binding<ActivityHelper>) linker.requestBinding("com.solbetia.duobao.base.ActivityHelper", AppUpdateActivity.class, getClass().getClassLoader());
  }

  @Override
  public AppUpdateActivity get() {
    AppUpdateActivity result = new AppUpdateActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(java.util.Set<Binding<?>> getBindings, java.util.Set<Binding<?>> injectMembersBindings) {
    // Only the members set gets the helper, because the constructor takes no arguments;
    // getBindings stays empty.
    injectMembersBindings.add(activityHelper);
  }

  @Override
  public void injectMembers(AppUpdateActivity object) {
    object.activityHelper = activityHelper.get();
  }

}

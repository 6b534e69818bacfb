/*
 * Lets Dagger create and inject AppUpdateDownloadActivity with its NetworkHelper, ActivityHelper
 * and ToastHelper. attach asks the linker for each binding by key, naming the activity class as
 * the one that needs it. get builds the activity through its no-argument constructor and calls
 * injectMembers, which copies the three instances into the fields. attach has to run before get or
 * injectMembers, since both read the bindings it stores.
 */
package com.solbetia.duobao.ui.update;

import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Supplies and injects the dependencies of {@link AppUpdateDownloadActivity}.
 */
public final class AppUpdateDownloadActivity$$InjectAdapter extends Binding<AppUpdateDownloadActivity> implements MembersInjector<AppUpdateDownloadActivity>, Provider<AppUpdateDownloadActivity> {
  private Binding<NetworkHelper> networkHelper;
  private Binding<ActivityHelper> activityHelper;
  private Binding<ToastHelper> toastHelper;

  public AppUpdateDownloadActivity$$InjectAdapter() {
    // The provide key is the class name, and the members key adds a members/ prefix. false means
    // get builds a new activity on every call.
    super("com.solbetia.duobao.ui.update.AppUpdateDownloadActivity", "members/com.solbetia.duobao.ui.update.AppUpdateDownloadActivity", false, AppUpdateDownloadActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    networkHelper = (Binding<NetworkHelper>) linker.requestBinding("com.solbetia.duobao.base.NetworkHelper", AppUpdateDownloadActivity.class, getClass().getClassLoader());
    activityHelper = (Binding<ActivityHelper>) linker.requestBinding("com.solbetia.duobao.base.ActivityHelper", AppUpdateDownloadActivity.class, getClass().getClassLoader());
    toastHelper = (Binding<ToastHelper>) linker.requestBinding("com.solbetia.duobao.base.ToastHelper", AppUpdateDownloadActivity.class, getClass().getClassLoader());
  }

  @Override
  public AppUpdateDownloadActivity get() {
    AppUpdateDownloadActivity result = new AppUpdateDownloadActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(java.util.Set<Binding<?>> getBindings, java.util.Set<Binding<?>> injectMembersBindings) {
    // All three are field dependencies, so the constructor set stays empty.
    injectMembersBindings.add(networkHelper);
    injectMembersBindings.add(activityHelper);
    injectMembersBindings.add(toastHelper);
  }

  @Override
  public void injectMembers(AppUpdateDownloadActivity object) {
    object.networkHelper = networkHelper.get();
    object.activityHelper = activityHelper.get();
    object.toastHelper = toastHelper.get();
  }

}

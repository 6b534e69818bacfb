/*
 * Dagger binding that builds ActivityHelper with its no-argument constructor. It needs no attach
 * or dependency reporting because the helper has no injected inputs, and its third constructor
 * argument marks it as a singleton.
 */
package com.solbetia.duobao.base;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@link ActivityHelper}
 * and its dependencies.
 */
public final class ActivityHelper$$InjectAdapter extends Binding<ActivityHelper> implements Provider<ActivityHelper> {
  public ActivityHelper$$InjectAdapter() {
    super("com.solbetia.duobao.base.ActivityHelper", "members/com.solbetia.duobao.base.ActivityHelper", true, ActivityHelper.class);
  }

  public ActivityHelper createInstance() {
    return new ActivityHelper();
  }

  @Override public ActivityHelper get() {
    return createInstance();
  }
}

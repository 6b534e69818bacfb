/*
 * Supplies ToastHelper instances to the Dagger object graph. attach asks the linker for the
 * Context binding, getDependencies reports that binding as the only one needed, and get builds a
 * ToastHelper from the resolved Context. attach must run before get, because contextBinding stays
 * null until then.
 */
package com.solbetia.duobao.base;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ToastHelper$$InjectAdapter extends Binding<ToastHelper> implements Provider<ToastHelper> {
  private Binding<Context> contextBinding;

  public ToastHelper$$InjectAdapter() {
    super("com.solbetia.duobao.base.ToastHelper", "members/com.solbetia.duobao.base.ToastHelper", true, ToastHelper.class);
  }

  @Override
  public ToastHelper get() {
    return new ToastHelper(contextBinding.get());
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", ToastHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }
}

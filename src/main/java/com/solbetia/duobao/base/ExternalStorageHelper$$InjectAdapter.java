/*
 * Dagger binding that builds an ExternalStorageHelper from an injected Context. attach() must run
 * first to resolve the Context binding. getDependencies() then reports that binding to the graph.
 * get() calls createInstance(), which passes contextBinding.get() to the constructor. The true
 * flag marks the binding as a singleton, in line with the class's @Singleton.
 */
package com.solbetia.duobao.base;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExternalStorageHelper$$InjectAdapter extends Binding implements Provider {
  private Binding<Context> contextBinding;

  public ExternalStorageHelper$$InjectAdapter() {
    super("com.solbetia.duobao.base.ExternalStorageHelper", "members/com.solbetia.duobao.base.ExternalStorageHelper", true, ExternalStorageHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", ExternalStorageHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public ExternalStorageHelper createInstance() {
    return new ExternalStorageHelper(contextBinding.get());
  }
}

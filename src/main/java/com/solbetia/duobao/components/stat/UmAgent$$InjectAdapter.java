/*
 * Dagger binding for UmAgent. attach resolves the Context binding, get constructs the object, and
 * injectMembers assigns its context field. attach must come first, because get and injectMembers
 * dereference the binding field it sets.
 */
package com.solbetia.duobao.components.stat;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UmAgent$$InjectAdapter extends Binding<UmAgent> implements MembersInjector<UmAgent>, Provider<UmAgent> {
  private Binding<Context> contextBinding;

  public UmAgent$$InjectAdapter() {
    // true marks the binding as a singleton, which matches @Singleton on UmAgent.
    super("com.solbetia.duobao.components.stat.UmAgent", "members/com.solbetia.duobao.components.stat.UmAgent", true, UmAgent.class);
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", UmAgent.class, getClass().getClassLoader());
  }

  @Override public UmAgent get() {
    UmAgent result = new UmAgent();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(UmAgent object) {
    object.context = contextBinding.get();
  }

  /**
   * Only the Context members binding is listed, because construction needs no arguments.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(contextBinding);
  }
}

/*
 * Dagger provider binding for OtherPrefHelper. attach resolves the Context binding, which
 * getDependencies reports as a get dependency. get builds a new helper from that Context.
 */
package com.solbetia.duobao;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class OtherPrefHelper$$InjectAdapter extends Binding<OtherPrefHelper> implements Provider<OtherPrefHelper> {
  private Binding<Context> contextBinding;

  public OtherPrefHelper$$InjectAdapter() {
    // true marks the binding as a singleton, so the graph keeps one instance.
    super("com.solbetia.duobao.OtherPrefHelper", "members/com.solbetia.duobao.OtherPrefHelper", true, OtherPrefHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>)linker.requestBinding("android.content.Context", OtherPrefHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  @Override
  public OtherPrefHelper get() {
    OtherPrefHelper result = new OtherPrefHelper(contextBinding.get());
    return result;
  }
}

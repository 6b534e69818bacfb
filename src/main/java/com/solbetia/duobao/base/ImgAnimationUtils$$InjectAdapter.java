package com.solbetia.duobao.base;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a dependency.
 */
public final class ImgAnimationUtils$$InjectAdapter extends Binding<ImgAnimationUtils> implements MembersInjector<ImgAnimationUtils>, Provider<ImgAnimationUtils> {
  private Binding<Context> contextBinding;

  public ImgAnimationUtils$$InjectAdapter() {
    super("com.solbetia.duobao.base.ImgAnimationUtils", "members/com.solbetia.duobao.base.ImgAnimationUtils", false, ImgAnimationUtils.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", ImgAnimationUtils.class, getClass().getClassLoader());
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public ImgAnimationUtils get() {
    ImgAnimationUtils result = new ImgAnimationUtils();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members of the given instance.
   */
  @Override
  public void injectMembers(ImgAnimationUtils object) {
    object.context = contextBinding.get();
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(contextBinding);
  }
}

/*
 * Supplies the graph's AQuery by calling AppModule.provideAQuery with the linked Context. The
 * linker must call attach before get, because attach is what fills the Context binding that get
 * reads.
 */
package com.solbetia.duobao;

import android.content.Context;

import com.androidquery.AQuery;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter$ProvideAQueryProvidesAdapter extends ProvidesBinding<AQuery>
    implements Provider<AQuery> {
  private final AppModule module;
  /**
   * Null until attach runs, so calling get first throws NullPointerException.
   */
  private Binding<Context> contextBinding;

  public AppModule$$ModuleAdapter$ProvideAQueryProvidesAdapter(AppModule module) {
    super("com.androidquery.AQuery", true, "com.solbetia.duobao.AppModule", "provideAQuery");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AppModule.class, getClass().getClassLoader());
  }

  @Override public AQuery get() {
    return module.provideAQuery(contextBinding.get());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reporting the Context binding lets graph validation see that this binding needs a Context.
    getBindings.add(contextBinding);
  }
}

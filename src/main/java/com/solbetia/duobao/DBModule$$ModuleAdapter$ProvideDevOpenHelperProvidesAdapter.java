/*
 * Supplies AppOpenHelper to Dagger through DBModule.provideDevOpenHelper, passing it an Android
 * Context resolved from another binding. attach resolves that Context binding first.
 * getDependencies reports it for validation. get builds the helper through createAppOpenHelper.
 */
package com.solbetia.duobao;

import android.content.Context;

import com.solbetia.duobao.base.AppOpenHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<AppOpenHelper>} implementation which satisfies
 * a Dagger dependency using a {@code @Provides}-annotated method
 * on a {@code @Module}-annotated class.
 */
 public final class DBModule$$ModuleAdapter$ProvideDevOpenHelperProvidesAdapter extends ProvidesBinding<AppOpenHelper> implements Provider<AppOpenHelper> {
  private Binding<Context> contextBinding;
  private final DBModule module;

  public DBModule$$ModuleAdapter$ProvideDevOpenHelperProvidesAdapter(DBModule module) {
    // The binding is flagged as a singleton, matching @Singleton on the module method, so the
    // linker can keep one helper.
    super("com.solbetia.duobao.base.AppOpenHelper", true, "com.solbetia.duobao.DBModule", "provideDevOpenHelper");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // DBModule contributes no Context binding, so this request has to be satisfied by another
    // module in the graph.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", DBModule.class, getClass().getClassLoader());
  }

  public AppOpenHelper createAppOpenHelper() {
    return module.provideDevOpenHelper(contextBinding.get());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  @Override
  public AppOpenHelper get() {
    return createAppOpenHelper();
  }
}

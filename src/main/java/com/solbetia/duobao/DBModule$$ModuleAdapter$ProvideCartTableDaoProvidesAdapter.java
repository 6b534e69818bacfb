/*
 * Supplies CartDao to Dagger by asking DBModule.provideCartTableDao to take it from a DaoSession
 * obtained through another binding. The linker calls attach first to resolve the DaoSession
 * binding. getDependencies reports that binding so the graph can validate and order it. get
 * delegates to createCartDao.
 */
package com.solbetia.duobao;

import com.solbetia.duobao.database.CartDao;
import com.solbetia.duobao.database.DaoSession;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<CartDao>} implementation which satisfies
 * a Dagger dependency using a {@code @Provides}-annotated method
 * on a {@code @Module}-annotated class.
 */
 public final class DBModule$$ModuleAdapter$ProvideCartTableDaoProvidesAdapter extends ProvidesBinding<CartDao> implements Provider<CartDao> {
  private Binding<DaoSession> daoSessionBinding;
  private final DBModule module;

  public DBModule$$ModuleAdapter$ProvideCartTableDaoProvidesAdapter(DBModule module) {
    // The true flag marks this binding as a singleton, which matches @Singleton on the module
    // method, so the linker can keep a single CartDao.
    super("com.solbetia.duobao.database.CartDao", true, "com.solbetia.duobao.DBModule", "provideCartTableDao");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    daoSessionBinding = (Binding<DaoSession>) linker.requestBinding("com.solbetia.duobao.database.DaoSession", DBModule.class, getClass().getClassLoader());
  }

  public CartDao createCartDao() {
    // daoSessionBinding is null until attach runs, so this must not be called before linking.
    return module.provideCartTableDao(daoSessionBinding.get());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(daoSessionBinding);
  }

  @Override
  public CartDao get() {
    return createCartDao();
  }
}

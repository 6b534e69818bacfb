/*
 * Supplies TDDataDao to Dagger by asking DBModule.provideTDDataDao to take it from a DaoSession
 * resolved through another binding. attach resolves that DaoSession binding before use.
 * getDependencies exposes it so the graph can validate and order it. get delegates to
 * createTDDataDao.
 */
package com.solbetia.duobao;

import com.solbetia.duobao.database.DaoSession;
import com.solbetia.duobao.database.TDDataDao;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<TDDataDao>} implementation which satisfies
 * a Dagger dependency using a {@code @Provides}-annotated method
 * on a {@code @Module}-annotated class.
 */
 public final class DBModule$$ModuleAdapter$ProvideTDDataDaoProvidesAdapter extends ProvidesBinding<TDDataDao> implements Provider<TDDataDao> {
  private Binding<DaoSession> daoSessionBinding;
  private final DBModule module;

  public DBModule$$ModuleAdapter$ProvideTDDataDaoProvidesAdapter(DBModule module) {
    // True here marks a singleton binding, matching @Singleton on provideTDDataDao, so the linker
    // can keep a single TDDataDao.
    super("com.solbetia.duobao.database.TDDataDao", true, "com.solbetia.duobao.DBModule", "provideTDDataDao");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    daoSessionBinding = (Binding<DaoSession>) linker.requestBinding("com.solbetia.duobao.database.DaoSession", DBModule.class, getClass().getClassLoader());
  }

  public TDDataDao createTDDataDao() {
    // daoSessionBinding is set only by attach, so this fails if linking has not happened.
    return module.provideTDDataDao(daoSessionBinding.get());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(daoSessionBinding);
  }

  @Override
  public TDDataDao get() {
    return createTDDataDao();
  }
}

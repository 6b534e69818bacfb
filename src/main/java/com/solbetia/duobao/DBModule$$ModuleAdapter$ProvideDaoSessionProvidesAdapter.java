/*
 * Supplies DaoSession to Dagger by having DBModule.provideDaoSession open a session on a DaoMaster
 * resolved from another binding. attach must run first to resolve that DaoMaster binding.
 * getDependencies reports it to the graph. get returns createDaoSession's result.
 */
package com.solbetia.duobao;

import com.solbetia.duobao.database.DaoMaster;
import com.solbetia.duobao.database.DaoSession;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<DaoSession>} implementation which satisfies
 * a Dagger dependency using a {@code @Provides}-annotated method
 * on a {@code @Module}-annotated class.
 */
 public final class DBModule$$ModuleAdapter$ProvideDaoSessionProvidesAdapter extends ProvidesBinding<DaoSession> implements Provider<DaoSession> {
  private Binding<DaoMaster> daoMasterBinding;
  private final DBModule module;

  public DBModule$$ModuleAdapter$ProvideDaoSessionProvidesAdapter(DBModule module) {
    // Marked as a singleton, matching @Singleton on the module method. This lets every DAO binding
    // read from one shared session.
    super("com.solbetia.duobao.database.DaoSession", true, "com.solbetia.duobao.DBModule", "provideDaoSession");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    daoMasterBinding = (Binding<DaoMaster>) linker.requestBinding("com.solbetia.duobao.database.DaoMaster", DBModule.class, getClass().getClassLoader());
  }

  public DaoSession createDaoSession() {
    // daoMasterBinding is only set in attach, so this relies on linking having finished.
    return module.provideDaoSession(daoMasterBinding.get());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(daoMasterBinding);
  }

  @Override
  public DaoSession get() {
    return createDaoSession();
  }
}

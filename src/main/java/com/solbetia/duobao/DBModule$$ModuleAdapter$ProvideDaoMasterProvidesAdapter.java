/*
 * Supplies DaoMaster to Dagger through DBModule.provideDaoMaster, which wraps the writable
 * database of an AppOpenHelper obtained from another binding. attach resolves the AppOpenHelper
 * binding first. getDependencies reports it so the graph knows the order. get builds the master
 * through createDaoMaster.
 */
package com.solbetia.duobao;

import com.solbetia.duobao.base.AppOpenHelper;
import com.solbetia.duobao.database.DaoMaster;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<DaoMaster>} implementation which satisfies
 * a Dagger dependency using a {@code @Provides}-annotated method
 * on a {@code @Module}-annotated class.
 */
 public final class DBModule$$ModuleAdapter$ProvideDaoMasterProvidesAdapter extends ProvidesBinding<DaoMaster> implements Provider<DaoMaster> {
  private Binding<AppOpenHelper> appOpenHelperBinding;
  private final DBModule module;

  public DBModule$$ModuleAdapter$ProvideDaoMasterProvidesAdapter(DBModule module) {
    // The singleton flag is true, matching the module's @Singleton, so the linker can hold on to a
    // single DaoMaster.
    super("com.solbetia.duobao.database.DaoMaster", true, "com.solbetia.duobao.DBModule", "provideDaoMaster");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    appOpenHelperBinding = (Binding<AppOpenHelper>) linker.requestBinding("com.solbetia.duobao.base.AppOpenHelper", DBModule.class, getClass().getClassLoader());
  }

  public DaoMaster createDaoMaster() {
    // Getting the helper here may build it first, so a DaoMaster request pulls the helper binding
    // before the master exists.
    return module.provideDaoMaster(appOpenHelperBinding.get());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appOpenHelperBinding);
  }

  @Override
  public DaoMaster get() {
    return createDaoMaster();
  }
}

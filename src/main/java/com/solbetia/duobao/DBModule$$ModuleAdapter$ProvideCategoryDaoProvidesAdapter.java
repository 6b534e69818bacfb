/*
 * Supplies CategoryDao to Dagger through DBModule.provideCategoryDao, which reads it from a
 * DaoSession supplied by another binding. attach resolves that DaoSession binding before any value
 * is built. getDependencies exposes it for graph validation. get simply calls createCategoryDao.
 */
package com.solbetia.duobao;

import com.solbetia.duobao.database.CategoryDao;
import com.solbetia.duobao.database.DaoSession;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<CategoryDao>} implementation which satisfies
 * a Dagger dependency using a {@code @Provides}-annotated method
 * on a {@code @Module}-annotated class.
 */
 public final class DBModule$$ModuleAdapter$ProvideCategoryDaoProvidesAdapter extends ProvidesBinding<CategoryDao> implements Provider<CategoryDao> {
  private Binding<DaoSession> daoSessionBinding;
  private final DBModule module;

  public DBModule$$ModuleAdapter$ProvideCategoryDaoProvidesAdapter(DBModule module) {
    // Passing true declares the binding a singleton, in line with @Singleton on
    // provideCategoryDao, so the linker can keep a single instance.
    super("com.solbetia.duobao.database.CategoryDao", true, "com.solbetia.duobao.DBModule", "provideCategoryDao");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    daoSessionBinding = (Binding<DaoSession>) linker.requestBinding("com.solbetia.duobao.database.DaoSession", DBModule.class, getClass().getClassLoader());
  }

  public CategoryDao createCategoryDao() {
    // Calling this before attach fails because daoSessionBinding has not been set yet.
    return module.provideCategoryDao(daoSessionBinding.get());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(daoSessionBinding);
  }

  @Override
  public CategoryDao get() {
    return createCategoryDao();
  }
}

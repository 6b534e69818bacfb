/*
 * Dagger binding that builds CategoryDaoHelper with its no-argument constructor and then injects
 * its categoryDao field. It also acts as the MembersInjector for helpers built elsewhere. attach
 * must resolve the CategoryDao binding before get or injectMembers is called.
 */
package com.solbetia.duobao.base;

import com.solbetia.duobao.database.CategoryDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@link CategoryDaoHelper}
 * and its dependencies.
 */
public final class CategoryDaoHelper$$InjectAdapter extends Binding<CategoryDaoHelper> implements Provider<CategoryDaoHelper>, MembersInjector<CategoryDaoHelper> {
  private  Binding<CategoryDao> categoryDaoBinding;

  public CategoryDaoHelper$$InjectAdapter() {
    // The third argument is false, so this binding is not a singleton, in line with
    // CategoryDaoHelper carrying no @Singleton annotation.
    super("com.solbetia.duobao.base.CategoryDaoHelper", "members/com.solbetia.duobao.base.CategoryDaoHelper", false, CategoryDaoHelper.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    categoryDaoBinding = (Binding<CategoryDao>) linker.requestBinding("com.solbetia.duobao.database.CategoryDao", CategoryDaoHelper.class, getClass().getClassLoader());
  }

  public CategoryDaoHelper createInstance() {
    CategoryDaoHelper categoryDaoHelper = new CategoryDaoHelper();
    // The field is filled before the helper is returned, so callers of get always receive a usable
    // DAO.
    injectFields(categoryDaoHelper);
    return categoryDaoHelper;
  }

  @Override public CategoryDaoHelper get() {
    return createInstance();
  }

  public void injectFields(CategoryDaoHelper categoryDaoHelper) {
      categoryDaoHelper.categoryDao = categoryDaoBinding.get();
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindingsOut) {
      // categoryDao is a field injection, so it goes into the members-injection set.
      injectMembersBindingsOut.add(categoryDaoBinding);
  }

  /**
   * Used for helpers constructed outside the graph; it fills the same field as createInstance.
   */
  @Override
  public void injectMembers(CategoryDaoHelper categoryDaoHelper) {
      injectFields(categoryDaoHelper);
  }
}

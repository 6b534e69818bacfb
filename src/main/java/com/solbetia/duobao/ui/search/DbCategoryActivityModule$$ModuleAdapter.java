/*
 * Dagger adapter for DbCategoryActivityModule that names the two generated activity classes it
 * injects and creates new module instances.
 */
package com.solbetia.duobao.ui.search;

import dagger.internal.ModuleAdapter;

public final class DbCategoryActivityModule$$ModuleAdapter extends ModuleAdapter<DbCategoryActivityModule> {
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.search.DbCategoryActivity_", "members/com.solbetia.duobao.ui.search.DbCategoryGoodsListActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public DbCategoryActivityModule$$ModuleAdapter() {
    // Both class arrays are empty, and the last two flags match the module's complete = false and
    // library = true.
    super(DbCategoryActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public DbCategoryActivityModule newModule() {
    return new DbCategoryActivityModule();
  }
}

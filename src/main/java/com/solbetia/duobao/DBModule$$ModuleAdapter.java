/*
 * Describes DBModule to Dagger. It lists four classes whose members the module injects, and marks
 * the module as a library that is not complete. It creates the module itself through the
 * no-argument constructor. It contributes six provider bindings that form a chain from
 * AppOpenHelper through DaoMaster and DaoSession to three DAOs.
 */
package com.solbetia.duobao;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for DBModule.
 */
public final class DBModule$$ModuleAdapter extends ModuleAdapter<DBModule> {
  /**
   * The members/ prefix keys each entry as a members-injection request for that class rather than
   * a provides binding.
   */
  private static final String[] INJECTS = new String[] { "members/com.solbetia.duobao.database.CartDao", "members/com.solbetia.duobao.database.CategoryDao", "members/com.solbetia.duobao.database.TDDataDao", "members/com.solbetia.duobao.base.CartHelper" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] { };

  public DBModule$$ModuleAdapter() {
    super(DBModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public DBModule newModule() {
    return new DBModule();
  }

  @Override
  public void getBindings(BindingsGroup map, DBModule module) {
    // All six adapters share one module instance. Creation follows dependencies: for example,
    // requesting CartDao builds AppOpenHelper, then DaoMaster, then DaoSession, then the DAO.
    map.contributeProvidesBinding("com.solbetia.duobao.base.AppOpenHelper", new DBModule$$ModuleAdapter$ProvideDevOpenHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.solbetia.duobao.database.DaoMaster", new DBModule$$ModuleAdapter$ProvideDaoMasterProvidesAdapter(module));
    map.contributeProvidesBinding("com.solbetia.duobao.database.DaoSession", new DBModule$$ModuleAdapter$ProvideDaoSessionProvidesAdapter(module));
    map.contributeProvidesBinding("com.solbetia.duobao.database.CartDao", new DBModule$$ModuleAdapter$ProvideCartTableDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.solbetia.duobao.database.CategoryDao", new DBModule$$ModuleAdapter$ProvideCategoryDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.solbetia.duobao.database.TDDataDao", new DBModule$$ModuleAdapter$ProvideTDDataDaoProvidesAdapter(module));
  }
}

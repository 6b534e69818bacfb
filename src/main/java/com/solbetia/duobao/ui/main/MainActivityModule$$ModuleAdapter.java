/*
 * Describes MainActivityModule to Dagger 1: which classes it may inject members into and which
 * provides bindings it contributes. getBindings registers six bindings, one per @Provides method.
 * Each is keyed by the returned type's class name and backed by the module instance passed in, so
 * every binding shares that module's activity.
 */
package com.solbetia.duobao.ui.main;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class MainActivityModule$$ModuleAdapter extends ModuleAdapter<MainActivityModule> {
  /**
   * The "members/" prefix marks members-injection keys. The six entries match the underscore
   * classes in the module's injects list.
   */
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.main.MainActivity_", "members/com.solbetia.duobao.ui.main.fragments.DbHomeFragment_", "members/com.solbetia.duobao.ui.main.fragments.DbResultFragment_", "members/com.solbetia.duobao.ui.main.fragments.DbFindFragment_", "members/com.solbetia.duobao.ui.main.fragments.DbCartFragment_", "members/com.solbetia.duobao.ui.main.fragments.DbUserFragment_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public MainActivityModule$$ModuleAdapter() {
    // The arguments, in order, are: no static injections, overrides false, no includes, complete
    // false and library true. This matches the @Module attributes on MainActivityModule.
    super(MainActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, MainActivityModule module) {
    map.contributeProvidesBinding("com.solbetia.duobao.ui.main.MainActivity", new MainActivityModule$$ModuleAdapter$ProvideMainActivityProvidesAdapter(module));
    // The DbHomeFragment key is served by the adapter for provideDbFragment, whose return type is
    // DbHomeFragment.
    map.contributeProvidesBinding("com.solbetia.duobao.ui.main.fragments.DbHomeFragment", new MainActivityModule$$ModuleAdapter$ProvideDbFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.solbetia.duobao.ui.main.fragments.DbResultFragment", new MainActivityModule$$ModuleAdapter$ProvideDbResultFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.solbetia.duobao.ui.main.fragments.DbFindFragment", new MainActivityModule$$ModuleAdapter$ProvideDbFindFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.solbetia.duobao.ui.main.fragments.DbCartFragment", new MainActivityModule$$ModuleAdapter$ProvideDbCartFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.solbetia.duobao.ui.main.fragments.DbUserFragment", new MainActivityModule$$ModuleAdapter$ProvideDbUserFragmentProvidesAdapter(module));
  }
}

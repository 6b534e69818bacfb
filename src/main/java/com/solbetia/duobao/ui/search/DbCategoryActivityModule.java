/*
 * Dagger module that declares injection for both generated category activities.
 */
package com.solbetia.duobao.ui.search;

import dagger.Module;

@Module(injects = {DbCategoryActivity_.class,DbCategoryGoodsListActivity_.class},complete = false,library = true)
public class DbCategoryActivityModule {

}

/*
 * Builds DbCategoryGoodsListActivity instances and fills their injected fields for Dagger 1's
 * runtime graph. The Linker calls attach first, which resolves one Binding per dependency key.
 * getDependencies then reports those bindings so the graph can be checked and linked. Only after
 * that can get or injectMembers run, because they read from the bindings that attach stored.
 * injectMembers copies a value from each binding into the matching activity field, then passes the
 * object to the BaseActivity members binding so the superclass fields are filled too.
 */
package com.solbetia.duobao.ui.search;

import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.GoodsHttpHandler;
import com.solbetia.duobao.requests.GoodsTenListHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that establishes instances of the dependencies of a target class and then
 * uses those instances to adjust its injectable fields.
 */
public final class DbCategoryGoodsListActivity$$InjectAdapter extends Binding<DbCategoryGoodsListActivity>
        implements Provider<DbCategoryGoodsListActivity>, MembersInjector<DbCategoryGoodsListActivity> {
  private Binding<CategoryGoodsListAdapter> adapter;
  private Binding<ToastHelper> toastHelper;
  private Binding<GoodsHttpHandler> goodsHandler;
  private Binding<GoodsTenListHttpHandler> tenListHandler;
  private Binding<NetworkHelper> networkHelper;
  /**
   * The key includes the Lazy wrapper, so the activity receives a Lazy handle and TdSend is only
   * obtained when the activity calls get() on it.
   */
  private Binding<Lazy<TdSend>> tdSendLazy;
  private Binding<CartHelper> cartHelper;
  private Binding<UmAgent> umAgent;
  /**
   * Members-only binding for the superclass; it injects the fields declared in BaseActivity rather
   * than constructing anything.
   */
  private Binding<BaseActivity> supertype;

  public DbCategoryGoodsListActivity$$InjectAdapter() {
    // The first key is the one used to provide the activity and the second is the one used to
    // inject its members; false marks it as not a singleton, so each get() builds a fresh
    // activity.
    super("com.solbetia.duobao.ui.search.DbCategoryGoodsListActivity", "members/com.solbetia.duobao.ui.search.DbCategoryGoodsListActivity", false, DbCategoryGoodsListActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    adapter = (Binding<CategoryGoodsListAdapter>) linker.requestBinding("com.solbetia.duobao.ui.search.CategoryGoodsListAdapter", DbCategoryGoodsListActivity.class, getClass().getClassLoader());
    toastHelper = (Binding<ToastHelper>) linker.requestBinding("com.solbetia.duobao.base.ToastHelper", DbCategoryGoodsListActivity.class, getClass().getClassLoader());
    goodsHandler = (Binding<GoodsHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.GoodsHttpHandler", DbCategoryGoodsListActivity.class, getClass().getClassLoader());
    tenListHandler = (Binding<GoodsTenListHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.GoodsTenListHttpHandler", DbCategoryGoodsListActivity.class, getClass().getClassLoader());
    networkHelper = (Binding<NetworkHelper>) linker.requestBinding("com.solbetia.duobao.base.NetworkHelper", DbCategoryGoodsListActivity.class, getClass().getClassLoader());
    tdSendLazy = (Binding<Lazy<TdSend>>) linker.requestBinding("dagger.Lazy<com.solbetia.duobao.beans.td.tdsend.TdSend>", DbCategoryGoodsListActivity.class, getClass().getClassLoader());
    cartHelper = (Binding<CartHelper>) linker.requestBinding("com.solbetia.duobao.base.CartHelper", DbCategoryGoodsListActivity.class, getClass().getClassLoader());
    umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", DbCategoryGoodsListActivity.class, getClass().getClassLoader());
    // Unlike the other requests, this one asks for a members key, with mustHaveInjections false
    // and library true, so resolution does not insist that BaseActivity declares injectable
    // members.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", DbCategoryGoodsListActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into the get set, because the activity is
    // created with a no-argument constructor and its dependencies are only used for field
    // injection.
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(toastHelper);
    injectMembersBindings.add(goodsHandler);
    injectMembersBindings.add(tenListHandler);
    injectMembersBindings.add(networkHelper);
    injectMembersBindings.add(tdSendLazy);
    injectMembersBindings.add(cartHelper);
    injectMembersBindings.add(umAgent);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DbCategoryGoodsListActivity get() {
    // Construction needs no dependencies; everything arrives afterwards through injectMembers.
    DbCategoryGoodsListActivity result = new DbCategoryGoodsListActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DbCategoryGoodsListActivity object) {
    object.adapter = adapter.get();
    object.toastHelper = toastHelper.get();
    object.goodsHandler = goodsHandler.get();
    object.tenListHandler = tenListHandler.get();
    object.networkHelper = networkHelper.get();
    object.tdSendLazy = tdSendLazy.get();
    object.cartHelper = cartHelper.get();
    object.umAgent = umAgent.get();
    // Superclass injection runs after this class's own fields are assigned, so both levels are
    // filled before the object is handed back.
    supertype.injectMembers(object);
  }

}

/*
 * Builds a DBSearchActivity and fills its injected fields for Dagger 1. attach looks up one
 * binding per dependency key through the Linker, getDependencies reports them, and injectMembers
 * copies each binding's value into the matching activity field and then lets the BaseActivity
 * members binding fill the inherited fields. get constructs with the no-argument constructor and
 * then injects. attach must run before get or injectMembers, because every binding field stays
 * null until then.
 */
package com.solbetia.duobao.ui.search;

import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.base.ImgAnimationUtils;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.beans.td.tdsend.TdSend;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.GoodsSearchHttpHandler;
import com.solbetia.duobao.requests.HotkeyHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DBSearchActivity$$InjectAdapter extends Binding<DBSearchActivity> implements  MembersInjector<DBSearchActivity>, Provider<DBSearchActivity>{
	private Binding<ToastHelper> toastHelper;
	private Binding<GoodsSearchHttpHandler> goodsSearchHandler;
	private Binding<HotkeyHttpHandler> hotkeyHandler;
	private Binding<NetworkHelper> networkHelper;
	private Binding<CategoryGoodsListAdapter> goodsAdapter;
	private Binding<CartHelper> cartHelper;
	private Binding<ImgAnimationUtils> imgAnimationUtils;
	private Binding<Lazy<TdSend>> tdSendLazy;
	private Binding<UmAgent> umAgent;
	private Binding<BaseActivity> supertype;

	public DBSearchActivity$$InjectAdapter() {
		// The first key is the provision key (plain class name), the second is the
		// members-injection key (with the "members/" prefix), and false marks the binding as not a
		// singleton, so every get call creates a new activity.
		super("com.solbetia.duobao.ui.search.DBSearchActivity", "members/com.solbetia.duobao.ui.search.DBSearchActivity", false, DBSearchActivity.class);
	}
	@Override
	public void attach(Linker linker) {
		toastHelper = (Binding<ToastHelper>) linker.requestBinding("com.solbetia.duobao.base.ToastHelper", DBSearchActivity.class, getClass().getClassLoader());
		goodsSearchHandler = (Binding<GoodsSearchHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.GoodsSearchHttpHandler", DBSearchActivity.class, getClass().getClassLoader());
		hotkeyHandler = (Binding<HotkeyHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.HotkeyHttpHandler", DBSearchActivity.class, getClass().getClassLoader());
		networkHelper = (Binding<NetworkHelper>) linker.requestBinding("com.solbetia.duobao.base.NetworkHelper", DBSearchActivity.class, getClass().getClassLoader());
		goodsAdapter = (Binding<CategoryGoodsListAdapter>) linker.requestBinding("com.solbetia.duobao.ui.search.CategoryGoodsListAdapter", DBSearchActivity.class, getClass().getClassLoader());
		cartHelper = (Binding<CartHelper>) linker.requestBinding("com.solbetia.duobao.base.CartHelper", DBSearchActivity.class, getClass().getClassLoader());
		imgAnimationUtils = (Binding<ImgAnimationUtils>) linker.requestBinding("com.solbetia.duobao.base.ImgAnimationUtils", DBSearchActivity.class, getClass().getClassLoader());
		// The key wraps TdSend in dagger.Lazy, so the value injected is a Lazy holder and TdSend
		// itself is only obtained when the activity calls get on it.
		tdSendLazy = (Binding<Lazy<TdSend>>) linker.requestBinding("dagger.Lazy<com.solbetia.duobao.beans.td.tdsend.TdSend>", DBSearchActivity.class, getClass().getClassLoader());
		umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", DBSearchActivity.class, getClass().getClassLoader());
		// The "members/" key asks only for the superclass's field injection, not for a way to
		// construct a BaseActivity.
		supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", DBSearchActivity.class, getClass().getClassLoader(), false, true);
	}
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Every binding goes into injectMembersBindings and none into getBindings, because all of
		// them are assigned to fields after construction rather than passed to a constructor.
		injectMembersBindings.add(toastHelper);
		injectMembersBindings.add(goodsSearchHandler);
		injectMembersBindings.add(hotkeyHandler);
		injectMembersBindings.add(networkHelper);
		injectMembersBindings.add(goodsAdapter);
		injectMembersBindings.add(cartHelper);
		injectMembersBindings.add(imgAnimationUtils);
		injectMembersBindings.add(tdSendLazy);
		injectMembersBindings.add(umAgent);
		injectMembersBindings.add(supertype);
	}
	@Override
	public DBSearchActivity get() {
		DBSearchActivity result = new DBSearchActivity();
		injectMembers(result);
		return result;
	}
	@Override
	public void injectMembers(DBSearchActivity object) {
		// Each get is called at injection time, so a new activity receives whatever instance each
		// binding hands out at that moment.
		object.toastHelper = toastHelper.get();
		object.goodsSearchHandler = goodsSearchHandler.get();
		object.hotkeyHandler = hotkeyHandler.get();
		object.networkHelper = networkHelper.get();
		object.goodsAdapter = goodsAdapter.get();
		object.cartHelper = cartHelper.get();
		object.imgAnimationUtils = imgAnimationUtils.get();
		object.tdSendLazy = tdSendLazy.get();
		object.umAgent = umAgent.get();
		// Superclass fields are filled last, after all DBSearchActivity fields have been assigned.
		supertype.injectMembers(object);
	}
}

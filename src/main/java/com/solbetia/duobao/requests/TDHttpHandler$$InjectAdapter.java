/*
 * Dagger adapter that builds TDHttpHandler instances and fills their six injected fields. The
 * linker first calls attach to resolve a binding for each dependency, and getDependencies then
 * reports those bindings. Only after that can get or injectMembers read them, because every
 * binding field here stays null until attach runs.
 */
package com.solbetia.duobao.requests;

import android.content.Context;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.beans.td.TDDataHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TDHttpHandler$$InjectAdapter extends Binding<TDHttpHandler> implements Provider<TDHttpHandler>, MembersInjector<TDHttpHandler> {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;
  private Binding<Context> context;
  private Binding<AccountManagerHelper> accountManagerHelper;
  private Binding<TDDataHelper> tdDataHelper;
  private Binding<NetworkHelper> networkHelper;

  /**
   * Registers the provide key and the members key under the handler's class name. False marks the
   * binding as not a singleton, so each get builds a new handler.
   */
  public TDHttpHandler$$InjectAdapter() {
    super("com.solbetia.duobao.requests.TDHttpHandler", "members/com.solbetia.duobao.requests.TDHttpHandler", false, TDHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each lookup names the handler class as the requester and uses this adapter's class loader.
    // The casts rely on the linker returning a binding of the type named by the key.
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", TDHttpHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", TDHttpHandler.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("android.content.Context", TDHttpHandler.class, getClass().getClassLoader());
    accountManagerHelper = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", TDHttpHandler.class, getClass().getClassLoader());
    tdDataHelper = (Binding<TDDataHelper>) linker.requestBinding("com.solbetia.duobao.beans.td.TDDataHelper", TDHttpHandler.class, getClass().getClassLoader());
    networkHelper = (Binding<NetworkHelper>) linker.requestBinding("com.solbetia.duobao.base.NetworkHelper", TDHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into the members-injection set and none into the get set, because the handler is
    // built with its no-argument constructor and receives everything through fields.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
    injectMembersBindings.add(context);
    injectMembersBindings.add(accountManagerHelper);
    injectMembersBindings.add(tdDataHelper);
    injectMembersBindings.add(networkHelper);
  }

  @Override
  public TDHttpHandler get() {
    TDHttpHandler result = new TDHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TDHttpHandler object) {
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
    object.context = context.get();
    object.accountManagerHelper = accountManagerHelper.get();
    object.tdDataHelper = tdDataHelper.get();
    object.networkHelper = networkHelper.get();
  }
}

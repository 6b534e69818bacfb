/*
 * Dagger binding for QueryOrderInfoHttpHandler that injects three fields: BaseUrls, HttpHelper and
 * AccountManagerHelper. attach resolves all three bindings through the Linker and has to come
 * before get or injectMembers, which read them. get builds a new handler with the public
 * constructor and then injects it. getDependencies reports all three bindings so the graph can
 * check that each one can be satisfied.
 */
package com.solbetia.duobao.requests;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class QueryOrderInfoHttpHandler$$InjectAdapter extends Binding<QueryOrderInfoHttpHandler> implements Provider<QueryOrderInfoHttpHandler>, MembersInjector<QueryOrderInfoHttpHandler> {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;
  /**
   * Unlike the other handler bindings here, this one also needs the account helper, which the
   * handler uses for the user id and token.
   */
  private Binding<AccountManagerHelper> accountManagerHelper;

  public QueryOrderInfoHttpHandler$$InjectAdapter() {
    // The false argument makes this binding non-singleton, so get() returns a new handler each
    // time.
    super("com.solbetia.duobao.requests.QueryOrderInfoHttpHandler", "members/com.solbetia.duobao.requests.QueryOrderInfoHttpHandler", false, QueryOrderInfoHttpHandler.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", QueryOrderInfoHttpHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", QueryOrderInfoHttpHandler.class, getClass().getClassLoader());
    // The key must be the full class name of AccountManagerHelper, or the linker fails to resolve
    // it.
    accountManagerHelper = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", QueryOrderInfoHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public QueryOrderInfoHttpHandler get() {
    QueryOrderInfoHttpHandler result = new QueryOrderInfoHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(QueryOrderInfoHttpHandler object) {
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
    // This fails with a NullPointerException if attach has not filled accountManagerHelper.
    object.accountManagerHelper = accountManagerHelper.get();
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are field dependencies, so none of them goes into getBindings.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
    injectMembersBindings.add(accountManagerHelper);
  }
}

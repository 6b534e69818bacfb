/*
 * Dagger binding that builds a CheckOrRefreshTokenHttpHandler and fills its three @Inject fields:
 * BaseUrls, HttpHelper and AccountManagerHelper. The linker first calls attach, which resolves
 * each dependency by its key. It then calls getDependencies, which reports all three as
 * member-injection needs. Only after that can get or injectMembers run, because both read the
 * bindings that attach stored.
 */
package com.solbetia.duobao.requests.account;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CheckOrRefreshTokenHttpHandler$$InjectAdapter extends Binding<CheckOrRefreshTokenHttpHandler> implements Provider<CheckOrRefreshTokenHttpHandler>, MembersInjector<CheckOrRefreshTokenHttpHandler> {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;
  private Binding<AccountManagerHelper> accountManagerHelper;

  public CheckOrRefreshTokenHttpHandler$$InjectAdapter() {
    // The first key serves get and the second serves injectMembers; false marks the binding as not
    // a singleton, so each get call constructs a new handler.
    super("com.solbetia.duobao.requests.account.CheckOrRefreshTokenHttpHandler", "members/com.solbetia.duobao.requests.account.CheckOrRefreshTokenHttpHandler", false, CheckOrRefreshTokenHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each lookup passes the handler class as the requester, and the unchecked cast matches the
    // key to the field's declared type.
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", CheckOrRefreshTokenHttpHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", CheckOrRefreshTokenHttpHandler.class, getClass().getClassLoader());
    accountManagerHelper = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", CheckOrRefreshTokenHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go in the members set, not the get set, because they are filled into fields after
    // the no-argument constructor runs.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
    injectMembersBindings.add(accountManagerHelper);
  }

  @Override
  public CheckOrRefreshTokenHttpHandler get() {
    CheckOrRefreshTokenHttpHandler result = new CheckOrRefreshTokenHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CheckOrRefreshTokenHttpHandler object) {
    // Each field takes whatever its binding's get returns at this moment; if attach has not run,
    // the binding fields are still null and this line throws.
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
    object.accountManagerHelper = accountManagerHelper.get();
  }
}

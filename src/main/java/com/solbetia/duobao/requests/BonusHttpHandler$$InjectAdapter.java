/*
 * Supplies BonusHttpHandler objects to the Dagger object graph. attach requests bindings for
 * BaseUrls, HttpHelper and AccountManagerHelper from the Linker. get constructs a handler and runs
 * injectMembers, which assigns each of the three bound instances to the matching field. attach has
 * to come first, because until then the binding fields are null and get would fail.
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

public final class BonusHttpHandler$$InjectAdapter extends Binding<BonusHttpHandler> implements Provider<BonusHttpHandler>, MembersInjector<BonusHttpHandler> {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;
  /**
   * Needed because the handler reads the user id and token from the account prefs.
   */
  private Binding<AccountManagerHelper> accountManagerHelper;

  public BonusHttpHandler$$InjectAdapter() {
    // false here makes each get call create its own handler instead of sharing one.
    super("com.solbetia.duobao.requests.BonusHttpHandler", "members/com.solbetia.duobao.requests.BonusHttpHandler", false, BonusHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", BonusHttpHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", BonusHttpHandler.class, getClass().getClassLoader());
    accountManagerHelper = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", BonusHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public BonusHttpHandler get() {
    BonusHttpHandler result = new BonusHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The three bindings are reported as members-injection dependencies, matching the field
    // assignments in injectMembers.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
    injectMembersBindings.add(accountManagerHelper);
  }

  @Override
  public void injectMembers(BonusHttpHandler object) {
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
    object.accountManagerHelper = accountManagerHelper.get();
  }
}

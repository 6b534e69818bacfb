/*
 * Supplies AddShareHttpHandler instances to the Dagger object graph. attach asks the Linker for
 * bindings of the handler's three injected dependencies. get builds a handler with the no-argument
 * constructor and then fills those fields through injectMembers. attach must run before get or
 * injectMembers, because both read the binding fields that attach sets.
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

public final class AddShareHttpHandler$$InjectAdapter extends Binding<AddShareHttpHandler> implements Provider<AddShareHttpHandler>, MembersInjector<AddShareHttpHandler> {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;
  private Binding<AccountManagerHelper> accountManagerHelper;

  public AddShareHttpHandler$$InjectAdapter() {
    // The first key names the class as provided and the second is its members-injection key. false
    // marks the binding as not a singleton, so each get creates a new handler.
    super("com.solbetia.duobao.requests.AddShareHttpHandler", "members/com.solbetia.duobao.requests.AddShareHttpHandler", false, AddShareHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", AddShareHttpHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", AddShareHttpHandler.class, getClass().getClassLoader());
    accountManagerHelper = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", AddShareHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public AddShareHttpHandler get() {
    AddShareHttpHandler result = new AddShareHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three dependencies go into the members-injection set because they are filled into
    // fields, not passed to a constructor. getBindings is left untouched.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
    injectMembersBindings.add(accountManagerHelper);
  }

  @Override
  public void injectMembers(AddShareHttpHandler object) {
    // The order of these assignments does not matter, since each binding's get is independent of
    // the others.
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
    object.accountManagerHelper = accountManagerHelper.get();
  }
}

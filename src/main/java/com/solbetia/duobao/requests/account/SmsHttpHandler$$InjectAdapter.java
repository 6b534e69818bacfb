/*
 * Dagger binding that constructs an SmsHttpHandler and fills its HttpHelper and BaseUrls fields.
 * attach resolves both bindings by key, and getDependencies records them as member dependencies.
 * get creates a new handler and injects it, which needs attach to have run.
 */
package com.solbetia.duobao.requests.account;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SmsHttpHandler$$InjectAdapter extends Binding<SmsHttpHandler> implements Provider<SmsHttpHandler>, MembersInjector<SmsHttpHandler> {
  private Binding<HttpHelper> httpHelper;
  private Binding<BaseUrls> baseUrls;

  public SmsHttpHandler$$InjectAdapter() {
    // false marks the binding as not a singleton, so each get returns a new SmsHttpHandler.
    super("com.solbetia.duobao.requests.account.SmsHttpHandler", "members/com.solbetia.duobao.requests.account.SmsHttpHandler", false, SmsHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", SmsHttpHandler.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", SmsHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Field dependencies go in the members set; nothing is added to the get set.
    injectMembersBindings.add(httpHelper);
    injectMembersBindings.add(baseUrls);
  }

  @Override
  public SmsHttpHandler get() {
    SmsHttpHandler result = new SmsHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SmsHttpHandler object) {
    // Both fields take their binding's get result; before attach these bindings are null.
    object.httpHelper = httpHelper.get();
    object.baseUrls = baseUrls.get();
  }
}

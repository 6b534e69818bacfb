/*
 * Dagger binding that constructs an EmailResetHttpHandler and sets its HttpHelper and BaseUrls
 * fields. attach resolves both bindings, and getDependencies lists them as field dependencies. get
 * then creates a new handler and hands it to injectMembers, so attach has to run before get.
 */
package com.solbetia.duobao.requests.account;

import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class EmailResetHttpHandler$$InjectAdapter extends Binding<EmailResetHttpHandler> implements Provider<EmailResetHttpHandler>, MembersInjector<EmailResetHttpHandler> {
  private Binding<HttpHelper> httpHelper;
  private Binding<BaseUrls> baseUrls;

  public EmailResetHttpHandler$$InjectAdapter() {
    // false means not a singleton: every get call returns a newly constructed handler.
    super("com.solbetia.duobao.requests.account.EmailResetHttpHandler", "members/com.solbetia.duobao.requests.account.EmailResetHttpHandler", false, EmailResetHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", EmailResetHttpHandler.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", EmailResetHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field dependencies, so they go in the members set and the get set stays empty.
    injectMembersBindings.add(httpHelper);
    injectMembersBindings.add(baseUrls);
  }

  @Override
  public EmailResetHttpHandler get() {
    EmailResetHttpHandler result = new EmailResetHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EmailResetHttpHandler object) {
    // Each field takes its binding's current get result; before attach the bindings are null and
    // this throws.
    object.httpHelper = httpHelper.get();
    object.baseUrls = baseUrls.get();
  }
}

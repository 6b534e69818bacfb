/*
 * Dagger adapter that creates UIFeedbackHttpHandler and sets its three injected fields. The linker
 * must call attach before get or injectMembers, because the bindings read there are only assigned
 * during attach.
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

public final class UIFeedbackHttpHandler$$InjectAdapter extends Binding<UIFeedbackHttpHandler> implements Provider<UIFeedbackHttpHandler>, MembersInjector<UIFeedbackHttpHandler> {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;
  private Binding<AccountManagerHelper> accountManagerHelper;

  public UIFeedbackHttpHandler$$InjectAdapter() {
    // Not a singleton binding, so every get call yields a separate handler.
    super("com.solbetia.duobao.requests.UIFeedbackHttpHandler", "members/com.solbetia.duobao.requests.UIFeedbackHttpHandler", false, UIFeedbackHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    // Resolves bindings for the URL source, HTTP helper and account helper, using the handler
    // class as requester and this adapter's class loader.
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", UIFeedbackHttpHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", UIFeedbackHttpHandler.class, getClass().getClassLoader());
    accountManagerHelper = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", UIFeedbackHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed only as members-injection dependencies, since the handler has no injected
    // constructor.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
    injectMembersBindings.add(accountManagerHelper);
  }

  @Override
  public UIFeedbackHttpHandler get() {
    // Built with the implicit no-argument constructor, then filled by injectMembers before being
    // returned.
    UIFeedbackHttpHandler result = new UIFeedbackHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UIFeedbackHttpHandler object) {
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
    object.accountManagerHelper = accountManagerHelper.get();
  }
}

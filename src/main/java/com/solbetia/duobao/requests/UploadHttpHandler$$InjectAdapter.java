/*
 * A Dagger binding that builds UploadHttpHandler instances and fills their four injected fields.
 * The linker first calls attach, which looks up a binding for each dependency by its key string.
 * getDependencies then reports those bindings so the graph can link them. Only after that may get
 * or injectMembers run, because both read the binding fields that attach sets. get creates a
 * handler with the no-argument constructor and passes it to injectMembers.
 */
package com.solbetia.duobao.requests;

import android.content.Context;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UploadHttpHandler$$InjectAdapter extends Binding<UploadHttpHandler> implements MembersInjector<UploadHttpHandler>, Provider<UploadHttpHandler> {
  private Binding<BaseUrls> baseUrlsBinding;
  private Binding<HttpHelper> httpHelperBinding;
  private Binding<AccountManagerHelper> accountManagerHelperBinding;
  private Binding<Context> contextBinding;

  public UploadHttpHandler$$InjectAdapter() {
    // The first string is the provides key and the second the members-injection key. The false
    // flag marks the binding as not a singleton, so each get call returns a new handler.
    super("com.solbetia.duobao.requests.UploadHttpHandler", "members/com.solbetia.duobao.requests.UploadHttpHandler", false, UploadHttpHandler.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request uses UploadHttpHandler.class as the requiring object, so a missing binding is
    // reported against the handler.
    baseUrlsBinding = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", UploadHttpHandler.class, getClass().getClassLoader());
    httpHelperBinding = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", UploadHttpHandler.class, getClass().getClassLoader());
    accountManagerHelperBinding = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", UploadHttpHandler.class, getClass().getClassLoader());
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", UploadHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into the members-injection set, not the get set, because the handler
    // receives them through fields and not through its constructor.
    injectMembersBindings.add(baseUrlsBinding);
    injectMembersBindings.add(httpHelperBinding);
    injectMembersBindings.add(accountManagerHelperBinding);
    injectMembersBindings.add(contextBinding);
  }

  @Override
  public UploadHttpHandler get() {
    UploadHttpHandler result = new UploadHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UploadHttpHandler object) {
    // Each field is filled from its binding's get on every injection, so whether handlers share an
    // instance depends on how each dependency is bound.
    object.baseUrls = baseUrlsBinding.get();
    object.httpHelper = httpHelperBinding.get();
    object.accountManagerHelper = accountManagerHelperBinding.get();
    object.context = contextBinding.get();
  }

}

/*
 * A Dagger binding that creates VirtualAddressListHttpHandler instances and injects their three
 * fields. attach must run before anything else, resolving bindings for BaseUrls, HttpHelper and
 * AccountManagerHelper by their key strings. getDependencies hands those bindings to the linker.
 * get builds a handler with the no-argument constructor and then calls injectMembers, which reads
 * each binding's current value into the matching package-private field.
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

public final class VirtualAddressListHttpHandler$$InjectAdapter extends Binding<VirtualAddressListHttpHandler> implements MembersInjector<VirtualAddressListHttpHandler>, Provider<VirtualAddressListHttpHandler> {
  private Binding<BaseUrls> baseUrlsBinding;
  private Binding<HttpHelper> httpHelperBinding;
  private Binding<AccountManagerHelper> accountManagerHelperBinding;

  public VirtualAddressListHttpHandler$$InjectAdapter() {
    // The first string is the provides key and the second the members-injection key. The false
    // flag means the binding is not a singleton, so every get call builds a fresh handler.
    super("com.solbetia.duobao.requests.VirtualAddressListHttpHandler", "members/com.solbetia.duobao.requests.VirtualAddressListHttpHandler", false, VirtualAddressListHttpHandler.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    baseUrlsBinding = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", VirtualAddressListHttpHandler.class, getClass().getClassLoader());
    httpHelperBinding = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", VirtualAddressListHttpHandler.class, getClass().getClassLoader());
    accountManagerHelperBinding = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", VirtualAddressListHttpHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members-injection set because the handler gets them through field
    // injection, not through its constructor.
    injectMembersBindings.add(baseUrlsBinding);
    injectMembersBindings.add(httpHelperBinding);
    injectMembersBindings.add(accountManagerHelperBinding);
  }

  @Override
  public VirtualAddressListHttpHandler get() {
    VirtualAddressListHttpHandler result = new VirtualAddressListHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VirtualAddressListHttpHandler object) {
    // Calling injectMembers before attach would dereference null binding fields.
    object.baseUrls = baseUrlsBinding.get();
    object.httpHelper = httpHelperBinding.get();
    object.accountManagerHelper = accountManagerHelperBinding.get();
  }

}

/*
 * Creates LoginEmailFragment instances and fills its seven injected fields for the Dagger 1
 * runtime. attach looks up one binding per field from the Linker. getDependencies reports all of
 * them as members-injection dependencies so they are linked first. injectMembers copies each
 * binding's value into the matching field. get builds a new fragment with the no-argument
 * constructor and runs injectMembers on it; unlike the activity adapter, no supertype binding is
 * involved.
 */
package com.solbetia.duobao.ui.account.login;

import com.solbetia.duobao.base.NetworkHelper;
import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.account.CheckOrRefreshTokenHttpHandler;
import com.solbetia.duobao.requests.account.LoginHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link LoginEmailFragment} and injects its members.
 */
public final class LoginEmailFragment$$InjectAdapter extends Binding<LoginEmailFragment>
    implements Provider<LoginEmailFragment>, MembersInjector<LoginEmailFragment> {
  /**
   * Each field stays null until attach runs, so get and injectMembers depend on the Linker having
   * attached this binding.
   */
  private Binding<UmAgent> umAgentBinding;
  private Binding<CheckOrRefreshTokenHttpHandler> tokenHandlerBinding;
  private Binding<BaseUrls> baseUrlsBinding;
  private Binding<LoginHttpHandler> loginHandlerBinding;
  private Binding<ToastHelper> toastHelperBinding;
  private Binding<NetworkHelper> networkHelperBinding;
  private Binding<UserInfoHttpHandler> userInfoHandlerBinding;

  public LoginEmailFragment$$InjectAdapter() {
    // The plain key serves get(), the members/ key serves injectMembers, and false makes the
    // binding non-singleton, so each get() returns a new fragment.
    super("com.solbetia.duobao.ui.account.login.LoginEmailFragment", "members/com.solbetia.duobao.ui.account.login.LoginEmailFragment", false, LoginEmailFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // Every request names the fragment class as the requiring type, which Dagger uses when it
    // reports a missing binding.
    umAgentBinding = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", LoginEmailFragment.class, getClass().getClassLoader());
    tokenHandlerBinding = (Binding<CheckOrRefreshTokenHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.CheckOrRefreshTokenHttpHandler", LoginEmailFragment.class, getClass().getClassLoader());
    baseUrlsBinding = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", LoginEmailFragment.class, getClass().getClassLoader());
    loginHandlerBinding = (Binding<LoginHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.LoginHttpHandler", LoginEmailFragment.class, getClass().getClassLoader());
    toastHelperBinding = (Binding<ToastHelper>) linker.requestBinding("com.solbetia.duobao.base.ToastHelper", LoginEmailFragment.class, getClass().getClassLoader());
    networkHelperBinding = (Binding<NetworkHelper>) linker.requestBinding("com.solbetia.duobao.base.NetworkHelper", LoginEmailFragment.class, getClass().getClassLoader());
    userInfoHandlerBinding = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", LoginEmailFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into the members-injection set and none into getBindings, because construction
    // takes no arguments.
    injectMembersBindings.add(umAgentBinding);
    injectMembersBindings.add(tokenHandlerBinding);
    injectMembersBindings.add(baseUrlsBinding);
    injectMembersBindings.add(loginHandlerBinding);
    injectMembersBindings.add(toastHelperBinding);
    injectMembersBindings.add(networkHelperBinding);
    injectMembersBindings.add(userInfoHandlerBinding);
  }

  @Override
  public LoginEmailFragment get() {
    LoginEmailFragment result = new LoginEmailFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginEmailFragment object) {
    // Each get() defers to that dependency's own binding for creation and scoping.
    object.umAgent = umAgentBinding.get();
    object.tokenHandler = tokenHandlerBinding.get();
    object.baseUrls = baseUrlsBinding.get();
    object.loginHandler = loginHandlerBinding.get();
    object.toastHelper = toastHelperBinding.get();
    object.networkHelper = networkHelperBinding.get();
    object.userInfoHandler = userInfoHandlerBinding.get();
  }

}

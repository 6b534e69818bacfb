/*
 * Dagger members-injection binding for LoginMobileFragment. attach looks up one binding for each
 * injected dependency by its key string through the Linker. injectMembers copies each binding's
 * current value into the matching package-visible field of a fragment, and get builds a new
 * fragment and injects it. getDependencies reports the seven bindings so the graph can be checked
 * and linked. attach must run before get or injectMembers, because until then every binding field
 * is null.
 */
package com.solbetia.duobao.ui.account.login;

import com.solbetia.duobao.base.OpenLinkHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.account.CheckOrRefreshTokenHttpHandler;
import com.solbetia.duobao.requests.account.LoginHttpHandler;
import com.solbetia.duobao.requests.account.SmsHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a field injection.
 * This binding performs multiple unrelated injections including:
 * <ol>
 * <li>{@code loginHandler} field
 * <li>{@code openLinkHelper} field
 * <li>{@code umAgent} field
 * <li>{@code smsHandler} field
 * <li>{@code baseUrls} field
 * <li>{@code userInfoHandler} field
 * <li>{@code tokenHandler} field
 * </ol>
 */
public final class LoginMobileFragment$$InjectAdapter extends Binding<LoginMobileFragment> implements MembersInjector<LoginMobileFragment>, Provider<LoginMobileFragment> {
  /**
   * The binding fields are filled only in attach, and each one supplies the value for the fragment
   * field of the same name.
   */
  private Binding<LoginHttpHandler> loginHandler;
  /**
   * The key wraps OpenLinkHelper in dagger.Lazy, so the fragment receives a Lazy handle and the
   * helper is created only when that handle is first read.
   */
  private Binding<dagger.Lazy<OpenLinkHelper>> openLinkHelper;
  private Binding<UmAgent> umAgent;
  private Binding<SmsHttpHandler> smsHandler;
  private Binding<BaseUrls> baseUrls;
  private Binding<UserInfoHttpHandler> userInfoHandler;
  private Binding<CheckOrRefreshTokenHttpHandler> tokenHandler;

  public LoginMobileFragment$$InjectAdapter() {
    // The first argument is the provide key and the second is the members-injection key, which is
    // used when an existing instance is injected. false marks the binding as non-singleton, so
    // each get call returns a new fragment.
    super("com.solbetia.duobao.ui.account.login.LoginMobileFragment", "members/com.solbetia.duobao.ui.account.login.LoginMobileFragment", false, LoginMobileFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request passes LoginMobileFragment as the requester, so a missing binding is reported
    // against this class. The lookup uses this adapter's class loader.
    loginHandler = (Binding<LoginHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.LoginHttpHandler", LoginMobileFragment.class, getClass().getClassLoader());
    openLinkHelper = (Binding<dagger.Lazy<OpenLinkHelper>>) linker.requestBinding("dagger.Lazy<com.solbetia.duobao.base.OpenLinkHelper>", LoginMobileFragment.class, getClass().getClassLoader());
    umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", LoginMobileFragment.class, getClass().getClassLoader());
    smsHandler = (Binding<SmsHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.SmsHttpHandler", LoginMobileFragment.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", LoginMobileFragment.class, getClass().getClassLoader());
    userInfoHandler = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", LoginMobileFragment.class, getClass().getClassLoader());
    tokenHandler = (Binding<CheckOrRefreshTokenHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.CheckOrRefreshTokenHttpHandler", LoginMobileFragment.class, getClass().getClassLoader());
  }

  /**
   * Creates a new instance and injects its members.
   */
  @Override
  public LoginMobileFragment get() {
    LoginMobileFragment result = new LoginMobileFragment();
    // Injection happens after construction because the fragment receives its dependencies through
    // fields, not through constructor arguments.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(LoginMobileFragment object) {
    // Every call reads each dependency again from its binding; whether the same object comes back
    // depends on how that binding is scoped.
    object.loginHandler = loginHandler.get();
    object.openLinkHelper = openLinkHelper.get();
    object.umAgent = umAgent.get();
    object.smsHandler = smsHandler.get();
    object.baseUrls = baseUrls.get();
    object.userInfoHandler = userInfoHandler.get();
    object.tokenHandler = tokenHandler.get();
  }

  /**
   * Adds this binding's dependencies to {@code dependencies}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> dependencies) {
    // Only the second set is filled. The first set, meant for bindings that construction needs,
    // gets nothing here because the constructor takes no arguments.
    dependencies.add(loginHandler);
    dependencies.add(openLinkHelper);
    dependencies.add(umAgent);
    dependencies.add(smsHandler);
    dependencies.add(baseUrls);
    dependencies.add(userInfoHandler);
    dependencies.add(tokenHandler);
  }

}

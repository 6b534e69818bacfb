/*
 * Lets the dependency container build and fill a ResetMobilePwdFragment. attach resolves four
 * field bindings by key: the SMS handler, toast helper, statistics agent and user-info handler.
 * getDependencies lists them so they are linked before use, and injectMembers assigns each
 * binding's current value to the matching fragment field. get is the same as constructing with the
 * no-argument constructor and then calling injectMembers.
 */
package com.solbetia.duobao.ui.account.resetpassword;

import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.account.SmsHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ResetMobilePwdFragment$$InjectAdapter extends Binding<ResetMobilePwdFragment> implements Provider<ResetMobilePwdFragment>, MembersInjector<ResetMobilePwdFragment> {
  private Binding<SmsHttpHandler> smsHandler;
  private Binding<ToastHelper> toastHelper;
  private Binding<UmAgent> umAgent;
  private Binding<UserInfoHttpHandler> userInfoHandler;

  public ResetMobilePwdFragment$$InjectAdapter() {
    // The members key is the one the module's injects list refers to; NOT_SINGLETON gives a fresh
    // fragment on every get.
    super("com.solbetia.duobao.ui.account.resetpassword.ResetMobilePwdFragment", "members/com.solbetia.duobao.ui.account.resetpassword.ResetMobilePwdFragment", NOT_SINGLETON, ResetMobilePwdFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    smsHandler = (Binding<SmsHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.SmsHttpHandler", ResetMobilePwdFragment.class, getClass().getClassLoader());
    toastHelper = (Binding<ToastHelper>) linker.requestBinding("com.solbetia.duobao.base.ToastHelper", ResetMobilePwdFragment.class, getClass().getClassLoader());
    umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", ResetMobilePwdFragment.class, getClass().getClassLoader());
    userInfoHandler = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", ResetMobilePwdFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set because every dependency is a field; nothing is passed to a
    // constructor.
    injectMembersBindings.add(smsHandler);
    injectMembersBindings.add(toastHelper);
    injectMembersBindings.add(umAgent);
    injectMembersBindings.add(userInfoHandler);
  }

  @Override
  public ResetMobilePwdFragment get() {
    ResetMobilePwdFragment result = new ResetMobilePwdFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ResetMobilePwdFragment object) {
    // Fields are assigned straight from each binding's get, so attach must have run before this
    // call or it throws on a null binding.
    object.smsHandler = smsHandler.get();
    object.toastHelper = toastHelper.get();
    object.umAgent = umAgent.get();
    object.userInfoHandler = userInfoHandler.get();
  }

}

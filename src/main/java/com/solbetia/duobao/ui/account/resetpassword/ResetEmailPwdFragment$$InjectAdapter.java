/*
 * Lets the dependency container build and fill a ResetEmailPwdFragment. attach looks up the three
 * field bindings by key, getDependencies reports them so the linker resolves them first, and
 * injectMembers copies each binding's current value into the fragment's package-visible fields.
 * attach must run before get or injectMembers, since the binding fields stay null until then.
 */
package com.solbetia.duobao.ui.account.resetpassword;

import com.solbetia.duobao.base.ToastHelper;
import com.solbetia.duobao.requests.account.EmailResetHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ResetEmailPwdFragment$$InjectAdapter extends Binding<ResetEmailPwdFragment> implements Provider<ResetEmailPwdFragment>, MembersInjector<ResetEmailPwdFragment> {
  private Binding<ToastHelper> toastHelper;
  private Binding<UserInfoHttpHandler> userInfoHandler;
  private Binding<EmailResetHttpHandler> emailResetHandler;

  public ResetEmailPwdFragment$$InjectAdapter() {
    // The first key names the type as provided and the second is the members key used for
    // field-only injection; NOT_SINGLETON means each get call builds a new fragment.
    super("com.solbetia.duobao.ui.account.resetpassword.ResetEmailPwdFragment", "members/com.solbetia.duobao.ui.account.resetpassword.ResetEmailPwdFragment", NOT_SINGLETON, ResetEmailPwdFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    toastHelper = (Binding<ToastHelper>) linker.requestBinding("com.solbetia.duobao.base.ToastHelper", ResetEmailPwdFragment.class, getClass().getClassLoader());
    userInfoHandler = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", ResetEmailPwdFragment.class, getClass().getClassLoader());
    emailResetHandler = (Binding<EmailResetHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.EmailResetHttpHandler", ResetEmailPwdFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only field dependencies are listed; get uses the no-argument constructor, so getBindings
    // gets nothing.
    injectMembersBindings.add(toastHelper);
    injectMembersBindings.add(userInfoHandler);
    injectMembersBindings.add(emailResetHandler);
  }

  @Override
  public ResetEmailPwdFragment get() {
    ResetEmailPwdFragment result = new ResetEmailPwdFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ResetEmailPwdFragment object) {
    object.toastHelper = toastHelper.get();
    object.userInfoHandler = userInfoHandler.get();
    object.emailResetHandler = emailResetHandler.get();
  }

}

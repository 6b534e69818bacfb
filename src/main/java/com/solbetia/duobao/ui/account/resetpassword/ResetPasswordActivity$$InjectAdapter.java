/*
 * Lets the dependency container build and fill a ResetPasswordActivity. attach resolves the
 * statistics agent and the members binding of BaseActivity, and getDependencies lists both for
 * linking. injectMembers sets the activity's own field and then hands the same object to the
 * parent binding.
 */
package com.solbetia.duobao.ui.account.resetpassword;

import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ResetPasswordActivity$$InjectAdapter extends Binding<ResetPasswordActivity> implements Provider<ResetPasswordActivity>, MembersInjector<ResetPasswordActivity> {
  private Binding<UmAgent> umAgent;
  private Binding<BaseActivity> supertype;

  public ResetPasswordActivity$$InjectAdapter() {
    super("com.solbetia.duobao.ui.account.resetpassword.ResetPasswordActivity", "members/com.solbetia.duobao.ui.account.resetpassword.ResetPasswordActivity", NOT_SINGLETON, ResetPasswordActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", ResetPasswordActivity.class, getClass().getClassLoader());
    // The members key asks for BaseActivity's field injection only, not for a way to construct it,
    // because the object already exists here.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", ResetPasswordActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(umAgent);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ResetPasswordActivity get() {
    ResetPasswordActivity result = new ResetPasswordActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ResetPasswordActivity object) {
    object.umAgent = umAgent.get();
    // Runs after umAgent is set, so the BaseActivity fields are filled in the same pass without a
    // second inject call.
    supertype.injectMembers(object);
  }

}

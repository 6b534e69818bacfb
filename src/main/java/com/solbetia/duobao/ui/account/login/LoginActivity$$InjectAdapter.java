/*
 * Builds LoginActivity instances and fills their injected fields for the Dagger 1 runtime. attach
 * resolves one binding per dependency from the Linker, and getDependencies reports them so the
 * graph links them first. injectMembers then copies each binding into the activity before
 * delegating to the BaseActivity members binding. get runs injectMembers on a new instance, so
 * attach must have run before either.
 */
package com.solbetia.duobao.ui.account.login;

import com.solbetia.duobao.base.OpenLinkHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link LoginActivity} and injects its members. Note
 * that this binding also injects members onto the supertype {@code com.solbetia.duobao.ui.base.BaseActivity}.
 */
public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity>
    implements Provider<LoginActivity>, MembersInjector<LoginActivity> {
  /**
   * Binds a Lazy wrapper, so the OpenLinkHelper itself is not created during injection.
   */
  private Binding<Lazy<OpenLinkHelper>> lazyOpenLinkHelperBinding;
  private Binding<UmAgent> umAgentBinding;
  private Binding<BaseActivity> baseActivityBinding;

  public LoginActivity$$InjectAdapter() {
    // The plain key serves get(), the members/ key serves injectMembers, and false makes the
    // binding non-singleton, so each get() builds a new activity.
    super("com.solbetia.duobao.ui.account.login.LoginActivity", "members/com.solbetia.duobao.ui.account.login.LoginActivity", false, LoginActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    lazyOpenLinkHelperBinding = (Binding<Lazy<OpenLinkHelper>>) linker.requestBinding("dagger.Lazy<com.solbetia.duobao.base.OpenLinkHelper>", LoginActivity.class, getClass().getClassLoader());
    umAgentBinding = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", LoginActivity.class, getClass().getClassLoader());
    // The extra flags request a members-only binding of the supertype that need not have
    // injections of its own and may come from a library module.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", LoginActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(lazyOpenLinkHelperBinding);
    injectMembersBindings.add(umAgentBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  @Override
  public LoginActivity get() {
    LoginActivity result = new LoginActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginActivity object) {
    object.openLinkHelper = lazyOpenLinkHelperBinding.get();
    object.umAgent = umAgentBinding.get();
    baseActivityBinding.injectMembers(object);
  }

}

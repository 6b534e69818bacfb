/*
 * Builds and fills a RegisterActivity for Dagger. attach() asks the linker for bindings for
 * UmAgent, UserInfoHttpHandler and the members of BaseActivity. getDependencies() reports those
 * three bindings. get() constructs the activity and runs injectMembers(), which sets the two
 * fields and then has the BaseActivity binding fill the inherited ones.
 */
package com.solbetia.duobao.ui.account.register;

import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RegisterActivity$$InjectAdapter extends Binding<RegisterActivity> implements Provider<RegisterActivity>, MembersInjector<RegisterActivity> {
  private Binding<UmAgent> umAgent;
  private Binding<UserInfoHttpHandler> userInfoHttpHandler;
  private Binding<BaseActivity> supertype;

  public RegisterActivity$$InjectAdapter() {
    // The first key provides instances and the "members/" key only injects fields; false marks the
    // binding as not a singleton.
    super("com.solbetia.duobao.ui.account.register.RegisterActivity", "members/com.solbetia.duobao.ui.account.register.RegisterActivity", false, com.solbetia.duobao.ui.account.register.RegisterActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", com.solbetia.duobao.ui.account.register.RegisterActivity.class, getClass().getClassLoader());
    userInfoHttpHandler = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", com.solbetia.duobao.ui.account.register.RegisterActivity.class, getClass().getClassLoader());
    // Uses the "members/" key, so this binding only injects BaseActivity's fields and never
    // constructs a BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", com.solbetia.duobao.ui.account.register.RegisterActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is added to injectMembersBindings and none to getBindings, because the
    // no-argument constructor takes nothing from the graph.
    injectMembersBindings.add(umAgent);
    injectMembersBindings.add(userInfoHttpHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.solbetia.duobao.ui.account.register.RegisterActivity get() {
    com.solbetia.duobao.ui.account.register.RegisterActivity result = new com.solbetia.duobao.ui.account.register.RegisterActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.solbetia.duobao.ui.account.register.RegisterActivity object) {
    object.umAgent = umAgent.get();
    object.userInfoHttpHandler = userInfoHttpHandler.get();
    // The superclass fields are filled after this class's own fields.
    supertype.injectMembers(object);
  }

}

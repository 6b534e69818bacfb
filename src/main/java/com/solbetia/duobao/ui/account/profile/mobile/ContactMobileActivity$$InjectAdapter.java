/*
 * Dagger binding that creates ContactMobileActivity instances and fills their injected fields.
 * attach resolves each dependency through the Linker and must run before get or injectMembers is
 * called. getDependencies then reports those bindings to the graph. Injection sets this class's
 * three fields first, then hands the object to the BaseActivity members binding.
 */
package com.solbetia.duobao.ui.account.profile.mobile;

import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.account.SmsHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ContactMobileActivity$$InjectAdapter extends Binding<ContactMobileActivity> implements MembersInjector<ContactMobileActivity>, Provider<ContactMobileActivity> {
  private Binding<UmAgent> umAgent;
  private Binding<UserInfoHttpHandler> userInfoHandler;
  private Binding<SmsHttpHandler> smsHandler;
  private Binding<BaseActivity> supertype;

  public ContactMobileActivity$$InjectAdapter() {
    // The first key is the provide key and the second is the members key, marked by the "members/"
    // prefix. NOT_SINGLETON makes every get call build a fresh activity.
    super("com.solbetia.duobao.ui.account.profile.mobile.ContactMobileActivity", "members/com.solbetia.duobao.ui.account.profile.mobile.ContactMobileActivity", NOT_SINGLETON, ContactMobileActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", ContactMobileActivity.class, getClass().getClassLoader());
    userInfoHandler = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", ContactMobileActivity.class, getClass().getClassLoader());
    smsHandler = (Binding<SmsHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.SmsHttpHandler", ContactMobileActivity.class, getClass().getClassLoader());
    // This is requested by its members key, so it fills BaseActivity's own injected fields rather
    // than providing a BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", ContactMobileActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set and none into getBindings, because the activity is built
    // with its no-argument constructor.
    injectMembersBindings.add(umAgent);
    injectMembersBindings.add(userInfoHandler);
    injectMembersBindings.add(smsHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ContactMobileActivity get() {
    ContactMobileActivity result = new ContactMobileActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ContactMobileActivity object) {
    object.umAgent = umAgent.get();
    object.userInfoHandler = userInfoHandler.get();
    object.smsHandler = smsHandler.get();
    // Superclass fields are injected after this class's fields.
    supertype.injectMembers(object);
  }

}

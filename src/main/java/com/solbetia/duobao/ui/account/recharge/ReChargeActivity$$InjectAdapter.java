/*
 * Fills the injected fields of a ReChargeActivity for Dagger. attach looks up one binding per
 * field by key from the Linker, and getDependencies reports all of them as members-injection
 * dependencies. injectMembers copies each binding's current value into the matching activity
 * field, then hands the same object to the BaseActivity members binding so inherited fields are
 * filled too. attach must run before get or injectMembers, because until then every binding field
 * is null.
 */
package com.solbetia.duobao.ui.account.recharge;

import com.solbetia.duobao.base.DesCrypto;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.ClientConfigHandler;
import com.solbetia.duobao.requests.PayHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ReChargeActivity$$InjectAdapter extends Binding<ReChargeActivity> implements MembersInjector<ReChargeActivity>, Provider<ReChargeActivity> {
  private Binding<ClientConfigHandler> clientConfigHandler;
  private Binding<Bus> bus;
  private Binding<UserInfoHttpHandler> userInfoHttpHandler;
  private Binding<DisplayImageOptions> imageOptions;
  private Binding<UmAgent> umAgent;
  private Binding<BaseUrls> baseUrls;
  private Binding<DesCrypto> desCrypto;
  private Binding<PayHttpHandler> payHttpHandler;
  private Binding<BaseActivity> supertype;

  public ReChargeActivity$$InjectAdapter() {
    // Registers with the class name as provide key and the members/ prefixed name as members key,
    // not as a singleton, with ReChargeActivity.class as the requester.
    super("com.solbetia.duobao.ui.account.recharge.ReChargeActivity", "members/com.solbetia.duobao.ui.account.recharge.ReChargeActivity", false, ReChargeActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the field's type name, prefixed by its @Named qualifier where the field has one,
    // so the Bus and DisplayImageOptions keys must keep the same any and recharge qualifiers as
    // the activity fields to match their bindings.
    clientConfigHandler = (Binding<ClientConfigHandler>) linker.requestBinding("com.solbetia.duobao.requests.ClientConfigHandler", ReChargeActivity.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("@javax.inject.Named(value=any)/com.squareup.otto.Bus", ReChargeActivity.class, getClass().getClassLoader());
    userInfoHttpHandler = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", ReChargeActivity.class, getClass().getClassLoader());
    imageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=recharge)/com.nostra13.universalimageloader.core.DisplayImageOptions", ReChargeActivity.class, getClass().getClassLoader());
    umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", ReChargeActivity.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", ReChargeActivity.class, getClass().getClassLoader());
    desCrypto = (Binding<DesCrypto>) linker.requestBinding("com.solbetia.duobao.base.DesCrypto", ReChargeActivity.class, getClass().getClassLoader());
    payHttpHandler = (Binding<PayHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.PayHttpHandler", ReChargeActivity.class, getClass().getClassLoader());
    // This is the superclass's members binding, used only to fill BaseActivity's own injected
    // fields, never to construct an instance.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", ReChargeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(clientConfigHandler);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(userInfoHttpHandler);
    injectMembersBindings.add(imageOptions);
    injectMembersBindings.add(umAgent);
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(desCrypto);
    injectMembersBindings.add(payHttpHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ReChargeActivity get() {
    // The activity is built with its no-argument constructor and then has its fields filled, so
    // the returned object is fully injected.
    ReChargeActivity result = new ReChargeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ReChargeActivity object) {
    object.clientConfigHandler = clientConfigHandler.get();
    object.bus = bus.get();
    object.userInfoHttpHandler = userInfoHttpHandler.get();
    object.imageOptions = imageOptions.get();
    object.umAgent = umAgent.get();
    object.baseUrls = baseUrls.get();
    object.desCrypto = desCrypto.get();
    object.payHttpHandler = payHttpHandler.get();
    supertype.injectMembers(object);
  }

}

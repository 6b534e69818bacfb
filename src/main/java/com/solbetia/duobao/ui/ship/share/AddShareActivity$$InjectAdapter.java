package com.solbetia.duobao.ui.ship.share;

import com.solbetia.duobao.requests.AddShareHttpHandler;
import com.solbetia.duobao.requests.UploadHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link AddShareActivity} and injects its members. Note
 * that this binding also injects members onto the supertype {@code com.solbetia.duobao.ui.base.BaseActivity}.
 */
public final class AddShareActivity$$InjectAdapter extends Binding<AddShareActivity>
    implements Provider<AddShareActivity>, MembersInjector<AddShareActivity> {
  private Binding<ShareImageAdapter> adapter;
  private Binding<UploadHttpHandler> uploadHandler;
  private Binding<AddShareHttpHandler> addShareHandler;
  private Binding<Bus> bus;
  private Binding<BaseActivity> supertype;

  public AddShareActivity$$InjectAdapter() {
    super("com.solbetia.duobao.ui.ship.share.AddShareActivity", "members/com.solbetia.duobao.ui.ship.share.AddShareActivity", false, AddShareActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    adapter = (Binding<ShareImageAdapter>) linker.requestBinding("com.solbetia.duobao.ui.ship.share.ShareImageAdapter", AddShareActivity.class, getClass().getClassLoader());
    uploadHandler = (Binding<UploadHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.UploadHttpHandler", AddShareActivity.class, getClass().getClassLoader());
    addShareHandler = (Binding<AddShareHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.AddShareHttpHandler", AddShareActivity.class, getClass().getClassLoader());
    // The @Named qualifier is part of the key, in the form the modules' adapters use.
    bus = (Binding<Bus>) linker.requestBinding("@javax.inject.Named(value=any)/com.squareup.otto.Bus", AddShareActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", AddShareActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(uploadHandler);
    injectMembersBindings.add(addShareHandler);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AddShareActivity get() {
    AddShareActivity result = new AddShareActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AddShareActivity object) {
    object.adapter = adapter.get();
    object.uploadHandler = uploadHandler.get();
    object.addShareHandler = addShareHandler.get();
    object.bus = bus.get();
    supertype.injectMembers(object);
  }
}

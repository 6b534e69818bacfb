/*
 * Injects dependencies into an address edit fragment through Dagger. The linker first resolves the
 * two bindings, then get or injectMembers copies their current values into the fragment's fields.
 */
package com.solbetia.duobao.ui.ship.edit;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AddressEditFragment$$InjectAdapter extends Binding<AddressEditFragment> implements Provider<AddressEditFragment>, MembersInjector<AddressEditFragment> {
  private Binding<com.solbetia.duobao.requests.ShipAddressListHttpHandler> shipAddressHandler;

  private Binding<com.solbetia.duobao.configs.urls.BaseUrls> baseUrls;

  public AddressEditFragment$$InjectAdapter() {
    super("com.solbetia.duobao.ui.ship.edit.AddressEditFragment", "members/com.solbetia.duobao.ui.ship.edit.AddressEditFragment", false, com.solbetia.duobao.ui.ship.edit.AddressEditFragment.class);
  }

  /**
   * Must run before get or injectMembers, since both fields are null until the linker supplies
   * them; each binding is requested on behalf of the fragment class.
   */
  @Override public void attach(Linker linker) {
    shipAddressHandler = (Binding<com.solbetia.duobao.requests.ShipAddressListHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.ShipAddressListHttpHandler", com.solbetia.duobao.ui.ship.edit.AddressEditFragment.class, getClass().getClassLoader());
    baseUrls = (Binding<com.solbetia.duobao.configs.urls.BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", com.solbetia.duobao.ui.ship.edit.AddressEditFragment.class, getClass().getClassLoader());
  }

  /**
   * Uses the no-argument constructor, then fills the fields, so the returned fragment is ready to
   * use.
   */
  @Override public com.solbetia.duobao.ui.ship.edit.AddressEditFragment get() {
    AddressEditFragment result = new AddressEditFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(com.solbetia.duobao.ui.ship.edit.AddressEditFragment object) {
    object.shipAddressHandler = shipAddressHandler.get();
    object.baseUrls = baseUrls.get();
  }

  /**
   * Both bindings are reported as member-injection dependencies only, because construction itself
   * needs none.
   */
  @Override public void getDependencies(
      Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(shipAddressHandler);
    injectMembersBindings.add(baseUrls);
  }
}

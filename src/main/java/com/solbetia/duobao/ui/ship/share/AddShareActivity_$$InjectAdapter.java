package com.solbetia.duobao.ui.ship.share;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for AddShareActivity_, the class the module injects. AddShareActivity_ declares no fields of its
 * own, so every field comes from AddShareActivity's adapter; reflection would key AddShareActivity's qualified
 * fields (@Named) otherwise than the modules do.
 */
public final class AddShareActivity_$$InjectAdapter extends Binding<AddShareActivity_> implements MembersInjector<AddShareActivity_>, Provider<AddShareActivity_> {
  private Binding<AddShareActivity> supertype;

  public AddShareActivity_$$InjectAdapter() {
    super("com.solbetia.duobao.ui.ship.share.AddShareActivity_", "members/com.solbetia.duobao.ui.ship.share.AddShareActivity_", false, AddShareActivity_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The members/ key asks only for AddShareActivity's field injection.
    supertype = (Binding<AddShareActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.ship.share.AddShareActivity", AddShareActivity_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public AddShareActivity_ get() {
    AddShareActivity_ result = new AddShareActivity_();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AddShareActivity_ object) {
    supertype.injectMembers(object);
  }
}

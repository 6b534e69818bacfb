package com.solbetia.duobao.ui.account.profile;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for ProfileActivity_, the class the module injects. ProfileActivity_ declares no fields of its
 * own, so every field comes from ProfileActivity's adapter; reflection would key ProfileActivity's qualified
 * fields (@Named) otherwise than the modules do.
 */
public final class ProfileActivity_$$InjectAdapter extends Binding<ProfileActivity_> implements MembersInjector<ProfileActivity_>, Provider<ProfileActivity_> {
  private Binding<ProfileActivity> supertype;

  public ProfileActivity_$$InjectAdapter() {
    super("com.solbetia.duobao.ui.account.profile.ProfileActivity_", "members/com.solbetia.duobao.ui.account.profile.ProfileActivity_", false, ProfileActivity_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The members/ key asks only for ProfileActivity's field injection.
    supertype = (Binding<ProfileActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.account.profile.ProfileActivity", ProfileActivity_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProfileActivity_ get() {
    ProfileActivity_ result = new ProfileActivity_();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProfileActivity_ object) {
    supertype.injectMembers(object);
  }
}

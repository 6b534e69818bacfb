/*
 * Creates ShareImageAdapter instances and fills their activity field from the AddShareActivity
 * binding. attach must run first to resolve that binding. After that, get builds a new adapter and
 * injectMembers sets the field.
 */
package com.solbetia.duobao.ui.ship.share;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<V>} implementation which satisfies dependencies of instances of {@link ShareImageAdapter}.
 */
public final class ShareImageAdapter$$InjectAdapter extends Binding<ShareImageAdapter> implements MembersInjector<ShareImageAdapter>, Provider<ShareImageAdapter> {
  private Binding<AddShareActivity> activity;

  public ShareImageAdapter$$InjectAdapter() {
    // false means not singleton, so each get() returns a new adapter, though all of them share the
    // same provided activity.
    super("com.solbetia.duobao.ui.ship.share.ShareImageAdapter", "members/com.solbetia.duobao.ui.ship.share.ShareImageAdapter", false, ShareImageAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    // Until this runs, activity is null and injectMembers would fail.
    activity = (Binding<AddShareActivity>) linker.requestBinding("com.solbetia.duobao.ui.ship.share.AddShareActivity", ShareImageAdapter.class, getClass().getClassLoader());
  }

  @Override
  public ShareImageAdapter get() {
    ShareImageAdapter result = new ShareImageAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ShareImageAdapter object) {
    object.activity = activity.get();
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The activity is reported only as a members-injection dependency, since the adapter is built
    // with its no-argument constructor.
    injectMembersBindings.add(activity);
  }
}

/*
 * Dagger member-injection binding for MyApplicationLike: it fills the injected field and then
 * hands the same object to the binding for its DefaultApplicationLike superclass. attach must run
 * before the other methods, because it resolves both bindings through the Linker. getDependencies
 * reports both bindings as member-injection dependencies. injectMembers reads them in that order.
 */
package com.solbetia.duobao;

import com.solbetia.duobao.base.NotificationHelper;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MyApplicationLike$$InjectAdapter extends Binding<MyApplicationLike> implements MembersInjector<MyApplicationLike> {
  private Binding<NotificationHelper> notificationHelperBinding;
  private Binding<DefaultApplicationLike> parentBinding;

  public MyApplicationLike$$InjectAdapter() {
    // A null provide key and the "members/" key make this a members-only binding with no instance
    // of its own; false marks it as not a singleton.
    super(null, "members/com.solbetia.duobao.MyApplicationLike", false, MyApplicationLike.class);
  }

  @Override
  public void attach(Linker linker) {
    notificationHelperBinding = (Binding<NotificationHelper>)linker.requestBinding("com.solbetia.duobao.base.NotificationHelper", MyApplicationLike.class, getClass().getClassLoader());
    // The extra flags ask for a members binding of the Tinker superclass, so its injections (if
    // any) run after this class's own field is set.
    parentBinding = (Binding<DefaultApplicationLike>)linker.requestBinding("members/com.tencent.tinker.loader.app.DefaultApplicationLike", MyApplicationLike.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(notificationHelperBinding);
    injectMembersBindings.add(parentBinding);
  }

  @Override
  public void injectMembers(MyApplicationLike object) {
    object.notificationHelper = notificationHelperBinding.get();
    // The superclass members are injected after notificationHelper, on the same object.
    parentBinding.injectMembers(object);
  }
}

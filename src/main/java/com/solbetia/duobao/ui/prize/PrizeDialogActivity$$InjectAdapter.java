package com.solbetia.duobao.ui.prize;

import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that creates instances of {@link PrizeDialogActivity} and injects their members.
 */
public final class PrizeDialogActivity$$InjectAdapter extends Binding<PrizeDialogActivity>
    implements Provider<PrizeDialogActivity>, MembersInjector<PrizeDialogActivity> {
  /**
   * Members injection for PrizeDialogActivity. All three dependencies are fields, not constructor
   * arguments.
   */
  private Binding<ActivityHelper> activityHelperBinding;
  private Binding<BaseUrls> baseUrlsBinding;
  private Binding<UmAgent> umAgentBinding;

  public PrizeDialogActivity$$InjectAdapter() {
    // Provider key is the class name and members key has the "members/" prefix. false means not a
    // singleton.
    super("com.solbetia.duobao.ui.prize.PrizeDialogActivity", "members/com.solbetia.duobao.ui.prize.PrizeDialogActivity", false, PrizeDialogActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Bindings are looked up by fully qualified name, so moving or renaming these types needs
    // these strings changed too.
    activityHelperBinding = (Binding<ActivityHelper>) linker.requestBinding("com.solbetia.duobao.base.ActivityHelper", PrizeDialogActivity.class, getClass().getClassLoader());
    baseUrlsBinding = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", PrizeDialogActivity.class, getClass().getClassLoader());
    umAgentBinding = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", PrizeDialogActivity.class, getClass().getClassLoader());
  }

  /**
   * Creates a new {@link PrizeDialogActivity} and injects its members.
   */
  public PrizeDialogActivity createInstance() {
    PrizeDialogActivity result = new PrizeDialogActivity();
    injectActivity(result);
    return result;
  }

  /**
   * Injects the members of {@code target}.
   *
   * @param target instance of {@link PrizeDialogActivity}
   */
  public void injectActivity(PrizeDialogActivity target) {
    // Fields are assigned directly, so they must stay non-private in PrizeDialogActivity.
    target.activityHelper = activityHelperBinding.get();
    target.baseUrls = baseUrlsBinding.get();
    target.umAgent = umAgentBinding.get();
  }

  @Override
  public PrizeDialogActivity get() {
    // Each call builds a new instance. An activity started by Android gets its fields through
    // injectMembers instead.
    return createInstance();
  }

  /**
   * Adds the members-injection bindings of {@link PrizeDialogActivity} to {@code injectMemberBindings}.
   *
   * @param getBindings the linked transitive object graph bindings.
   * @param injectMemberBindings the linked transitive members-injection bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMemberBindings) {
    // Only members bindings are added. getBindings stays empty because nothing comes through a
    // constructor.
    injectMemberBindings.add(activityHelperBinding);
    injectMemberBindings.add(baseUrlsBinding);
    injectMemberBindings.add(umAgentBinding);
  }

  @Override
  public void injectMembers(PrizeDialogActivity target) {
    injectActivity(target);
  }
}

package com.solbetia.duobao.requests.stat;

import android.content.Context;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<StatDeviceHttpHandler >} implementation which satisfies
 * Dagger's infrastructure requirements, including:
 * <ul>
 * <li>Linking {@code StatDeviceHttpHandler} instances.
 * <li>A globally-unique key (We use the fully-qualified name of the type)
 * <li>Instantiating {@code StatDeviceHttpHandler} instances.
 * <li>Injecting {@code StatDeviceHttpHandler}'s fields into other objects injected by Dagger
 * </ul>
 */
public final class StatDeviceHttpHandler$$InjectAdapter extends Binding<StatDeviceHttpHandler >
    implements MembersInjector<StatDeviceHttpHandler >, Provider<StatDeviceHttpHandler > {
  private Binding<BaseUrls> baseUrls;
  private Binding<HttpHelper> httpHelper;
  private Binding<AccountManagerHelper> accountManagerHelper;
  private Binding<Context> context;

  public StatDeviceHttpHandler$$InjectAdapter() {
    // The first key is the provider key and the second the members-injection key. false marks the
    // binding as not a singleton, so every get() builds a new handler.
    super("com.solbetia.duobao.requests.stat.StatDeviceHttpHandler", "members/com.solbetia.duobao.requests.stat.StatDeviceHttpHandler", false, StatDeviceHttpHandler.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Bindings are looked up by fully-qualified type name, so these strings must follow any rename
    // or move of a field type, or linking fails.
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", StatDeviceHttpHandler.class, getClass().getClassLoader());
    httpHelper = (Binding<HttpHelper>) linker.requestBinding("com.solbetia.duobao.requests.helper.HttpHelper", StatDeviceHttpHandler.class, getClass().getClassLoader());
    accountManagerHelper = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper", StatDeviceHttpHandler.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("android.content.Context", StatDeviceHttpHandler.class, getClass().getClassLoader());
  }

  /**
   * Creates a new {@code StatDeviceHttpHandler} and injects its members.
   */
  @Override
  public StatDeviceHttpHandler  get() {
    // Relies on the no-arg constructor, so StatDeviceHttpHandler must keep one reachable from this
    // package.
    StatDeviceHttpHandler  result = new StatDeviceHttpHandler ();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} annotated fields of the given instance.
   *
   * @param object An object whose fields need to be injected
   */
  @Override
  public void injectMembers(StatDeviceHttpHandler  object) {
    // attach() must have run first, or these bindings are null. The target fields are
    // package-private, and the assignments only compile while this adapter stays in the same
    // package.
    object.baseUrls = baseUrls.get();
    object.httpHelper = httpHelper.get();
    object.accountManagerHelper = accountManagerHelper.get();
    object.context = context.get();
  }

  /**
   * Collects all of the bindings injected into members of this type.
   *
   * @param injectMembersBindings receives the bindings injected into {@code @Inject} members
   */
  @Override
  public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
    // All four are recorded as members-injection dependencies, because the handler is built by
    // field injection rather than through an @Inject constructor.
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(httpHelper);
    injectMembersBindings.add(accountManagerHelper);
    injectMembersBindings.add(context);
  }

}

/*
 * Dagger binding that supplies and field-injects WinRulesActivity. attach must run first: it asks
 * the Linker for one binding per injected type plus a members-only binding for BaseActivity.
 * injectFields then copies an instance from each binding into the matching activity field and lets
 * the BaseActivity binding fill the inherited fields. get and injectMembers both go through
 * injectFields, and getDependencies reports every requested binding as a members-injection
 * dependency.
 */
package com.solbetia.duobao.ui.detail;

import com.solbetia.duobao.components.stat.UmAgent;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class WinRulesActivity$$InjectAdapter extends Binding<WinRulesActivity> implements MembersInjector<WinRulesActivity>, javax.inject.Provider<WinRulesActivity> {
  private Binding<com.solbetia.duobao.requests.LuckyAlgHttpHandler> luckyAlgBinding;//算法结果接口处理类
  private Binding<com.solbetia.duobao.base.ActivityHelper> activityHelperBinding;//activity 帮助类
  private Binding<WinRulesRecordsAdapter> recordsAdapterBinding;//历史记录列表适配器
  private Binding<com.solbetia.duobao.base.NetworkHelper> networkHelperBinding;//网络状态帮助类
  private Binding<com.solbetia.duobao.base.ToastHelper> toastHelperBinding;//Toast 帮助类
  private Binding<UmAgent> umAgentBinding;//友盟统计工具类
  /**
   * Members-only binding, so it fills BaseActivity's own fields on the given object instead of
   * providing a new instance.
   */
  private Binding<com.solbetia.duobao.ui.base.BaseActivity> baseActivityBinding;

  public WinRulesActivity$$InjectAdapter() {
    // Registers both the provision key and the "members/" key for the activity class, with the
    // third argument false.
    super("com.solbetia.duobao.ui.detail.WinRulesActivity", "members/com.solbetia.duobao.ui.detail.WinRulesActivity", false, WinRulesActivity.class);
  }

  /**
   * Builds the activity with plain new rather than through the system, then fills its fields.
   */
  public WinRulesActivity createActivity(){
	    WinRulesActivity result = new WinRulesActivity();
	    injectFields(result);
	    return result;
  }

  public void injectFields(WinRulesActivity obj){
    // Each binding field is null until attach has run, so calling this earlier throws a
    // NullPointerException.
    obj.luckyAlgHandler = luckyAlgBinding.get();
    obj.activityHelper3 = activityHelperBinding.get();
    obj.recordsAdapter = recordsAdapterBinding.get();
    obj.networkHelper = networkHelperBinding.get();
    obj.toastHelper = toastHelperBinding.get();
    obj.umAgent = umAgentBinding.get();
    // Inherited fields are injected after this class's own fields.
    baseActivityBinding.injectMembers(obj);
  }

  @Override
  public void attach(Linker linker) {
    luckyAlgBinding = (Binding<com.solbetia.duobao.requests.LuckyAlgHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.LuckyAlgHttpHandler", WinRulesActivity.class, getClass().getClassLoader());
    activityHelperBinding = (Binding<com.solbetia.duobao.base.ActivityHelper>) linker.requestBinding("com.solbetia.duobao.base.ActivityHelper", WinRulesActivity.class, getClass().getClassLoader());
    recordsAdapterBinding = (Binding<WinRulesRecordsAdapter>) linker.requestBinding("com.solbetia.duobao.ui.detail.WinRulesRecordsAdapter", WinRulesActivity.class, getClass().getClassLoader());
    networkHelperBinding = (Binding<com.solbetia.duobao.base.NetworkHelper>) linker.requestBinding("com.solbetia.duobao.base.NetworkHelper", WinRulesActivity.class, getClass().getClassLoader());
    toastHelperBinding = (Binding<com.solbetia.duobao.base.ToastHelper>) linker.requestBinding("com.solbetia.duobao.base.ToastHelper", WinRulesActivity.class, getClass().getClassLoader());
    umAgentBinding = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", WinRulesActivity.class, getClass().getClassLoader());
    // Uses the "members/" key so only field injection on BaseActivity is requested.
    baseActivityBinding = (Binding<com.solbetia.duobao.ui.base.BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", WinRulesActivity.class, getClass().getClassLoader(), false, true);
  }
  
  @Override
  public WinRulesActivity get(){
	    return createActivity();
	  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven bindings are listed as members-injection dependencies and none as get
    // dependencies.
    injectMembersBindings.add(luckyAlgBinding);
    injectMembersBindings.add(activityHelperBinding);
    injectMembersBindings.add(recordsAdapterBinding);
    injectMembersBindings.add(networkHelperBinding);
    injectMembersBindings.add(toastHelperBinding);
    injectMembersBindings.add(umAgentBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  @Override
  public void injectMembers(WinRulesActivity object) {
    // Same path as get(), minus the construction step.
    injectFields(object);
  }	
}

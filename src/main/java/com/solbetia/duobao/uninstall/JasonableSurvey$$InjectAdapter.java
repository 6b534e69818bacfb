package com.solbetia.duobao.uninstall;

import com.solbetia.duobao.base.AccountManagerHelper;
import com.solbetia.duobao.base.DesCrypto;
import com.solbetia.duobao.configs.urls.BaseUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class JasonableSurvey$$InjectAdapter extends Binding<JasonableSurvey> implements MembersInjector<JasonableSurvey>, Provider<JasonableSurvey> {
  private Binding<BaseUrls> baseUrlsBinding;
  private Binding<AccountManagerHelper> accountManagerHelperBinding;
  private Binding<DesCrypto> desCryptoBinding;

  /**
   * Creates a new binding to inject the fields of {@link JasonableSurvey} types, and
   * inject those fields on instances of that type.
   */
  public JasonableSurvey$$InjectAdapter() {
    super("com.solbetia.duobao.uninstall.JasonableSurvey", "members/com.solbetia.duobao.uninstall.JasonableSurvey", false, JasonableSurvey.class);
  }

  public JasonableSurvey createInstance() {
    JasonableSurvey survey = new JasonableSurvey();
    injectFields(survey);
    return survey;
  }

  public void injectFields(JasonableSurvey survey) {
    survey.baseUrls = baseUrlsBinding.get();
    survey.accountManagerHelper = accountManagerHelperBinding.get();
    survey.desCrypto = desCryptoBinding.get();
  }

  @Override
  public void attach(Linker linker) {
    baseUrlsBinding = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls",
        JasonableSurvey.class, getClass().getClassLoader());
    accountManagerHelperBinding = (Binding<AccountManagerHelper>) linker.requestBinding("com.solbetia.duobao.base.AccountManagerHelper",
        JasonableSurvey.class, getClass().getClassLoader());
    desCryptoBinding = (Binding<DesCrypto>) linker.requestBinding("com.solbetia.duobao.base.DesCrypto",
        JasonableSurvey.class, getClass().getClassLoader());
  }

  @Override
  public JasonableSurvey get() {
    return createInstance();
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(baseUrlsBinding);
    injectMembersBindings.add(accountManagerHelperBinding);
    injectMembersBindings.add(desCryptoBinding);
  }

  @Override
  public void injectMembers(JasonableSurvey object) {
    injectFields(object);
  }
}

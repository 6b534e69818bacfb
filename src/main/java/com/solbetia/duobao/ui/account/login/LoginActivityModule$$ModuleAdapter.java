/*
 * Runtime description of LoginActivityModule for Dagger 1, matching its annotation: the keys it
 * may inject, no static injections or includes, not overriding, incomplete and library; newModule
 * returns a new module instance.
 */
package com.solbetia.duobao.ui.account.login;

import dagger.internal.ModuleAdapter;

/**
 * Describes the injected types and flags of LoginActivityModule.
 */
public final class LoginActivityModule$$ModuleAdapter extends ModuleAdapter<LoginActivityModule> {
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.account.login.LoginActivity_", "members/com.solbetia.duobao.ui.account.login.LoginMobileFragment_", "members/com.solbetia.duobao.ui.account.login.LoginEmailFragment_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LoginActivityModule$$ModuleAdapter() {
    super(LoginActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public LoginActivityModule newModule() {
    return new LoginActivityModule();
  }
}

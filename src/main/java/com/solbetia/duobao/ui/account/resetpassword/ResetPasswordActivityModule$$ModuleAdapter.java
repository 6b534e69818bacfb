/*
 * Describes ResetPasswordActivityModule to the container: the three members keys it may inject, no
 * static injections and no included modules.
 */
package com.solbetia.duobao.ui.account.resetpassword;

import dagger.internal.ModuleAdapter;

public final class ResetPasswordActivityModule$$ModuleAdapter extends ModuleAdapter<ResetPasswordActivityModule> {
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.account.resetpassword.ResetPasswordActivity_", "members/com.solbetia.duobao.ui.account.resetpassword.ResetMobilePwdFragment_", "members/com.solbetia.duobao.ui.account.resetpassword.ResetEmailPwdFragment_" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ResetPasswordActivityModule$$ModuleAdapter() {
    // The flags mark the module as not overriding and not complete, and the last one as library,
    // matching the annotation on the module class.
    super(ResetPasswordActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ResetPasswordActivityModule newModule() {
    return new ResetPasswordActivityModule();
  }
}

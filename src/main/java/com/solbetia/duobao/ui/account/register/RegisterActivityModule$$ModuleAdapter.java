/*
 * Describes RegisterActivityModule to Dagger. It lists the members keys of the three underscore
 * types the module may inject, with no static injections and no included modules. The flags mark
 * it as not overriding, incomplete and a library. newModule() returns a fresh instance.
 */
package com.solbetia.duobao.ui.account.register;

import dagger.internal.ModuleAdapter;

public final class RegisterActivityModule$$ModuleAdapter extends ModuleAdapter<RegisterActivityModule> {
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.account.register.RegisterActivity_", "members/com.solbetia.duobao.ui.account.register.RegisterMobileFragment_", "members/com.solbetia.duobao.ui.account.register.RegisterEmailFragment_", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public RegisterActivityModule$$ModuleAdapter() {
    super(com.solbetia.duobao.ui.account.register.RegisterActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public RegisterActivityModule newModule() {
    return new RegisterActivityModule();
  }
}

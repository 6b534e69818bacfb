/*
 * Dagger module adapter for ContactMobileActivityModule. It declares that the module injects the
 * generated ContactMobileActivity_ members, has no static injections or includes, and builds
 * module instances for the graph extension.
 */
package com.solbetia.duobao.ui.account.profile.mobile;

import dagger.internal.ModuleAdapter;

public final class ContactMobileActivityModule$$ModuleAdapter extends ModuleAdapter<ContactMobileActivityModule> {
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.account.profile.mobile.ContactMobileActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ContactMobileActivityModule$$ModuleAdapter() {
    // The flags passed here match the module's complete = false and library = true settings.
    super(ContactMobileActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ContactMobileActivityModule newModule() {
    return new ContactMobileActivityModule();
  }
}

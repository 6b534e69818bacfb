/*
 * Describes ProfileActivityModule to the Dagger 1 runtime: its only injection target is the
 * members key of ProfileActivity_, it has no static injections or includes, it is flagged
 * incomplete and library, and newModule returns a new module instance.
 */
package com.solbetia.duobao.ui.account.profile;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for ProfileActivityModule.
 */
public final class ProfileActivityModule$$ModuleAdapter extends ModuleAdapter<ProfileActivityModule> {
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.account.profile.ProfileActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ProfileActivityModule$$ModuleAdapter() {
    super(ProfileActivityModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, false /* complete */, true /* library */);
  }

  @Override
  public ProfileActivityModule newModule() {
    return new ProfileActivityModule();
  }
}

/*
 * Describes GiftGuideActivityModule to Dagger at runtime, matching its annotation.
 * GiftGuideActivity_'s members key is the only injection entry point. There are no static
 * injections or includes, and the module is marked incomplete and a library.
 */
package com.solbetia.duobao.ui.guide.user;

import dagger.internal.ModuleAdapter;

public final class GiftGuideActivityModule$$ModuleAdapter extends ModuleAdapter<GiftGuideActivityModule> {
  private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.guide.user.GiftGuideActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public GiftGuideActivityModule$$ModuleAdapter() {
    super(GiftGuideActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public GiftGuideActivityModule newModule() {
    return new GiftGuideActivityModule();
  }
}

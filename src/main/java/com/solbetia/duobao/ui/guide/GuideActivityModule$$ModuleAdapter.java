/*
 * Describes GuideActivityModule to Dagger: it injects the members of GuideActivity_, has no
 * includes and no static injections, and is built through newModule.
 */
package com.solbetia.duobao.ui.guide;

import dagger.internal.ModuleAdapter;

@SuppressWarnings("unused")
public final class GuideActivityModule$$ModuleAdapter extends ModuleAdapter<GuideActivityModule> {
    private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.guide.GuideActivity_", };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public GuideActivityModule$$ModuleAdapter() {
        // complete false lets the module rely on bindings from other modules, and library true
        // keeps its unused bindings from being reported.
        super(GuideActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
    }

    public GuideActivityModule createModule() {
        return new GuideActivityModule();
    }

    @Override
    public GuideActivityModule newModule() {
        return createModule();
    }
}

/*
 * Describes GenderGuideActivityModule to the object graph at run time: it allows members injection
 * of GenderGuideActivity_, has no static injections or included modules, and is an incomplete
 * library module, matching its @Module annotation.
 */
package com.solbetia.duobao.ui.guide.gender;

import dagger.internal.ModuleAdapter;

public final class GenderGuideActivityModule$$ModuleAdapter extends ModuleAdapter<GenderGuideActivityModule> {
    private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.guide.gender.GenderGuideActivity_", };
    
    private static final  Class<?>[] STATICS = new Class<?>[] {};

    private static final  Class<?>[] INCLUDES = new Class<?>[] {};

    public GenderGuideActivityModule$$ModuleAdapter() {
        super(GenderGuideActivityModule.class, INJECTS, STATICS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
    }

    @Override
    public GenderGuideActivityModule newModule() {
        return new GenderGuideActivityModule();
    }
}

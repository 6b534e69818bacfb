/*
 * Dagger 1 module adapter that tells the object graph which module class it serves and creates new
 * instances of it.
 */
package com.solbetia.duobao.ui.account.profile.modifymobile;

import dagger.internal.ModuleAdapter;

public final class ModifyMobileActivityModule$$ModuleAdapter extends ModuleAdapter<ModifyMobileActivityModule> {
    /**
     * Only the members key of ModifyMobileActivity_ is listed, so the module allows field
     * injection of that subclass; it declares no static injections or included modules.
     */
    private static final String[] INJECTS = {"members/com.solbetia.duobao.ui.account.profile.modifymobile.ModifyMobileActivity_",};
    private static final Class<?>[] STATIC_INJECTIONS = {};
    private static final Class<?>[] INCLUDES = {};

    public ModifyMobileActivityModule$$ModuleAdapter() {
        super(ModifyMobileActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public ModifyMobileActivityModule newModule() {
        return new ModifyMobileActivityModule();
    }
}

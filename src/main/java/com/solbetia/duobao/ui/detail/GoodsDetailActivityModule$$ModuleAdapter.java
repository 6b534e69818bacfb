/*
 * Registers GoodsDetailActivityModule with Dagger. It lists the three activity subclasses the
 * module can inject members into, has no includes and no static injections, and creates the module
 * in newModule. The constructor flags match the module annotation: not overriding, incomplete, and
 * a library.
 */
package com.solbetia.duobao.ui.detail;

import dagger.internal.ModuleAdapter;

public final class GoodsDetailActivityModule$$ModuleAdapter
    extends ModuleAdapter<GoodsDetailActivityModule>
{

    private static final Class<?> INCLUDES[] = new Class[0];
    private static final String INJECTS[] = {
        "members/com.solbetia.duobao.ui.detail.GoodsDetailActivity_", "members/com.solbetia.duobao.ui.detail.GoodsDetailUserBetCodeActivity_", "members/com.solbetia.duobao.ui.detail.WinRulesActivity_"
    };
    private static final Class<?> STATICS[] = new Class[0];

    public GoodsDetailActivityModule$$ModuleAdapter() {
        super(com.solbetia.duobao.ui.detail.GoodsDetailActivityModule.class, INJECTS, STATICS, false, INCLUDES, false, true);
    }

    public GoodsDetailActivityModule newModule() {
        return new GoodsDetailActivityModule();
    }
}

/*
 * Dagger adapter that describes DBSearchModule without reflection. It lists DBSearchActivity_
 * members as the only injectable, with no static injections or includes. The booleans mark the
 * module as not overriding, not complete and library, matching the annotation. newModule creates
 * the instance.
 */
package com.solbetia.duobao.ui.search;

import dagger.internal.ModuleAdapter;

public final class DBSearchModule$$ModuleAdapter
        extends ModuleAdapter
{


    private static final String[] INJECTS =
            {"members/com.solbetia.duobao.ui.search.DBSearchActivity_",};

    private static final Class<?>[] STATIC_INJECTIONS = {};

    private static final Class<?>[] INCLUDES = {
    };

    public DBSearchModule$$ModuleAdapter() {
        super(DBSearchModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public DBSearchModule newModule() {
        return new DBSearchModule();
    }


}

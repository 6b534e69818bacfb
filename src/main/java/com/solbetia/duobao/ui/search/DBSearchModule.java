/*
 * Dagger module that makes DBSearchActivity_ injectable and provides nothing itself.
 */
package com.solbetia.duobao.ui.search;

import dagger.Module;

@Module(
        injects = DBSearchActivity_.class,
        library = true,
        complete = false
)


public class DBSearchModule
{
}

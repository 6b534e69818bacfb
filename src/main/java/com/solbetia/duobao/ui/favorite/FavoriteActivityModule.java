/*
 * An empty module that only registers FavoriteActivity_ as an injection target.
 */
package com.solbetia.duobao.ui.favorite;

import dagger.Module;

@Module(
        complete = false,
        library = true,
        injects = FavoriteActivity_.class
)
public class FavoriteActivityModule {
}

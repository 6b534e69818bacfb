/*
 * Module built around one existing AddShareActivity, so anything injected from it, such as
 * ShareImageAdapter, receives that same activity rather than a new one.
 */
package com.solbetia.duobao.ui.ship.share;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true, complete = false, injects = {AddShareActivity_.class})
public class AddShareActivityModule {
    private AddShareActivity activity;

    public AddShareActivityModule(AddShareActivity activity) {
        this.activity = activity;
    }

    // @Singleton adds no new instances here, since the method always returns the constructor
    // argument.
    @Provides
    @Singleton
    public AddShareActivity provideAddShareActivity() {
        return activity;
    }
}

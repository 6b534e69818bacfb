/*
 * An empty Dagger module whose only role is to let the extended graph inject ProfileActivity_.
 */
package com.solbetia.duobao.ui.account.profile;

import dagger.Module;

@Module(
        includes = {

        },
        injects = {
                ProfileActivity_.class

        },
        complete = false,
        library = true
)
public class ProfileActivityModule {

}

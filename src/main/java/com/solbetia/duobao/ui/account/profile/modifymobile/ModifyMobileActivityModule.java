/*
 * Empty, incomplete library module whose only role is letting the object graph inject
 * ModifyMobileActivity_.
 */
package com.solbetia.duobao.ui.account.profile.modifymobile;

import dagger.Module;

@Module(
        complete = false,

        injects = ModifyMobileActivity_.class,
        library = true
)
public class ModifyMobileActivityModule {
}

/*
 * Lists the registration screens injectable from the activity's child graph; as an incomplete
 * module, its bindings come from the parent graph.
 */
package com.solbetia.duobao.ui.account.register;

import dagger.Module;

@Module(
    injects = {
            RegisterActivity_.class,
            RegisterMobileFragment_.class,
            RegisterEmailFragment_.class
    },
    complete = false,
    library = true
)
public class RegisterActivityModule {
}

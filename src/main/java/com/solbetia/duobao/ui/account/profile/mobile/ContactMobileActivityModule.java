/*
 * Empty Dagger module used to extend the application graph for injecting ContactMobileActivity_.
 */
package com.solbetia.duobao.ui.account.profile.mobile;

import dagger.Module;

@Module(
        injects = ContactMobileActivity_.class,
        complete = false,
        library = true
)
public class ContactMobileActivityModule {
}

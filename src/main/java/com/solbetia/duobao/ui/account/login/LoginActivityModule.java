/*
 * Empty Dagger module that only registers the three login classes as injectable from the
 * activity's extended graph.
 */
package com.solbetia.duobao.ui.account.login;

import dagger.Module;

@Module(
        complete = false,
        library = true,
        injects = {
                LoginActivity_.class,
                LoginMobileFragment_.class,
                LoginEmailFragment_.class
        }
)
public class LoginActivityModule {

}

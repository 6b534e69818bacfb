/*
 * Empty module that lets the graph inject SplashActivity_ while allowing incomplete bindings.
 */
package com.solbetia.duobao.ui;

import dagger.Module;

@Module(
        complete = false,
        injects = {SplashActivity_.class},
        library = true)
public class SplashActivityModule {
}

/*
 * Graph extension that lets VirtualAddressEditActivity_ be injected while providing no bindings of
 * its own.
 */
package com.solbetia.duobao.ui.ship.virtualedit;

import dagger.Module;

@Module(
        complete = false,
        library = true,
        injects = {
                VirtualAddressEditActivity_.class
        }
)
public class VirtualAddressEditActivityModule {

}

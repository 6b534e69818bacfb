/*
 * Dagger module that lists the three edit screens as injection targets and provides no bindings of
 * its own.
 */
package com.solbetia.duobao.ui.ship.edit;

@dagger.Module(
        complete = false,
        injects = {
                AddressEditActivity_.class,
                AddressEditFragment_.class,
                AddressAbroadEditFragment_.class
        },
        library = true
)
public class AddressEditActivityModule {
}

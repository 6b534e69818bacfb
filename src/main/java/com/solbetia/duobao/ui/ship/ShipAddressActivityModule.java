/*
 * Lets a child graph hand out the running ShipAddressActivity: provideShipAddressActivity returns,
 * for every request, the instance passed to the constructor.
 */
package com.solbetia.duobao.ui.ship;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {ShipAddressActivity_.class},
        library = true
)
public class ShipAddressActivityModule {

    private ShipAddressActivity activity;

    public ShipAddressActivityModule(ShipAddressActivity activity) {
        this.activity = activity;
    }

    @Provides @Singleton
    public ShipAddressActivity provideShipAddressActivity() {
        return activity;
    }
}

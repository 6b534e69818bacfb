package com.solbetia.duobao.requests;

import com.solbetia.duobao.beans.address.ShipAddressResponse;

import java.util.Comparator;

/**
 * Orders addresses so that those with a larger is_default come first.
 */
class ShipAddressListHttpHandler$1 implements Comparator {
    final ShipAddressListHttpHandler handler;

    ShipAddressListHttpHandler$1(final ShipAddressListHttpHandler handler) {
        this.handler = handler;
    }

    // Default addresses sort first.
    public int compareByDefault(final ShipAddressResponse.Data o1,
                                final ShipAddressResponse.Data o2) {
        // With o1.is_default = 1 and o2.is_default = 0 the result is -1, so o1 sorts first. Equal
        // flags return 0.
        return o2.is_default - o1.is_default;
    }

    @Override
    public int compare(final Object lhs, final Object rhs) {
        // The casts throw ClassCastException if the list holds anything other than
        // ShipAddressResponse.Data.
        return this.compareByDefault((ShipAddressResponse.Data) lhs, (ShipAddressResponse.Data) rhs);
    }
}

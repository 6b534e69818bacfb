/*
 * Dagger binding for DesCrypto whose get() delegates to createInstance(), which builds a fresh
 * instance through the package-private constructor on each call.
 */
package com.solbetia.duobao.base;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class DesCrypto$$InjectAdapter extends Binding implements Provider {

    public DesCrypto$$InjectAdapter() {
        super("com.solbetia.duobao.base.DesCrypto", "members/com.solbetia.duobao.base.DesCrypto", false, DesCrypto.class);
    }

    public DesCrypto createInstance() {
        return new DesCrypto();
    }

    @Override
    public Object get() {
        return createInstance();
    }
}

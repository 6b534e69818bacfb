package com.solbetia.duobao.components.otto;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Holds the app's one Otto bus. Subscribers register on the "any" bus; the main-thread bus posts
 * to the same subscribers, handing events posted off the main thread over to the main looper.
 */
public enum BusProvider {
    INSTANCE;

    private final Bus anyThreadBus = new Bus(ThreadEnforcer.ANY);

    private final Bus mainThreadBus = new Bus(ThreadEnforcer.ANY) {
        private Handler handler;

        @Override
        public void register(Object object) {
            anyThreadBus.register(object);
        }

        @Override
        public void unregister(Object object) {
            anyThreadBus.unregister(object);
        }

        @Override
        public void post(final Object event) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                anyThreadBus.post(event);
                return;
            }
            synchronized (this) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    anyThreadBus.post(event);
                }
            });
        }
    };

    public Bus getMainThreadBus() {
        return mainThreadBus;
    }

    public Bus getAnyThreadBus() {
        return anyThreadBus;
    }
}

package com.solbetia.duobao.ui.pay;

import dagger.Module;

/**
 * complete = false allows unresolved dependencies; library = true allows unused bindings.
 */
@Module(library = true,
        complete = false,
        injects = {
                PayResultActivity_.class
        })
public class PayResultActivityModule {
}

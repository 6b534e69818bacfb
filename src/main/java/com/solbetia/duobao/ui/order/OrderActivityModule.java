/*
 * Empty Dagger module whose only job is to declare OrderActivity_ as injectable.
 */
package com.solbetia.duobao.ui.order;

import dagger.Module;

@Module(library = true,
        complete = false,
        injects = {
                OrderActivity_.class
        })
public class OrderActivityModule {
}

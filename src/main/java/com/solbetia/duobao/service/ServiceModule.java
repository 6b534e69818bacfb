/*
 * Registers DBService_ for member injection; complete = false lets its dependencies come from
 * other modules.
 */
package com.solbetia.duobao.service;

import dagger.Module;

@Module(
    injects = DBService_.class,
    library = true,
    complete = false
)
public class ServiceModule {
}

/*
 * Marks GuideActivity_ as an injection target whose bindings come from other modules.
 */
package com.solbetia.duobao.ui.guide;

import dagger.Module;

@Module(
        complete = false,
        library = true,
        injects = {
                GuideActivity_.class
        }
)
public class GuideActivityModule {

}

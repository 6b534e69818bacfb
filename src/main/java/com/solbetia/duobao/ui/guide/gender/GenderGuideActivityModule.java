/*
 * Lets GenderGuideActivity_ be injected once this module is added to the graph through plus.
 */
package com.solbetia.duobao.ui.guide.gender;

import dagger.Module;

@Module(
    injects = {
        GenderGuideActivity_.class
    },
    complete = false,
    library = true
)
public class GenderGuideActivityModule {
}

package com.solbetia.duobao.ui.account.profile.bindcode;

/**
 * Injects the AndroidAnnotations subclass. It is incomplete because its dependencies come from the
 * graph it is added to.
 */
@dagger.Module(complete = false, library = true, injects = {
        BindCodeActivity_.class
})
public class BindCodeActivityModule {

}

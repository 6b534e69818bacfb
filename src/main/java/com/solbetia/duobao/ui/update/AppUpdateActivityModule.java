/*
 * Lets the update activities be injected from a graph extended with this module.
 */
package com.solbetia.duobao.ui.update;

@dagger.Module(complete = false, library = true, injects = {
        AppUpdateActivity_.class,
        AppUpdateDownloadActivity_.class
})
public class AppUpdateActivityModule {

}

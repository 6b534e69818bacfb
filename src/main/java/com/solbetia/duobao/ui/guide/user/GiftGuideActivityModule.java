/*
 * Empty Dagger module whose only role is listing GiftGuideActivity_ as an injection target.
 */
package com.solbetia.duobao.ui.guide.user;

@dagger.Module(
        complete = false,
        library = true,
        injects = {
                GiftGuideActivity_.class
        }
)
public class GiftGuideActivityModule {
}

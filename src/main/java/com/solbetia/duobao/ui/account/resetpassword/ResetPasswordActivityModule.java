/*
 * Lets the activity's extended graph inject the activity and both fragments.
 */
package com.solbetia.duobao.ui.account.resetpassword;

import dagger.Module;

@Module(injects = {ResetPasswordActivity_.class, ResetMobilePwdFragment_.class, ResetEmailPwdFragment_.class}, complete = false, library = true)
public class ResetPasswordActivityModule {

}

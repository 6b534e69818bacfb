/*
 * Empty Dagger module letting a child graph inject ModifyPasswordActivity_.
 */
package com.solbetia.duobao.ui.account.profile.modifypassword;

@dagger.Module(complete = false, library = true, injects = {
        ModifyPasswordActivity_.class
})
public class ModifyPasswordActivityModule {

}

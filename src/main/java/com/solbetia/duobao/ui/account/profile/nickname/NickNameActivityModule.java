/*
 * Empty Dagger module letting a child graph inject NickNameActivity_.
 */
package com.solbetia.duobao.ui.account.profile.nickname;

@dagger.Module(complete = false, library = true, injects = {
        NickNameActivity_.class
})
public class NickNameActivityModule {

}

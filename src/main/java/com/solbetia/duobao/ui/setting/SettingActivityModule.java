package com.solbetia.duobao.ui.setting;

@dagger.Module(complete = false, library = true, injects = {
        SettingActivity_.class
})
public class SettingActivityModule {

}

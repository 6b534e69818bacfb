package com.solbetia.duobao.components;

import dagger.Module;

/**
 * Umeng's objects are reached statically (MobclickAgent, PushAgent.getInstance), so this module
 * provides nothing itself.
 */
@Module(library = true, complete = false)
public class UmModule {
}

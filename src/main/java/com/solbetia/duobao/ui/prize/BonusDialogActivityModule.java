/*
 * Empty Dagger module for BonusDialogActivity_; complete=false lets the extended graph supply its
 * bindings.
 */
package com.solbetia.duobao.ui.prize;

@dagger.Module(injects = {BonusDialogActivity_.class}, complete = false)
public class BonusDialogActivityModule {
}

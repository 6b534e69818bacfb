/*
 * Empty Dagger module for PopupDialogActivity_; complete=false lets the extended graph supply its
 * bindings.
 */
package com.solbetia.duobao.ui.prize;

@dagger.Module(injects = { PopupDialogActivity_.class }, complete = false)
public class PopupDialogActivityModule {
}

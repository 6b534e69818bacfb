/*
 * Empty Dagger module marked incomplete, so the generated activity's dependencies come from the
 * graph it is plussed onto.
 */
package com.solbetia.duobao.ui.prize;

@dagger.Module(
        complete = false,
        injects = {PrizeDialogActivity_.class}
)
public class PrizeDialogActivityModule {
}

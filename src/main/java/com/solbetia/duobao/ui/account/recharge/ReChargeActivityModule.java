/*
 * Dagger module with no providers that lists ReChargeActivity_ as injectable; it is incomplete and
 * a library.
 */
package com.solbetia.duobao.ui.account.recharge;

import dagger.Module;

@Module(complete=false, library=true, injects={ReChargeActivity_.class})
public class ReChargeActivityModule
{
}

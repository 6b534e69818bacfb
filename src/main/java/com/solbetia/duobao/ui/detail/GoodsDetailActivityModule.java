/*
 * Dagger module declaring member injection for three goods detail activities, marked incomplete
 * and library.
 */
package com.solbetia.duobao.ui.detail;

import dagger.Module;

@Module(injects = {
		GoodsDetailActivity_.class, GoodsDetailUserBetCodeActivity_.class, WinRulesActivity_.class
}, complete = false, library = true)
public class GoodsDetailActivityModule
{

	public GoodsDetailActivityModule()
	{
	}
}

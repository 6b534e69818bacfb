/*
 * Tells the object graph which type this module may inject, the VirtualAddressEditActivity_
 * subclass, and creates module instances for it. The flags mirror the module's incomplete, library
 * settings and it has no includes or static injections.
 */
package com.solbetia.duobao.ui.ship.virtualedit;

import dagger.internal.ModuleAdapter;

public final class VirtualAddressEditActivityModule$$ModuleAdapter extends ModuleAdapter<VirtualAddressEditActivityModule> {
	private static final String[] INJECTS = { "members/com.solbetia.duobao.ui.ship.virtualedit.VirtualAddressEditActivity_", };
	private static final Class<?>[] STATIC_INJECTIONS = {};
	private static final Class<?>[] INCLUDES = {};

	public VirtualAddressEditActivityModule$$ModuleAdapter() {
		super(VirtualAddressEditActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
	}

	@Override
	public VirtualAddressEditActivityModule newModule() {
		return new VirtualAddressEditActivityModule();
	}
}

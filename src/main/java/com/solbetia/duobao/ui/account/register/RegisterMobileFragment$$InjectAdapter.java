package com.solbetia.duobao.ui.account.register;

import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.account.LoginHttpHandler;
import com.solbetia.duobao.requests.account.RegisterHttpHandler;
import com.solbetia.duobao.requests.account.SmsHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * {@link dagger.internal.Binding} injector for {@link RegisterMobileFragment}. Use this
 * injector to inject members into instances of {@code RegisterMobileFragment}.
 */
public final class RegisterMobileFragment$$InjectAdapter extends Binding<RegisterMobileFragment>
		implements MembersInjector<RegisterMobileFragment>, Provider<RegisterMobileFragment> {
	private Binding<BaseUrls> baseUrls;
	private Binding<UmAgent> umAgent;
	private Binding<UserInfoHttpHandler> userInfoHttpHandler;
	private Binding<LoginHttpHandler> loginHttpHandler;
	private Binding<SmsHttpHandler> smsHttpHandler;
	private Binding<RegisterHttpHandler> registerHttpHandler;

	public RegisterMobileFragment$$InjectAdapter() {
		// The provide key is the class name and the members key adds the "members/" prefix; false
		// marks it non-singleton, so get() builds a new fragment each call.
		super("com.solbetia.duobao.ui.account.register.RegisterMobileFragment", "members/com" +
				".solbetia.duobao.ui.account.register.RegisterMobileFragment", false, RegisterMobileFragment
				.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@Override
	public void attach(Linker linker) {
		baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls" +
				".BaseUrls", RegisterMobileFragment.class, getClass().getClassLoader());
		umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat" +
				".UmAgent", RegisterMobileFragment.class, getClass().getClassLoader());
		userInfoHttpHandler = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia" +
				".duobao.requests.account.UserInfoHttpHandler", RegisterMobileFragment.class,
				getClass().getClassLoader());
		loginHttpHandler = (Binding<LoginHttpHandler>) linker.requestBinding("com.solbetia.duobao" +
				".requests.account.LoginHttpHandler", RegisterMobileFragment.class,
				getClass()
				.getClassLoader());
		smsHttpHandler = (Binding<SmsHttpHandler>) linker.requestBinding("com.solbetia.duobao" +
				".requests.account.SmsHttpHandler", RegisterMobileFragment.class,
				getClass().getClassLoader());
		registerHttpHandler = (Binding<RegisterHttpHandler>) linker.requestBinding("com.solbetia" +
				".duobao.requests.account.RegisterHttpHandler", RegisterMobileFragment.class,
				getClass().getClassLoader());
	}

	/**
	 * Returns the binding for the provided key, injecting dependencies into members as necessary.
	 */
	@Override
	public RegisterMobileFragment get() {
		RegisterMobileFragment result = new RegisterMobileFragment();
		injectMembers(result);
		return result;
	}

	/**
	 * Injects any member fields annotated with this
	 * injector's key,
	 * its
	 * supertypes' keys, or this injector's delegates' keys.
	 */
	@Override
	public void injectMembers(RegisterMobileFragment object) {
		object.baseUrls = baseUrls.get();
		object.umAgent = umAgent.get();
		object.userInfoHttpHandler = userInfoHttpHandler.get();
		object.loginHttpHandler = loginHttpHandler.get();
		object.smsHttpHandler = smsHttpHandler.get();
		object.registerHttpHandler = registerHttpHandler.get();
	}

	/**
	 * Adds this injector's bindings and delegates' bindings directly to the given set.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>>
			injectMembersBindings) {
		injectMembersBindings.add(baseUrls);
		injectMembersBindings.add(umAgent);
		injectMembersBindings.add(userInfoHttpHandler);
		injectMembersBindings.add(loginHttpHandler);
		injectMembersBindings.add(smsHttpHandler);
		injectMembersBindings.add(registerHttpHandler);
	}
}

/*
 * Lets Dagger build and fill an OrderActivity. attach asks the linker for one binding per injected
 * field plus the BaseActivity members binding, and getDependencies reports those bindings so the
 * graph can link and check them. injectMembers then copies each binding's value into the matching
 * activity field and hands the object to the supertype binding. attach must run before
 * getDependencies, get or injectMembers, since every binding field stays null until then.
 */
package com.solbetia.duobao.ui.order;

import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.base.DesCrypto;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.database.CartDao;
import com.solbetia.duobao.requests.BonusHttpHandler;
import com.solbetia.duobao.requests.PayHttpHandler;
import com.solbetia.duobao.requests.QueryOrderInfoHttpHandler;
import com.solbetia.duobao.requests.UnifiedOrderHttpHandler;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Serves both as the provider under the plain class key and as the members injector under the
 * "members/" key given to super; the false argument marks the binding as not a singleton, and
 * OrderActivity.class is recorded as the type that requires it.
 */
public final class OrderActivity$$InjectAdapter extends Binding<OrderActivity> implements Provider<OrderActivity>, MembersInjector<OrderActivity> {
    private Binding<UserInfoHttpHandler> userInfoHttpHandler;
    private Binding<BonusHttpHandler> bonusHttpHandler;
    private Binding<CartDao> cartDao;
    private Binding<Bus> bus;
    private Binding<PayHttpHandler> payHttpHandler;
    private Binding<UmAgent> umAgent;
    private Binding<CartHelper> cartHelper;
    private Binding<UnifiedOrderHttpHandler> unifiedOrderHttpHandler;
    private Binding<BaseUrls> baseUrls;
    private Binding<DesCrypto> desCrypto;
    private Binding<QueryOrderInfoHttpHandler> queryOrderInfoHttpHandler;
    private Binding<BaseActivity> supertype;

    public OrderActivity$$InjectAdapter() {
        super("com.solbetia.duobao.ui.order.OrderActivity", "members/com.solbetia.duobao.ui.order.OrderActivity", false, OrderActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        userInfoHttpHandler = (Binding<UserInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler", OrderActivity.class, getClass().getClassLoader());
        bonusHttpHandler = (Binding<BonusHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.BonusHttpHandler", OrderActivity.class, getClass().getClassLoader());
        cartDao = (Binding<CartDao>) linker.requestBinding("com.solbetia.duobao.database.CartDao", OrderActivity.class, getClass().getClassLoader());
        // The key carries the @Named("any") qualifier, so it resolves only to a Bus bound under
        // that name, the same qualifier the field in OrderActivity declares.
        bus = (Binding<Bus>) linker.requestBinding("@javax.inject.Named(value=any)/com.squareup.otto.Bus", OrderActivity.class, getClass().getClassLoader());
        payHttpHandler = (Binding<PayHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.PayHttpHandler", OrderActivity.class, getClass().getClassLoader());
        umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", OrderActivity.class, getClass().getClassLoader());
        cartHelper = (Binding<CartHelper>) linker.requestBinding("com.solbetia.duobao.base.CartHelper", OrderActivity.class, getClass().getClassLoader());
        unifiedOrderHttpHandler = (Binding<UnifiedOrderHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.UnifiedOrderHttpHandler", OrderActivity.class, getClass().getClassLoader());
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", OrderActivity.class, getClass().getClassLoader());
        desCrypto = (Binding<DesCrypto>) linker.requestBinding("com.solbetia.duobao.base.DesCrypto", OrderActivity.class, getClass().getClassLoader());
        queryOrderInfoHttpHandler = (Binding<QueryOrderInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.QueryOrderInfoHttpHandler", OrderActivity.class, getClass().getClassLoader());
        // Requests BaseActivity's members binding with mustHaveInjections false and library true,
        // so a superclass with nothing to inject is accepted and the binding is not reported as
        // unused.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", OrderActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(userInfoHttpHandler);
        injectMembersBindings.add(bonusHttpHandler);
        injectMembersBindings.add(cartDao);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(payHttpHandler);
        injectMembersBindings.add(umAgent);
        injectMembersBindings.add(cartHelper);
        injectMembersBindings.add(unifiedOrderHttpHandler);
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(desCrypto);
        injectMembersBindings.add(queryOrderInfoHttpHandler);
        injectMembersBindings.add(supertype);
    }

    @Override
    public OrderActivity get() {
        // Construction takes no arguments, so every dependency arrives afterwards through
        // injectMembers.
        OrderActivity result = new OrderActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(OrderActivity object) {
        object.userInfoHttpHandler = userInfoHttpHandler.get();
        object.bonusHttpHandler = bonusHttpHandler.get();
        object.cartDao = cartDao.get();
        object.bus = bus.get();
        object.payHttpHandler = payHttpHandler.get();
        object.umAgent = umAgent.get();
        object.cartHelper = cartHelper.get();
        object.unifiedOrderHttpHandler = unifiedOrderHttpHandler.get();
        object.baseUrls = baseUrls.get();
        object.desCrypto = desCrypto.get();
        object.queryOrderInfoHttpHandler = queryOrderInfoHttpHandler.get();
        // The supertype runs last, so BaseActivity's own fields are filled after this class's
        // eleven fields; each value is whatever the matching binding's get() returns.
        supertype.injectMembers(object);
    }
}

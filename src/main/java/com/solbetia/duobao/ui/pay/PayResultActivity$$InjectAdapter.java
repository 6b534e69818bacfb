/*
 * Dagger binding that creates and field-injects PayResultActivity. The graph first calls attach to
 * look up a binding for each injected field by type key. get or injectMembers then copies each
 * binding's value into the activity's fields. It finally delegates to the BaseActivity members
 * binding so the superclass's fields are filled too. getDependencies reports all six bindings as
 * member-injection dependencies.
 */
package com.solbetia.duobao.ui.pay;

import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.base.CartHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.QueryOrderInfoHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PayResultActivity$$InjectAdapter extends Binding<PayResultActivity> implements MembersInjector<PayResultActivity>, Provider<PayResultActivity> {
    private Binding<BaseUrls> baseUrls;
    private Binding<ActivityHelper> activityHelper4;
    private Binding<CartHelper> cartHelper;
    private Binding<QueryOrderInfoHttpHandler> queryOrderHandler;
    private Binding<UmAgent> umAgent;
    private Binding<BaseActivity> supertype;

    /**
     * Registers both the provide key, which is the class name, and the members-injection key,
     * which carries the members/ prefix.
     */
    public PayResultActivity$$InjectAdapter() {
        super("com.solbetia.duobao.ui.pay.PayResultActivity", "members/com.solbetia.duobao.ui.pay.PayResultActivity", false, PayResultActivity.class);
    }

    @Override
    public PayResultActivity get() {
        PayResultActivity aPayResultActivity = new PayResultActivity();
        injectMembers(aPayResultActivity);
        return aPayResultActivity;
    }

    @Override
    public void injectMembers(PayResultActivity aPayResultActivity) {
        aPayResultActivity.baseUrls = baseUrls.get();
        aPayResultActivity.activityHelper4 = activityHelper4.get();
        aPayResultActivity.cartHelper = cartHelper.get();
        aPayResultActivity.queryOrderHandler = queryOrderHandler.get();
        aPayResultActivity.umAgent = umAgent.get();
        // Superclass injection runs after this class's own fields are set.
        supertype.injectMembers(aPayResultActivity);
    }

    @Override
    public void attach(Linker linker) {

        // Each key is a fully qualified type name, requested with PayResultActivity as the
        // requester.
        baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", PayResultActivity.class, getClass().getClassLoader());
        activityHelper4 = (Binding<ActivityHelper>) linker.requestBinding("com.solbetia.duobao.base.ActivityHelper", PayResultActivity.class, getClass().getClassLoader());
        cartHelper = (Binding<CartHelper>) linker.requestBinding("com.solbetia.duobao.base.CartHelper", PayResultActivity.class, getClass().getClassLoader());
        queryOrderHandler = (Binding<QueryOrderInfoHttpHandler>) linker.requestBinding("com.solbetia.duobao.requests.QueryOrderInfoHttpHandler", PayResultActivity.class, getClass().getClassLoader());
        umAgent = (Binding<UmAgent>) linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", PayResultActivity.class, getClass().getClassLoader());
        // The members/ key asks for BaseActivity's field-injection binding rather than a provider
        // of BaseActivity instances.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.solbetia.duobao.ui.base.BaseActivity", PayResultActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(baseUrls);
        injectMembersBindings.add(activityHelper4);
        injectMembersBindings.add(cartHelper);
        injectMembersBindings.add(queryOrderHandler);
        injectMembersBindings.add(umAgent);
        injectMembersBindings.add(supertype);
    }

}

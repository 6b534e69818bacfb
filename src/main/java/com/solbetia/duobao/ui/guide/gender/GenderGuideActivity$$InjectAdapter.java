/*
 * Supplies GenderGuideActivity instances and fills their three injected fields for a Dagger object
 * graph. The linker first calls attach, which looks up a binding for each field type by its string
 * key. Only after that may get or injectMembers run, since both read those bindings. get builds
 * the activity with its no-argument constructor and passes it to injectMembers, and
 * getDependencies reports the same three bindings so the graph can check and link them.
 */
package com.solbetia.duobao.ui.guide.gender;

import com.solbetia.duobao.base.ActivityHelper;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.requests.account.UserInfoHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GenderGuideActivity$$InjectAdapter extends Binding<GenderGuideActivity> implements Provider<GenderGuideActivity>, MembersInjector<GenderGuideActivity> {
    private Binding<ActivityHelper> activityHelperBinding;

    private Binding<UmAgent> umAgentBinding;

    private Binding<UserInfoHttpHandler> userInfoHttpHandlerBinding;

    @SuppressWarnings("unchecked")
    public GenderGuideActivity$$InjectAdapter() {
            // Registers under both the plain key and the members/ key; the false argument marks
            // the binding as not a singleton, so each get call returns a new activity.
            super("com.solbetia.duobao.ui.guide.gender.GenderGuideActivity", "members/com.solbetia.duobao.ui.guide.gender.GenderGuideActivity", false,
                GenderGuideActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // Each lookup uses the field type's key and this class's loader, with GenderGuideActivity
        // named as the class that requires it.
        umAgentBinding = (Binding<UmAgent>)linker.requestBinding("com.solbetia.duobao.components.stat.UmAgent", GenderGuideActivity.class, getClass()
            .getClassLoader());

        activityHelperBinding = (Binding<ActivityHelper>)linker.requestBinding("com.solbetia.duobao.base.ActivityHelper", GenderGuideActivity.class,
            getClass().getClassLoader());

        userInfoHttpHandlerBinding = (Binding<UserInfoHttpHandler>)linker.requestBinding("com.solbetia.duobao.requests.account.UserInfoHttpHandler",
            GenderGuideActivity.class, getClass().getClassLoader());
    }

    /**
     * Creates a new instance and injects its members.
     */
    @Override
    public GenderGuideActivity get() {
        GenderGuideActivity result = new GenderGuideActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying their dependencies.
     */
    @Override
    public void injectMembers(GenderGuideActivity object) {
        object.umAgent = umAgentBinding.get();
        object.activityHelper = activityHelperBinding.get();
        object.userInfoHttpHandler = userInfoHttpHandlerBinding.get();
    }

    /**
     * Adds the binding's dependencies to the provided sets.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three go into the members-injection set and none into the get set, because the
        // constructor takes no arguments and the bindings only fill fields.
        injectMembersBindings.add(umAgentBinding);
        injectMembersBindings.add(activityHelperBinding);
        injectMembersBindings.add(userInfoHttpHandlerBinding);
    }
}

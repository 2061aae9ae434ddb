/*
 * Fills the three injected fields of BasePresenter from the dependency graph. The provide key is
 * null because the graph can't create the abstract class. The class therefore supports only member
 * injection, which subclass adapters reach through their supertype binding. attach must run before
 * injectMembers.
 */
package com.fensabex.railways.app.presenters;

import android.content.Context;

import com.fensabex.railways.app.preferences.RailPreferences;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

public final class BasePresenter$$InjectAdapter extends Binding<BasePresenter> implements MembersInjector<BasePresenter> {
    private Binding<Context> context;
    private Binding<RailPreferences> preferences;
    private Binding<EventBus> bus;

    public BasePresenter$$InjectAdapter() {
        super(null, "members/com.fensabex.railways.app.presenters.BasePresenter", false, BasePresenter.class);
    }

    @Override
    public void attach(Linker linker) {
        bus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", BasePresenter.class);
        context = (Binding<Context>) linker.requestBinding("android.content.Context", BasePresenter.class);
        preferences = (Binding<RailPreferences>) linker.requestBinding("com.fensabex.railways.app.preferences.RailPreferences", BasePresenter.class);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(bus);
        injectMembersBindings.add(context);
        injectMembersBindings.add(preferences);
    }

    /**
     * Sets bus, context and preferences directly, with no further superclass step.
     */
    @Override
    public void injectMembers(BasePresenter object) {
        object.bus = bus.get();
        object.context = context.get();
        object.preferences = preferences.get();
    }

}

/*
 * Lets the dependency graph create and fill an AlarmReceiverPresenter. attach looks up bindings
 * for the four injected fields and for the BaseFragmentPresenter members binding, and
 * getDependencies reports them to the graph. get builds an instance with the no-argument
 * constructor and then injects it. attach must run before get or injectMembers, since the binding
 * fields are null until then.
 */
package com.fensabex.railways.app.presenters;

import android.content.Context;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

public final class AlarmReceiverPresenter$$InjectAdapter extends Binding<AlarmReceiverPresenter> implements Provider<AlarmReceiverPresenter>, MembersInjector<AlarmReceiverPresenter> {
    private Binding<IntentCreator> intentCreator;
    private Binding<IndianRailServiceRequest> request;
    private Binding<Context> context;
    private Binding<EventBus> bus;
    private Binding<BaseFragmentPresenter> supertype;

    public AlarmReceiverPresenter$$InjectAdapter() {
        // The first key lets the graph provide the class itself and the second names its member
        // injection; false means each get builds a new instance.
        super("com.fensabex.railways.app.presenters.AlarmReceiverPresenter", "members/com.fensabex.railways.app.presenters.AlarmReceiverPresenter", false, AlarmReceiverPresenter.class);
    }

    @Override
    public void attach(Linker linker) {
        intentCreator = (Binding<IntentCreator>) linker.requestBinding("com.fensabex.railways.app.task.IntentCreator", AlarmReceiverPresenter.class);
        request = (Binding<IndianRailServiceRequest>) linker.requestBinding("com.fensabex.railways.sdk.service.IndianRailServiceRequest", AlarmReceiverPresenter.class);
        context = (Binding<Context>) linker.requestBinding("android.content.Context", AlarmReceiverPresenter.class);
        bus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", AlarmReceiverPresenter.class);
        // Requests the superclass's members binding, not a provider, so that its injected fields
        // are filled on the same object.
        supertype = (Binding<BaseFragmentPresenter>) linker.requestBinding("members/com.fensabex.railways.app.helper.BaseFragmentPresenter", AlarmReceiverPresenter.class, false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(intentCreator);
        injectMembersBindings.add(request);
        injectMembersBindings.add(context);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AlarmReceiverPresenter get() {
        AlarmReceiverPresenter result = new AlarmReceiverPresenter();
        injectMembers(result);
        return result;
    }

    /**
     * Sets this class's own fields first, then passes the same object to the superclass binding
     * for the inherited ones.
     */
    @Override
    public void injectMembers(AlarmReceiverPresenter object) {
        object.intentCreator = intentCreator.get();
        object.request = request.get();
        object.context = context.get();
        object.bus = bus.get();
        supertype.injectMembers(object);
    }

}

/*
 * Fills the helper and request fields of CancelledTrainsPresenter, then fills the inherited fields
 * through the BaseFragmentPresenter members binding. attach must run before injectMembers, since
 * the bindings are null until it does.
 */
package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CancelledTrainsPresenter$$InjectAdapter extends Binding<CancelledTrainsPresenter> implements MembersInjector<CancelledTrainsPresenter> {
    private Binding<IntentCreator> helper;
    private Binding<IndianRailServiceRequest> request;
    private Binding<BaseFragmentPresenter> supertype;

    public CancelledTrainsPresenter$$InjectAdapter() {
        // The provide key is null because the constructor needs a CancelledTrainsInterface, so the
        // graph can't create the class; the caller creates it and the graph injects only its
        // members.
        super(null, "members/com.fensabex.railways.app.presenters.CancelledTrainsPresenter", false, CancelledTrainsPresenter.class);
    }

    @Override
    public void attach(Linker linker) {
        helper = (Binding<IntentCreator>) linker.requestBinding("com.fensabex.railways.app.task.IntentCreator", CancelledTrainsPresenter.class);
        request = (Binding<IndianRailServiceRequest>) linker.requestBinding("com.fensabex.railways.sdk.service.IndianRailServiceRequest", CancelledTrainsPresenter.class);
        supertype = (Binding<BaseFragmentPresenter>) linker.requestBinding("members/com.fensabex.railways.app.helper.BaseFragmentPresenter", CancelledTrainsPresenter.class, false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(helper);
        injectMembersBindings.add(request);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(CancelledTrainsPresenter object) {
        object.helper = helper.get();
        object.request = request.get();
        // The superclass fields are set after this class's own fields.
        supertype.injectMembers(object);
    }

}

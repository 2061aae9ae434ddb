package com.fensabex.railways.app.task;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class IntentCreator$$InjectAdapter extends Binding<IntentCreator> implements Provider<IntentCreator>, MembersInjector<IntentCreator> {
    private Binding<Context> context;

    public IntentCreator$$InjectAdapter() {
        // The first key lets Dagger provide IntentCreator instances, the second covers
        // members-only injection, and false means no singleton is kept.
        super("com.fensabex.railways.app.task.IntentCreator", "members/com.fensabex.railways.app.task.IntentCreator", false, IntentCreator.class);
    }

    @Override public void attach(Linker linker) {
        context = (Binding<Context>) linker.requestBinding("android.content.Context", IntentCreator.class);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // context is a members dependency only; the constructor takes no injected arguments.
        injectMembersBindings.add(context);
    }

    @Override public IntentCreator get() {
        // The constructor already injects itself through the object graph, so context is assigned
        // twice on this path.
        IntentCreator result = new IntentCreator();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(IntentCreator object) {
        // attach must have linked context before this runs.
        object.context = context.get();
    }

}

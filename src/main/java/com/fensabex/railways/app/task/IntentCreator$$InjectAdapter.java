/*
 * Dagger binding that can build an IntentCreator and fill its injected context field. The graph
 * first calls attach to look up the Context binding by its key. getDependencies then reports that
 * binding as needed only for member injection. get creates the object with its no-argument
 * constructor and then runs injectMembers on it.
 */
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
        // The first key lets the graph provide IntentCreator itself, and the "members/" key is
        // used for field injection. The false flag marks the binding as not a singleton, so each
        // get call builds a new instance.
        super("com.fensabex.railways.app.task.IntentCreator", "members/com.fensabex.railways.app.task.IntentCreator", false, IntentCreator.class);
    }

    @Override public void attach(Linker linker) {
        // The context binding stays null until the linker runs attach, so get and injectMembers
        // must not be called before linking.
        context = (Binding<Context>) linker.requestBinding("android.content.Context", IntentCreator.class);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(context);
    }

    @Override public IntentCreator get() {
        IntentCreator result = new IntentCreator();
        // Injection has to follow construction, because the field can only be set on an object
        // that already exists.
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(IntentCreator object) {
        object.context = context.get();
    }

}

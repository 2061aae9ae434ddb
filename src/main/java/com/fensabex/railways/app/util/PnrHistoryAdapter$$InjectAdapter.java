package com.fensabex.railways.app.util;

import com.fensabex.railways.app.preferences.RailPreferences;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Implements only MembersInjector: PnrHistoryAdapter is created by callers and injects itself,
 * never provided by Dagger.
 */
public final class PnrHistoryAdapter$$InjectAdapter extends Binding<PnrHistoryAdapter> implements MembersInjector<PnrHistoryAdapter> {
    private Binding<RailPreferences> prefs;

    public PnrHistoryAdapter$$InjectAdapter() {
        // The null provide key means no binding supplies instances; only the members key is
        // registered.
        super(null, "members/com.fensabex.railways.app.util.PnrHistoryAdapter", false, PnrHistoryAdapter.class);
    }

    @Override public void attach(Linker linker) {
        prefs = (Binding<RailPreferences>) linker.requestBinding("com.fensabex.railways.app.preferences.RailPreferences", PnrHistoryAdapter.class);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(prefs);
    }

    @Override public void injectMembers(PnrHistoryAdapter object) {
        // prefs must have been linked via attach before injection.
        object.prefs = prefs.get();
    }

}

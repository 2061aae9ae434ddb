/*
 * Dagger binding that only injects the prefs field into a PnrHistoryAdapter that already exists.
 * The graph cannot construct this adapter, so callers pass it to inject after building it
 * themselves.
 */
package com.fensabex.railways.app.util;

import com.fensabex.railways.app.preferences.RailPreferences;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class PnrHistoryAdapter$$InjectAdapter extends Binding<PnrHistoryAdapter> implements MembersInjector<PnrHistoryAdapter> {
    private Binding<RailPreferences> prefs;

    public PnrHistoryAdapter$$InjectAdapter() {
        // The null provide key means only the "members/" key is registered, so nothing can request
        // the adapter itself.
        super(null, "members/com.fensabex.railways.app.util.PnrHistoryAdapter", false, PnrHistoryAdapter.class);
    }

    @Override public void attach(Linker linker) {
        // prefs stays null until attach has run.
        prefs = (Binding<RailPreferences>) linker.requestBinding("com.fensabex.railways.app.preferences.RailPreferences", PnrHistoryAdapter.class);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(prefs);
    }

    @Override public void injectMembers(PnrHistoryAdapter object) {
        object.prefs = prefs.get();
    }

}

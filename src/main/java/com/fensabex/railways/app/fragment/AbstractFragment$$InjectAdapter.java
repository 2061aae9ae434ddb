package com.fensabex.railways.app.fragment;

import com.fensabex.railways.app.preferences.RailPreferences;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's inject fields. The object's inject fields must be injected
 * by the calling method using the injectMembers method present in the binding.
 */
@SuppressWarnings("ALL")
public final class AbstractFragment$$InjectAdapter extends Binding<AbstractFragment>
    implements Provider<AbstractFragment>, MembersInjector<AbstractFragment> {
  /**
   * Binding for the injected prefs field; null until attach runs.
   */
  private Binding<RailPreferences> prefs;

  public AbstractFragment$$InjectAdapter() {
    super("com.fensabex.railways.app.fragment.AbstractFragment", "members/com.fensabex.railways.app.fragment.AbstractFragment", false, AbstractFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    prefs = (Binding<RailPreferences>) linker.requestBinding("com.fensabex.railways.app.preferences.RailPreferences", AbstractFragment.class);
  }

  /**
   * Used internally retrieve bindings defined as its dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(prefs);
  }

  /**
   * Returns a fully injected instance of AbstractFragment.
   */
  @Override
  public AbstractFragment get() {
    AbstractFragment result = new AbstractFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(AbstractFragment object) {
    object.prefs = prefs.get();
  }
}

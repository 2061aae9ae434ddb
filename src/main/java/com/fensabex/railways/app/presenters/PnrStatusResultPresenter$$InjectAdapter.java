package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.preferences.RailPreferences;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * DO NOT EDIT THIS CLASS.
 *
 * It was generated from:
 * com.fensabex.railways.app.presenters.PnrStatusResultPresenter
 * com.fensabex.railways.app.helper.BaseFragmentPresenter
 */
public final class PnrStatusResultPresenter$$InjectAdapter extends Binding<PnrStatusResultPresenter> implements MembersInjector<PnrStatusResultPresenter> {
  private Binding<RailPreferences> prefs;
  private Binding<BaseFragmentPresenter> supertype;

  public PnrStatusResultPresenter$$InjectAdapter() {
    super(null, "members/com.fensabex.railways.app.presenters.PnrStatusResultPresenter", false, PnrStatusResultPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    prefs = (Binding<RailPreferences>) linker.requestBinding("com.fensabex.railways.app.preferences.RailPreferences", PnrStatusResultPresenter.class);
    supertype = (Binding<BaseFragmentPresenter>) linker.requestBinding("members/com.fensabex.railways.app.helper.BaseFragmentPresenter", PnrStatusResultPresenter.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(PnrStatusResultPresenter object) {
    object.prefs = prefs.get();
    supertype.injectMembers(object);
  }

}

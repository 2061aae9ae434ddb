package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * DO NOT EDIT THIS CLASS.
 *
 * It was generated from:
 * com.fensabex.railways.app.presenters.RescheduledTrainsFragmentPresenter
 * com.fensabex.railways.app.helper.BaseFragmentPresenter
 */
public final class RescheduledTrainsFragmentPresenter$$InjectAdapter extends Binding<RescheduledTrainsFragmentPresenter> implements MembersInjector<RescheduledTrainsFragmentPresenter> {
  private Binding<IntentCreator> helper;
  private Binding<IndianRailServiceRequest> request;
  private Binding<BaseFragmentPresenter> supertype;

  public RescheduledTrainsFragmentPresenter$$InjectAdapter() {
    super(null, "members/com.fensabex.railways.app.presenters.RescheduledTrainsFragmentPresenter", false, RescheduledTrainsFragmentPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    helper = (Binding<IntentCreator>) linker.requestBinding("com.fensabex.railways.app.task.IntentCreator", RescheduledTrainsFragmentPresenter.class);
    request = (Binding<IndianRailServiceRequest>) linker.requestBinding("com.fensabex.railways.sdk.service.IndianRailServiceRequest", RescheduledTrainsFragmentPresenter.class);
    supertype = (Binding<BaseFragmentPresenter>) linker.requestBinding("members/com.fensabex.railways.app.helper.BaseFragmentPresenter", RescheduledTrainsFragmentPresenter.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(helper);
    injectMembersBindings.add(request);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(RescheduledTrainsFragmentPresenter object) {
    object.helper = helper.get();
    object.request = request.get();
    supertype.injectMembers(object);
  }

}

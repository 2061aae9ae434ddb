package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * @generated
 */public final class FareSelectionFragmentPresenter$$InjectAdapter extends Binding<FareSelectionFragmentPresenter> implements MembersInjector<FareSelectionFragmentPresenter> {
  private Binding<IndianRailServiceRequest> request;
  private Binding<IntentCreator> helper;
  private Binding<BaseFragmentPresenter> supertype;

  public FareSelectionFragmentPresenter$$InjectAdapter() {
    super(null, "members/com.fensabex.railways.app.presenters.FareSelectionFragmentPresenter", false, FareSelectionFragmentPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    request = (Binding<IndianRailServiceRequest>) linker.requestBinding("com.fensabex.railways.sdk.service.IndianRailServiceRequest", FareSelectionFragmentPresenter.class);
    helper = (Binding<IntentCreator>) linker.requestBinding("com.fensabex.railways.app.task.IntentCreator", FareSelectionFragmentPresenter.class);
    supertype = (Binding<BaseFragmentPresenter>) linker.requestBinding("members/com.fensabex.railways.app.helper.BaseFragmentPresenter", FareSelectionFragmentPresenter.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(request);
    injectMembersBindings.add(helper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(FareSelectionFragmentPresenter object) {
    object.request = request.get();
    object.helper = helper.get();
    supertype.injectMembers(object);
  }

}

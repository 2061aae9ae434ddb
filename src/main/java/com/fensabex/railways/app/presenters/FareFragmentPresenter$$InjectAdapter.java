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
 */public final class FareFragmentPresenter$$InjectAdapter extends Binding<FareFragmentPresenter> implements MembersInjector<FareFragmentPresenter> {
  private Binding<IndianRailServiceRequest> request;
  private Binding<IntentCreator> helper;
  private Binding<BaseFragmentPresenter> supertype;

  public FareFragmentPresenter$$InjectAdapter() {
    super(null, "members/com.fensabex.railways.app.presenters.FareFragmentPresenter", false, FareFragmentPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    request = (Binding<IndianRailServiceRequest>) linker.requestBinding("com.fensabex.railways.sdk.service.IndianRailServiceRequest", FareFragmentPresenter.class);
    helper = (Binding<IntentCreator>) linker.requestBinding("com.fensabex.railways.app.task.IntentCreator", FareFragmentPresenter.class);
    supertype = (Binding<BaseFragmentPresenter>) linker.requestBinding("members/com.fensabex.railways.app.helper.BaseFragmentPresenter", FareFragmentPresenter.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(request);
    injectMembersBindings.add(helper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(FareFragmentPresenter object) {
    object.request = request.get();
    object.helper = helper.get();
    supertype.injectMembers(object);
  }

}

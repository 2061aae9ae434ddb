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
 */public final class FareResultFragmentPresenter$$InjectAdapter extends Binding<FareResultFragmentPresenter> implements MembersInjector<FareResultFragmentPresenter> {
  private Binding<IndianRailServiceRequest> request;
  private Binding<IntentCreator> helper;
  private Binding<BaseFragmentPresenter> supertype;

  public FareResultFragmentPresenter$$InjectAdapter() {
    super(null, "members/com.fensabex.railways.app.presenters.FareResultFragmentPresenter", false, FareResultFragmentPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    request = (Binding<IndianRailServiceRequest>) linker.requestBinding("com.fensabex.railways.sdk.service.IndianRailServiceRequest", FareResultFragmentPresenter.class);
    helper = (Binding<IntentCreator>) linker.requestBinding("com.fensabex.railways.app.task.IntentCreator", FareResultFragmentPresenter.class);
    supertype = (Binding<BaseFragmentPresenter>) linker.requestBinding("members/com.fensabex.railways.app.helper.BaseFragmentPresenter", FareResultFragmentPresenter.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(request);
    injectMembersBindings.add(helper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(FareResultFragmentPresenter object) {
    object.request = request.get();
    object.helper = helper.get();
    supertype.injectMembers(object);
  }

}

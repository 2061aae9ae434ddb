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
 */public final class LiveStatusTrainListPresenter$$InjectAdapter extends Binding<LiveStatusTrainListPresenter> implements MembersInjector<LiveStatusTrainListPresenter> {
  private Binding<IntentCreator> helper;
  private Binding<IndianRailServiceRequest> request;
  private Binding<BaseFragmentPresenter> supertype;

  public LiveStatusTrainListPresenter$$InjectAdapter() {
    super(null, "members/com.fensabex.railways.app.presenters.LiveStatusTrainListPresenter", false, LiveStatusTrainListPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    helper = (Binding<IntentCreator>) linker.requestBinding("com.fensabex.railways.app.task.IntentCreator", LiveStatusTrainListPresenter.class);
    request = (Binding<IndianRailServiceRequest>) linker.requestBinding("com.fensabex.railways.sdk.service.IndianRailServiceRequest", LiveStatusTrainListPresenter.class);
    supertype = (Binding<BaseFragmentPresenter>) linker.requestBinding("members/com.fensabex.railways.app.helper.BaseFragmentPresenter", LiveStatusTrainListPresenter.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(helper);
    injectMembersBindings.add(request);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(LiveStatusTrainListPresenter object) {
    object.helper = helper.get();
    object.request = request.get();
    supertype.injectMembers(object);
  }

}

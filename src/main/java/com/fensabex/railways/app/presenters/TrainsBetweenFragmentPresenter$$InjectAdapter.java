/*
 * Injects the dependencies of TrainsBetweenFragmentPresenter through Dagger's Binding and
 * MembersInjector API. attach resolves each binding by key from the Linker, and getDependencies
 * reports those bindings so the graph can link them. injectMembers then writes the resolved
 * instances into the presenter's package-private fields and delegates to the superclass's member
 * binding. attach must run before injectMembers, because the binding fields stay null until then.
 */
package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Auto generated injector for TrainsBetweenFragmentPresenter class.
 */
public final class TrainsBetweenFragmentPresenter$$InjectAdapter extends Binding<TrainsBetweenFragmentPresenter> implements MembersInjector<TrainsBetweenFragmentPresenter> {
  private Binding<IntentCreator> intentCreator;
  private Binding<IndianRailServiceRequest> request;
  private Binding<BaseFragmentPresenter> supertype;

  public TrainsBetweenFragmentPresenter$$InjectAdapter() {
    // The null provide key and false singleton flag mean this binding only fills members of an
    // existing instance and never constructs one.
    super(null, "members/com.fensabex.railways.app.presenters.TrainsBetweenFragmentPresenter", false, TrainsBetweenFragmentPresenter.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    intentCreator = (Binding<IntentCreator>) linker.requestBinding("com.fensabex.railways.app.task.IntentCreator", TrainsBetweenFragmentPresenter.class);
    request = (Binding<IndianRailServiceRequest>) linker.requestBinding("com.fensabex.railways.sdk.service.IndianRailServiceRequest", TrainsBetweenFragmentPresenter.class);
    // The members/ key asks for BaseFragmentPresenter's member injector rather than an instance,
    // so inherited injected fields can be filled too.
    supertype = (Binding<BaseFragmentPresenter>) linker.requestBinding("members/com.fensabex.railways.app.helper.BaseFragmentPresenter", TrainsBetweenFragmentPresenter.class, false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(intentCreator);
    injectMembersBindings.add(request);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(TrainsBetweenFragmentPresenter object) {
    object.intentCreator = intentCreator.get();
    object.request = request.get();
    // Delegates to the supertype binding so BaseFragmentPresenter's own injected fields are set on
    // the same object.
    supertype.injectMembers(object);
  }
}

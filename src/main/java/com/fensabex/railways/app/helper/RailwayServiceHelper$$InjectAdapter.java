package com.fensabex.railways.app.helper;

import com.fensabex.railways.sdk.service.IndianRailERailApiSDK;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for RailwayServiceHelper that supplies its two injected fields and can also
 * construct a new instance.
 */
@SuppressWarnings("ALL") public final class RailwayServiceHelper$$InjectAdapter extends Binding<RailwayServiceHelper> implements Provider<RailwayServiceHelper>, MembersInjector<RailwayServiceHelper> {
  private Binding<IndianRailServiceRequest> serviceRequest;
  private Binding<IndianRailERailApiSDK> indianRailApiSDK;

  public RailwayServiceHelper$$InjectAdapter() {
    // The members key lets the object graph inject an instance that Android itself created, as
    // onStartCommand does.
    super("com.fensabex.railways.app.helper.RailwayServiceHelper", "members/com.fensabex.railways.app.helper.RailwayServiceHelper", false, RailwayServiceHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified class names and must match the bindings the object graph provides.
    serviceRequest = (Binding<IndianRailServiceRequest>) linker.requestBinding("com.fensabex.railways.sdk.service.IndianRailServiceRequest", RailwayServiceHelper.class);
    indianRailApiSDK = (Binding<IndianRailERailApiSDK>) linker.requestBinding("com.fensabex.railways.sdk.service.IndianRailERailApiSDK", RailwayServiceHelper.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are registered as member-injection dependencies, so they are linked before
    // injectMembers runs.
    injectMembersBindings.add(serviceRequest);
    injectMembersBindings.add(indianRailApiSDK);
  }

  @Override
  public RailwayServiceHelper get() {
    RailwayServiceHelper result = new RailwayServiceHelper();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RailwayServiceHelper object) {
    // Each call takes a fresh get() from the binding; whether the value is shared depends on how
    // the binding is scoped.
    object.serviceRequest = serviceRequest.get();
    object.indianRailApiSDK = indianRailApiSDK.get();
  }

}

/*
 * Dagger 1 binding that builds a RailwayServiceHelper and fills its two injected fields. attach
 * looks up the bindings for the service request and the SDK through the Linker, getDependencies
 * reports them to the graph, and get or injectMembers reads a value from each one. attach must
 * therefore run before get or injectMembers is called.
 */
package com.fensabex.railways.app.helper;

import com.fensabex.railways.sdk.service.IndianRailERailApiSDK;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("ALL") public final class RailwayServiceHelper$$InjectAdapter extends Binding<RailwayServiceHelper> implements Provider<RailwayServiceHelper>, MembersInjector<RailwayServiceHelper> {
  private Binding<IndianRailServiceRequest> serviceRequest;
  private Binding<IndianRailERailApiSDK> indianRailApiSDK;

  public RailwayServiceHelper$$InjectAdapter() {
    // The first key is the class name, used when the helper is provided; the members/ key is used
    // for field injection. false marks the binding as unscoped, so each get builds a new helper.
    super("com.fensabex.railways.app.helper.RailwayServiceHelper", "members/com.fensabex.railways.app.helper.RailwayServiceHelper", false, RailwayServiceHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    serviceRequest = (Binding<IndianRailServiceRequest>) linker.requestBinding("com.fensabex.railways.sdk.service.IndianRailServiceRequest", RailwayServiceHelper.class);
    indianRailApiSDK = (Binding<IndianRailERailApiSDK>) linker.requestBinding("com.fensabex.railways.sdk.service.IndianRailERailApiSDK", RailwayServiceHelper.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are reported only as members-injection dependencies because the helper is
    // built with its no-argument constructor.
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
    // Writes the package-private fields directly, which works only because the adapter is declared
    // in the helper's package.
    object.serviceRequest = serviceRequest.get();
    object.indianRailApiSDK = indianRailApiSDK.get();
  }

}

package com.fensabex.railways.app.presenters;

import com.fensabex.railways.app.datasource.DataSource;
import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.helper.ServiceResponseListenerUtil;
import com.fensabex.railways.app.preferences.RailPreferences;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * DO NOT EDIT THIS CLASS.
 *
 * It was generated from:
 * com.fensabex.railways.app.presenters.PnrStatusFragmentPresenter
 * com.fensabex.railways.app.helper.BaseFragmentPresenter
 */
public final class PnrStatusFragmentPresenter$$InjectAdapter extends Binding<PnrStatusFragmentPresenter> implements MembersInjector<PnrStatusFragmentPresenter> {
  private Binding<IntentCreator> railwayServiceHelper;
  private Binding<RailPreferences> prefs;
  private Binding<IndianRailServiceRequest> serviceRequest;
  private Binding<ServiceResponseListenerUtil> serviceResponseListenerUtil;
  private Binding<DataSource> dataSource;
  private Binding<EventBus> bus;
  private Binding<BaseFragmentPresenter> supertype;

  public PnrStatusFragmentPresenter$$InjectAdapter() {
    super(null, "members/com.fensabex.railways.app.presenters.PnrStatusFragmentPresenter", false, PnrStatusFragmentPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    railwayServiceHelper = (Binding<IntentCreator>) linker.requestBinding("com.fensabex.railways.app.task.IntentCreator", PnrStatusFragmentPresenter.class);
    prefs = (Binding<RailPreferences>) linker.requestBinding("com.fensabex.railways.app.preferences.RailPreferences", PnrStatusFragmentPresenter.class);
    serviceRequest = (Binding<IndianRailServiceRequest>) linker.requestBinding("com.fensabex.railways.sdk.service.IndianRailServiceRequest", PnrStatusFragmentPresenter.class);
    serviceResponseListenerUtil = (Binding<ServiceResponseListenerUtil>) linker.requestBinding("com.fensabex.railways.app.helper.ServiceResponseListenerUtil", PnrStatusFragmentPresenter.class);
    dataSource = (Binding<DataSource>) linker.requestBinding("com.fensabex.railways.app.datasource.DataSource", PnrStatusFragmentPresenter.class);
    bus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", PnrStatusFragmentPresenter.class);
    supertype = (Binding<BaseFragmentPresenter>) linker.requestBinding("members/com.fensabex.railways.app.helper.BaseFragmentPresenter", PnrStatusFragmentPresenter.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(railwayServiceHelper);
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(serviceRequest);
    injectMembersBindings.add(serviceResponseListenerUtil);
    injectMembersBindings.add(dataSource);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(PnrStatusFragmentPresenter object) {
    object.railwayServiceHelper = railwayServiceHelper.get();
    object.prefs = prefs.get();
    object.serviceRequest = serviceRequest.get();
    object.serviceResponseListenerUtil = serviceResponseListenerUtil.get();
    object.dataSource = dataSource.get();
    object.bus = bus.get();
    supertype.injectMembers(object);
  }

}

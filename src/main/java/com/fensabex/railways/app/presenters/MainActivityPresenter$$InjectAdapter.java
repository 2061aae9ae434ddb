package com.fensabex.railways.app.presenters;

import android.content.Context;

import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.app.util.NavDrawerItemConfig;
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
 * com.fensabex.railways.app.presenters.MainActivityPresenter
 * com.fensabex.railways.app.presenters.BasePresenter
 */
public final class MainActivityPresenter$$InjectAdapter extends Binding<MainActivityPresenter> implements MembersInjector<MainActivityPresenter> {
  private Binding<IntentCreator> helper;
  private Binding<Context> context;
  private Binding<EventBus> bus;
  private Binding<IndianRailServiceRequest> request;
  private Binding<NavDrawerItemConfig> navDrawerItemConfig;
  private Binding<BasePresenter> supertype;

  public MainActivityPresenter$$InjectAdapter() {
    super(null, "members/com.fensabex.railways.app.presenters.MainActivityPresenter", false, MainActivityPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    helper = (Binding<IntentCreator>) linker.requestBinding("com.fensabex.railways.app.task.IntentCreator", MainActivityPresenter.class);
    context = (Binding<Context>) linker.requestBinding("android.content.Context", MainActivityPresenter.class);
    bus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", MainActivityPresenter.class);
    request = (Binding<IndianRailServiceRequest>) linker.requestBinding("com.fensabex.railways.sdk.service.IndianRailServiceRequest", MainActivityPresenter.class);
    navDrawerItemConfig = (Binding<NavDrawerItemConfig>) linker.requestBinding("com.fensabex.railways.app.util.NavDrawerItemConfig", MainActivityPresenter.class);
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.fensabex.railways.app.presenters.BasePresenter", MainActivityPresenter.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(helper);
    injectMembersBindings.add(context);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(request);
    injectMembersBindings.add(navDrawerItemConfig);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(MainActivityPresenter object) {
    object.helper = helper.get();
    object.context = context.get();
    object.bus = bus.get();
    object.request = request.get();
    object.navDrawerItemConfig = navDrawerItemConfig.get();
    supertype.injectMembers(object);
  }

}

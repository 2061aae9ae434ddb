/*
 * Exposes AppModule's provider methods to a Dagger 1 object graph. getBindings fills a map with
 * one Binding per provided type, keyed by that type's fully qualified name. Each nested binding
 * keeps a reference to the same AppModule, and its get() forwards to the matching module method,
 * so the objects themselves are still built in AppModule. The boolean each binding passes to its
 * super constructor marks it as a singleton or not, which tells the graph whether to reuse the
 * first result or call get() on every request.
 */
package com.fensabex.railways.app.modules;

import android.content.Context;

import com.fensabex.railways.app.datasource.DataSource;
import com.fensabex.railways.app.helper.ServiceResponseListenerUtil;
import com.fensabex.railways.app.preferences.RailPreferences;
import com.fensabex.railways.app.util.AlarmReceiver;
import com.fensabex.railways.app.util.NavDrawerItemConfig;
import com.fensabex.railways.sdk.service.IndianRailERailApiSDK;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import dagger.internal.Binding;
import dagger.internal.ModuleAdapter;

import de.greenrobot.event.EventBus;

import java.util.Map;

import javax.inject.Provider;

/**
 * A {@code ModuleAdapter} for {@link AppModule}.  This provides
 * bindings to {@code @Provides} methods for the graph.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * The types needing injection or other handling from this location.
   */
  private static final String[] INJECTS = { "members/com.fensabex.railways.app.helper.RailwayServiceHelper", "com.fensabex.railways.sdk.interfaces.IndianRailPnrApiSDK", "members/com.fensabex.railways.app.IndianRailwayApplication", "members/com.fensabex.railways.app.presenters.MainActivityPresenter", "members/com.fensabex.railways.sdk.service.IndianRailServiceRequest", "members/com.fensabex.railways.app.helper.ServiceResponseListenerUtil", "members/com.fensabex.railways.app.presenters.PnrStatusFragmentPresenter", "members/com.fensabex.railways.app.preferences.RailPreferences", "members/com.fensabex.railways.app.presenters.SeatAvailabilityFragmentPresenter", "members/com.fensabex.railways.app.presenters.SeatAvailabiltySelectionFragementPresenter", "members/com.fensabex.railways.app.presenters.SeatAvailabiltyResultFragmentPresenter", "members/com.fensabex.railways.app.presenters.PnrStatusResultPresenter", "members/com.fensabex.railways.app.presenters.TrainRouteFragmentPresenter", "members/com.fensabex.railways.app.presenters.TrainListFragementPresenter", "members/com.fensabex.railways.app.presenters.LiveStatusTrainListPresenter", "members/com.fensabex.railways.app.presenters.FareFragmentPresenter", "members/com.fensabex.railways.app.presenters.TrainRouteResultFragmentPresenter", "members/com.fensabex.railways.app.presenters.FareSelectionFragmentPresenter", "members/com.fensabex.railways.app.presenters.LiveStatusResultFragmentPresenter", "members/com.fensabex.railways.app.presenters.FareResultFragmentPresenter", "members/com.fensabex.railways.app.presenters.CancelledTrainsPresenter", "members/com.fensabex.railways.app.presenters.RescheduledTrainsFragmentPresenter", "members/com.fensabex.railways.app.presenters.RescheduledTrainsResultFragmentPresenter", "members/com.fensabex.railways.app.task.IntentCreator", "members/com.fensabex.railways.app.presenters.TrainsBetweenFragmentPresenter", "members/com.fensabex.railways.app.presenters.TrainListDetailFragmentPresenter", "members/com.fensabex.railways.app.presenters.PnrSettingsActivityPresenter", "members/com.fensabex.railways.app.presenters.AlarmReceiverPresenter", "members/com.fensabex.railways.app.util.AlarmReceiver", "members/com.fensabex.railways.app.util.PnrHistoryAdapter", "members/com.fensabex.railways.app.fragment.AbstractFragment" };

  /**
   * The classes needing static injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {   };

  /**
   * The modules included by this module.
   */
  private static final Class<?>[] INCLUDES = {   };

  public AppModule$$ModuleAdapter() {
    // The flags match the @Module annotation on AppModule. With overrides false, no existing
    // binding is replaced. With complete false, the dependencies of these bindings may come from
    // other modules. With library true, bindings that nothing uses are not reported. INJECTS lists
    // the types the graph may inject through this module; a key starting with "members/" asks for
    // field injection into an existing instance of that class rather than for a provided value.
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * Registers the module's bindings, keyed by the type they provide.
   */
  @Override
  public void getBindings(Map<String, Binding<?>> map) {
    // Each key must equal the provide key its binding passes to Binding's constructor, because the
    // graph looks up a dependency by this string. Every adapter captures the inherited module
    // reference at this moment, so module has to be assigned before getBindings runs; otherwise
    // every later get() would dereference null. Putting a key a second time would overwrite the
    // earlier entry in the map.
    map.put("android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
    map.put("com.fensabex.railways.sdk.service.IndianRailERailApiSDK", new ProvideIndianRailSDKProvidesAdapter(module));
    map.put("com.fensabex.railways.app.preferences.RailPreferences", new ProvidesRailPreferencesProvidesAdapter(module));
    map.put("com.fensabex.railways.sdk.service.IndianRailServiceRequest", new ProvidesIndianRequestProvidesAdapter(module));
    map.put("com.fensabex.railways.app.helper.ServiceResponseListenerUtil", new ProvidesServiceResponseUtilProvidesAdapter(module));
    map.put("de.greenrobot.event.EventBus", new ProvidesEventBusProvidesAdapter(module));
    map.put("com.fensabex.railways.app.datasource.DataSource", new ProvidesDataSourceProvidesAdapter(module));
    map.put("com.fensabex.railways.app.util.NavDrawerItemConfig", new ProvidesNavDrawerConfigProvidesAdapter(module));
  }

  /**
   * Binding for {@code AppModule.providesAlarmReceiver()}.
   */
  public static final class ProvidesAlarmReceiverProvidesAdapter extends Binding<AlarmReceiver> implements Provider<AlarmReceiver> {
    /**
     * Same AppModule instance the outer adapter holds; every get() below calls into it.
     */
    private final AppModule module;

    public ProvidesAlarmReceiverProvidesAdapter(AppModule module) {
      // The super arguments are the provide key, no members key, a singleton flag of true (so the
      // graph keeps the first result and reuses it), and a description that names the source
      // method in error messages. setLibrary(true) lets this binding go unused without the graph
      // reporting it.
      super("com.fensabex.railways.app.util.AlarmReceiver", null, true, "com.fensabex.railways.app.modules.AppModule.providesAlarmReceiver()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AlarmReceiver get() {
      // Delegates to AppModule, which builds a new AlarmReceiver on each call.
      return module.providesAlarmReceiver();
    }

  }

  /**
   * Binding for {@code AppModule.providesNavDrawerConfig()}.
   */
  public static final class ProvidesNavDrawerConfigProvidesAdapter extends Binding<NavDrawerItemConfig> implements Provider<NavDrawerItemConfig> {
    private final AppModule module;

    public ProvidesNavDrawerConfigProvidesAdapter(AppModule module) {
      // The singleton flag is true, so the graph keeps one NavDrawerItemConfig and hands it to
      // every injection point.
      super("com.fensabex.railways.app.util.NavDrawerItemConfig", null, true, "com.fensabex.railways.app.modules.AppModule.providesNavDrawerConfig()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public NavDrawerItemConfig get() {
      return module.providesNavDrawerConfig();
    }

  }

  /**
   * Binding for {@code AppModule.providesDataSource()}.
   */
  public static final class ProvidesDataSourceProvidesAdapter extends Binding<DataSource> implements Provider<DataSource> {
    private final AppModule module;

    public ProvidesDataSourceProvidesAdapter(AppModule module) {
      // The key is the DataSource interface, not PersistedDataSource, so injection points must ask
      // for DataSource to receive this binding.
      super("com.fensabex.railways.app.datasource.DataSource", null, true, "com.fensabex.railways.app.modules.AppModule.providesDataSource()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DataSource get() {
      return module.providesDataSource();
    }

  }

  /**
   * Binding for {@code AppModule.providesEventBus()}.
   */
  public static final class ProvidesEventBusProvidesAdapter extends Binding<EventBus> implements Provider<EventBus> {
    private final AppModule module;

    public ProvidesEventBusProvidesAdapter(AppModule module) {
      // The singleton flag is true, so every class that injects EventBus gets the same instance
      // and can see events the others post.
      super("de.greenrobot.event.EventBus", null, true, "com.fensabex.railways.app.modules.AppModule.providesEventBus()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public EventBus get() {
      return module.providesEventBus();
    }

  }

  /**
   * Binding for {@code AppModule.providesServiceResponseUtil()}.
   */
  public static final class ProvidesServiceResponseUtilProvidesAdapter extends Binding<ServiceResponseListenerUtil> implements Provider<ServiceResponseListenerUtil> {
    private final AppModule module;

    public ProvidesServiceResponseUtilProvidesAdapter(AppModule module) {
      super("com.fensabex.railways.app.helper.ServiceResponseListenerUtil", null, true, "com.fensabex.railways.app.modules.AppModule.providesServiceResponseUtil()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ServiceResponseListenerUtil get() {
      // Creates a new ServiceResponseListenerUtil on each call; the singleton flag set in the
      // constructor stops the graph from calling this more than once.
      return module.providesServiceResponseUtil();
    }

  }

  /**
   * Binding for {@code AppModule.providesIndianRequest()}.
   */
  public static final class ProvidesIndianRequestProvidesAdapter extends Binding<IndianRailServiceRequest> implements Provider<IndianRailServiceRequest> {
    private final AppModule module;

    public ProvidesIndianRequestProvidesAdapter(AppModule module) {
      // The key names the concrete IndianRailServiceRequest class, which is also listed in INJECTS
      // as a members key, so it can be both provided and have its own fields injected.
      super("com.fensabex.railways.sdk.service.IndianRailServiceRequest", null, true, "com.fensabex.railways.app.modules.AppModule.providesIndianRequest()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public IndianRailServiceRequest get() {
      return module.providesIndianRequest();
    }

  }

  /**
   * Binding for {@code AppModule.providesRailPreferences()}.
   */
  public static final class ProvidesRailPreferencesProvidesAdapter extends Binding<RailPreferences> implements Provider<RailPreferences> {
    private final AppModule module;

    public ProvidesRailPreferencesProvidesAdapter(AppModule module) {
      // The singleton flag is true, so the graph keeps one RailPreferences, built once from the
      // module's context.
      super("com.fensabex.railways.app.preferences.RailPreferences", null, true, "com.fensabex.railways.app.modules.AppModule.providesRailPreferences()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public RailPreferences get() {
      return module.providesRailPreferences();
    }

  }

  /**
   * Binding for {@code AppModule.provideIndianRailSDK()}; not a singleton.
   */
  public static final class ProvideIndianRailSDKProvidesAdapter extends Binding<IndianRailERailApiSDK> implements Provider<IndianRailERailApiSDK> {
    private final AppModule module;

    public ProvideIndianRailSDKProvidesAdapter(AppModule module) {
      // Because the singleton flag is false, the graph calls get() for every injection, and each
      // consumer receives the result of a separate provideIndianRailSDK call.
      super("com.fensabex.railways.sdk.service.IndianRailERailApiSDK", null, false, "com.fensabex.railways.app.modules.AppModule.provideIndianRailSDK()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public IndianRailERailApiSDK get() {
      return module.provideIndianRailSDK();
    }

  }

  /**
   * Binding for {@code AppModule.provideApplicationContext()}.
   */
  public static final class ProvideApplicationContextProvidesAdapter extends Binding<Context> implements Provider<Context> {
    private final AppModule module;

    public ProvideApplicationContextProvidesAdapter(AppModule module) {
      // Any injection point that asks for a plain android.content.Context receives whatever
      // provideApplicationContext returns.
      super("android.content.Context", null, true, "com.fensabex.railways.app.modules.AppModule.provideApplicationContext()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideApplicationContext();
    }

  }
}

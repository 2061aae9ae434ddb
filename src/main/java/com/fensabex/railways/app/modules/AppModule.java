/*
 * Supplies the app's shared objects to a Dagger 1 graph. It is built around a single Context
 * passed to its constructor. It returns that Context directly and uses it to create
 * RailPreferences; the other provider methods create their objects without arguments. Every
 * provider except provideIndianRailSDK is marked @Singleton, so classes injected from one graph
 * share a single EventBus, DataSource, preferences object and so on, while SDK objects are created
 * anew. The injects list names the classes whose fields the graph may fill, and complete = false
 * lets their dependencies come from other modules.
 */
package com.fensabex.railways.app.modules;

import android.content.Context;

import com.fensabex.railways.app.IndianRailwayApplication;
import com.fensabex.railways.app.datasource.DataSource;
import com.fensabex.railways.app.datasource.PersistedDataSource;
import com.fensabex.railways.app.fragment.AbstractFragment;
import com.fensabex.railways.app.helper.IndianRailSDKFactory;
import com.fensabex.railways.app.helper.RailwayServiceHelper;
import com.fensabex.railways.app.helper.ServiceResponseListenerUtil;
import com.fensabex.railways.app.preferences.RailPreferences;
import com.fensabex.railways.app.presenters.AlarmReceiverPresenter;
import com.fensabex.railways.app.presenters.CancelledTrainsPresenter;
import com.fensabex.railways.app.presenters.FareFragmentPresenter;
import com.fensabex.railways.app.presenters.FareResultFragmentPresenter;
import com.fensabex.railways.app.presenters.FareSelectionFragmentPresenter;
import com.fensabex.railways.app.presenters.LiveStatusResultFragmentPresenter;
import com.fensabex.railways.app.presenters.LiveStatusTrainListPresenter;
import com.fensabex.railways.app.presenters.MainActivityPresenter;
import com.fensabex.railways.app.presenters.PnrSettingsActivityPresenter;
import com.fensabex.railways.app.presenters.PnrStatusFragmentPresenter;
import com.fensabex.railways.app.presenters.PnrStatusResultPresenter;
import com.fensabex.railways.app.presenters.RescheduledTrainsFragmentPresenter;
import com.fensabex.railways.app.presenters.RescheduledTrainsResultFragmentPresenter;
import com.fensabex.railways.app.presenters.SeatAvailabilityFragmentPresenter;
import com.fensabex.railways.app.presenters.SeatAvailabiltyResultFragmentPresenter;
import com.fensabex.railways.app.presenters.SeatAvailabiltySelectionFragementPresenter;
import com.fensabex.railways.app.presenters.TrainListDetailFragmentPresenter;
import com.fensabex.railways.app.presenters.TrainListFragementPresenter;
import com.fensabex.railways.app.presenters.TrainRouteFragmentPresenter;
import com.fensabex.railways.app.presenters.TrainRouteResultFragmentPresenter;
import com.fensabex.railways.app.presenters.TrainsBetweenFragmentPresenter;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.app.util.AlarmReceiver;
import com.fensabex.railways.app.util.NavDrawerItemConfig;
import com.fensabex.railways.app.util.PnrHistoryAdapter;
import com.fensabex.railways.sdk.interfaces.IndianRailPnrApiSDK;
import com.fensabex.railways.sdk.service.IndianRailERailApiSDK;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;

import dagger.Module;
import dagger.Provides;

import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

@Module( injects = { RailwayServiceHelper.class,
                     IndianRailPnrApiSDK.class,
                     IndianRailwayApplication.class,
                     MainActivityPresenter.class,
                     IndianRailServiceRequest.class,
                     ServiceResponseListenerUtil.class,
                     PnrStatusFragmentPresenter.class,
                     RailPreferences.class,
                     SeatAvailabilityFragmentPresenter.class,
                     SeatAvailabiltySelectionFragementPresenter.class,
                     SeatAvailabiltyResultFragmentPresenter.class,
                     PnrStatusResultPresenter.class,
                     TrainRouteFragmentPresenter.class,
                     TrainListFragementPresenter.class,
                     LiveStatusTrainListPresenter.class,
                     FareFragmentPresenter.class,
                     TrainRouteResultFragmentPresenter.class,
                     FareSelectionFragmentPresenter.class,
                     LiveStatusResultFragmentPresenter.class,
                     FareResultFragmentPresenter.class,
                     CancelledTrainsPresenter.class,
                     RescheduledTrainsFragmentPresenter.class,
                     RescheduledTrainsResultFragmentPresenter.class,
                     IntentCreator.class,
                     TrainsBetweenFragmentPresenter.class,
                     TrainListDetailFragmentPresenter.class,
                     PnrSettingsActivityPresenter.class,
                     AlarmReceiverPresenter.class,
        	         AlarmReceiver.class,
        	         PnrHistoryAdapter.class,
        	         AbstractFragment.class

	                 },
            complete = false, library = true )
public class AppModule {

  // The Context given at construction. It is both returned as the graph's Context and passed to
  // RailPreferences, so both see the same object.
  private final Context context;

  public AppModule(Context context) {
    this.context = context;
  }

  // Returns the stored reference unchanged, so every injected Context is the one given to the
  // constructor.
  @Provides @Singleton public Context provideApplicationContext() {
    return context;
  }

  // Has no @Singleton, so each injection of IndianRailERailApiSDK runs a new IndianRailSDKFactory
  // and create() call, and two classes never share an SDK object through this method.
  @Provides public IndianRailERailApiSDK provideIndianRailSDK() {
    return new IndianRailSDKFactory().create();
  }
  
  // Relies on the constructor having set context. As a singleton, all injected classes read and
  // write through one RailPreferences object.
  @Provides @Singleton public RailPreferences providesRailPreferences(){
    return new RailPreferences(context); 
  }
  
  @Provides @Singleton public IndianRailServiceRequest providesIndianRequest() {
    return new IndianRailServiceRequest();
  }
  @Provides @Singleton public ServiceResponseListenerUtil providesServiceResponseUtil() {
    return new ServiceResponseListenerUtil();
  }
  
  // A single bus per graph lets presenters and other injected classes post to and subscribe on the
  // same EventBus. Without @Singleton, each injection point would get its own bus and events would
  // not reach across them.
  @Provides @Singleton public EventBus providesEventBus() {
    return new EventBus();
  } 
  
  // Binds the DataSource interface to PersistedDataSource, so changing the storage implementation
  // for every injected class happens here.
  @Provides @Singleton public DataSource providesDataSource() {
    return new PersistedDataSource();
  }
  
  @Provides @Singleton public NavDrawerItemConfig providesNavDrawerConfig() {
    return new NavDrawerItemConfig();
  }

  // AlarmReceiver is also listed in injects, so the graph can fill its fields as well as provide
  // an instance.
  @Provides @Singleton public AlarmReceiver providesAlarmReceiver() {
    return new AlarmReceiver();
  }
}

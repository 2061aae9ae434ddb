/*
 * Runs the main screen. onResume and onPause register and unregister with the EventBus, so failure
 * events reach onEventMainThread only while the screen is active. A stations download starts only
 * when preferences lack the saved flag; it records STATIONS as the current command, shows a
 * progress dialog and names this presenter as listener. onSuccess hides the dialog and stores the
 * list as a string, and a later failure checks the current command to choose between quietly
 * hiding the dialog and showing an error. The presenter also caches the drawer adapter and keeps
 * the intro and what's-new flags in preferences.
 */
package com.fensabex.railways.app.presenters;

import android.app.Activity;
import android.content.Context;

import com.fensabex.railways.R;
import com.fensabex.railways.app.events.AppEvents;
import com.fensabex.railways.app.task.IntentCreator;
import com.fensabex.railways.app.util.NavDrawerItemConfig;
import com.fensabex.railways.app.util.NavigationDrawerAdapter;
import com.fensabex.railways.sdk.listener.StationListResponseListener;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.StationsResponse;
import com.fensabex.railways.sdk.service.IndianRailServiceRequest;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class MainActivityPresenter extends BasePresenter implements StationListResponseListener {

    /**
     * Filled by the generated adapter's injectMembers, not by the constructor, like the other
     * injected fields here.
     */
    @Inject
    IntentCreator helper;

    @Inject
    Context context;

    @Inject
    EventBus bus;

    @Inject
    IndianRailServiceRequest request;

    @Inject
    NavDrawerItemConfig navDrawerItemConfig;

    private NavigationDrawerAdapter navigationDrawerAdapter;

    private MainActivityPresenterInterface mainActivityPresenterInterface;

    public NavDrawerItemConfig getNavFragmentsConfig() {
        return navDrawerItemConfig;
    }

    public MainActivityPresenter(MainActivityPresenterInterface mainActivityPresenterInterface) {
        this.mainActivityPresenterInterface = mainActivityPresenterInterface;
    }

    public void onResume() {
        // Before injection bus is null and nothing is registered; the isRegistered check keeps
        // repeated resumes from registering twice.
        if (bus != null && !bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    public void onPause() {
        bus.unregister(this);
    }

    public void initiateStationsRetrievalCommand() {
        if (!stationsInPrefs()) {
            //Show progress dialog if stations doesn't exist
            preferences.setCurrentCommand(RequestType.STATIONS);
            mainActivityPresenterInterface.showProgressDialog();
            // Set before initiating so that the response reaches onSuccess here.
            request.setListener(this);
            helper.initiateCommand(RequestType.STATIONS, request);
        }
    }

    private boolean stationsInPrefs() {
        return getPreferences().isStationsSaved();
    }

    public void navigationDrawerListAdapter(Activity mainActivity) {
        // Built once with the first Activity given; later calls reuse it but still hand it to the
        // view.
        if (navigationDrawerAdapter == null) {
            navigationDrawerAdapter = new NavigationDrawerAdapter(mainActivity, R.layout.nav_drawer_item,
                    navDrawerItemConfig.getFragmemtList());
        }

        mainActivityPresenterInterface.setNavDrawerAdapter(navigationDrawerAdapter);
    }

    public void onEventMainThread(AppEvents.FailureEvent event) {
        // A failed stations download only hides the dialog; a failure of any other command shows
        // its error text.
        if (getPreferences().getCurrentCommand() == RequestType.STATIONS) { // Do not throw an error dialog if stations fails.
            mainActivityPresenterInterface.hideProgressDialog();
        } else {
            mainActivityPresenterInterface.showErrorDialog(event.getError());
        }
    }

    /**
     * Marks the demo screen as shown.
     */
    public void setIntroScreenHasShown() {
        getPreferences().setDemoModeShown();
    }

    /**
     * Method to check whether demo screen has been shown.
     * @return true if shown or else false
     */
    public boolean isIntroScreenShown() {
        return getPreferences().getDemoModeShown();
    }

    @Override
    protected void dismissProgressSpinner() {
        mainActivityPresenterInterface.hideProgressDialog();
    }

    public interface MainActivityPresenterInterface {
        void showProgressDialog();
        void hideProgressDialog();
        void setNavDrawerAdapter(NavigationDrawerAdapter adapter);
        void showErrorDialog(String message);
    }

    @Override
    public void onSuccess(StationsResponse stationsResponse) {
        mainActivityPresenterInterface.hideProgressDialog();
        // Null or empty results leave the saved flag unset, so the next
        // initiateStationsRetrievalCommand requests the list again.
        if (stationsResponse != null &&
                stationsResponse.result != null &&
                stationsResponse.result.size() > 0) {
            getPreferences().saveStationsSaved();
            // Deserialize when using.
            String stationListString =
                    convertStationsListToString(stationsResponse);
            getPreferences().setStations(stationListString);
        }
    }

    public boolean isUpdatesDialogShown() {
        return getPreferences().getWhatsNewDialogShown();
    }

    /*
     * Clears the flags of the earlier saved trains feature
     * and what's new dialog.
     */
    public void deletePreviousPrefs() {
        deletePreviousWhatsNewPrefs();
    }

    private void deletePreviousWhatsNewPrefs() {
        if (getPreferences().getSavedTrainsFeatureShown()) {
            getPreferences().deleteSavedTrainsFeatureShown();
        }

        if (getPreferences().getWhatsNewDialogShown()) {
            // The key is WHATS_NEW_FEATURE followed by the suffix "1.3"; each of the two deletions
            // runs only when its flag reads as set.
            getPreferences().deleteSharedPrefs(RailConstants.WHATS_NEW_FEATURE + "1.3");
        }
    }

    public void setUpdatesDialogShown() {
        getPreferences().setWhatsNewDialogShown();
    }
}

/*
 * Live-status search screen: the user picks a from station and a to station from autocomplete
 * lists, and SeatAvailabilityFragmentPresenter is asked for the trains between them while a
 * progress spinner shows. The presenter answers through its interface. setTrainsBetweenStations
 * opens a LiveStatusTrainListFragment with the response in its arguments, while showError and
 * hideProgressBar post their dialog work to the UI thread. A stored previous search opens that
 * same list directly. The presenter has to exist, which onCreateView ensures, before onResume
 * fills the autocomplete adapters from it.
 */
package com.fensabex.railways.app.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.SeatAvailabilityFragmentPresenter;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import java.util.List;

public class LiveStatusFragment extends AbstractFragment implements
        SeatAvailabilityFragmentPresenter.SeatAvailabilityFragmentPresenterInterface {

    /**
     * Created once in createPresenter and kept across view recreations; every station lookup,
     * search and previous-search read goes through it.
     */
    private SeatAvailabilityFragmentPresenter seatAvailabilityFragmentPresenter;

    /*
     * AutoCompletes
     */
    @InjectView(R.id.fromStationCodeAutoCompleteTextView)
    AutoCompleteTextView fromStationCodeTextView;

    @InjectView(R.id.toStationCodeAutoCompleteTextView)
    AutoCompleteTextView toStationCodeTextView;

    /*
     * Progress dialog
     */
    private ProgressDialog progressDialog;


    @OnClick(R.id.continueLinearLayoutId)
    public void onContinueCLicked() {
        performHapticFeedback();
        String fromStation = fromStationCodeTextView.getText().toString();
        String toStation = toStationCodeTextView.getText().toString();
        // If the check fails, no search starts and no spinner is shown.
        if (isStationNameFieldsEmpty(fromStation, toStation)) {
            showToast(R.string.toast_select_station);
        } else {
            dispatchLoclHits();
            // The dialog is kept in a field so that hideProgressBar, called back by the presenter,
            // can dismiss it later.
            progressDialog = showProgressSpinner();
            // The station names in the fields are turned into codes through the presenter before
            // the search; results come back through the interface callbacks below.
            seatAvailabilityFragmentPresenter.initiateTrainsBetweenStationsCommand(getStationCode(fromStation), getStationCode(toStation));
        }
    }

    @OnClick(R.id.previousSearchLinearLayoutId)
    public void onPreviousSearchButtonCLick() {
        performHapticFeedback();
        String previousSearch = seatAvailabilityFragmentPresenter.getPreviousSearchForLiveStatus();
        // TextUtils.isEmpty treats both null and an empty string as having no previous search.
        if (!TextUtils.isEmpty(previousSearch)) {
            launchTrainListFragment(previousSearch);
        } else {
            showToast(R.string.no_previous_search);
        }
    }

    private void launchTrainListFragment(String previousSearch) {
        // The stored search is converted into the same response string the live search delivers,
        // so it can reuse setTrainsBetweenStations, with no spinner and no new search command.
        String trainListAsTrainResponse = seatAvailabilityFragmentPresenter.getAsTrainResponse(previousSearch);
        setTrainsBetweenStations(trainListAsTrainResponse);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seat_availability_fragment, container, false);
        ButterKnife.inject(this, view);
        getActivity().getActionBar().setTitle(R.string.live_status_label);
        // createPresenter must run before createUIElements and before onResume, because
        // setAutoCompleteOnStations reads the station list from the presenter.
        createPresenter();
        createUIElements();
        sendAppViewBuilder(getClass().getSimpleName());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the adapters, text listeners and cancel drawables are set
        // again each time the fragment returns to the foreground.
        setAutoCompleteOnStations();
        setTextChangedListenerForAutoCompleteTextView(fromStationCodeTextView);
        setTextChangedListenerForAutoCompleteTextView(toStationCodeTextView);
        setUpCancelDrawableAndTouchListener(toStationCodeTextView);
        setUpCancelDrawableAndTouchListener(fromStationCodeTextView);
    }

    private void createUIElements() {
        setItemClickLisenerOnFromStationEditText();
        setItemClickLisenerOnToStationEditText();
    }

    private void createPresenter() {
        // The null check keeps the existing presenter when onCreateView runs again on the same
        // fragment instance.
        if (seatAvailabilityFragmentPresenter == null) {
            seatAvailabilityFragmentPresenter = new SeatAvailabilityFragmentPresenter(this);
        }
    }


    /**
     * Setting adapter for auto complete
     */
    public void setAutoCompleteOnStations() {
        List<String> stationList = seatAvailabilityFragmentPresenter.getStationsList();
        // The list is copied into an array for ArrayAdapter; an empty station list gives an empty
        // adapter, so no suggestions appear.
        String[] stationsArray = stationList.toArray(new String[stationList.size()]);
        ArrayAdapter<String> adapter = getDropDownAdapter(stationsArray);
        fromStationCodeTextView.setAdapter(adapter);
        // Both fields share one adapter instance, so they offer the same station suggestions.
        toStationCodeTextView.setAdapter(adapter);
    }


    private void setItemClickLisenerOnFromStationEditText() {
        fromStationCodeTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once a suggestion is picked and the field has text, the right-hand compound
                // drawable becomes the platform delete icon and a touch listener is attached to
                // the field.
                if (!TextUtils.isEmpty(fromStationCodeTextView.getText())) {
                    fromStationCodeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_input_delete, 0);
                    setUpOnTouchListenerOnAutoCompleteTextView(fromStationCodeTextView);
                }
            }
        });
    }

    private void setItemClickLisenerOnToStationEditText() {
        toStationCodeTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!TextUtils.isEmpty(toStationCodeTextView.getText())) {
                    // Unlike the from-station handler, this one also hides the keyboard before
                    // showing the delete icon.
                    hideKeyBoard(toStationCodeTextView);
                    toStationCodeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_input_delete, 0);
                    setUpOnTouchListenerOnAutoCompleteTextView(toStationCodeTextView);
                }
            }
        });
    }

    @Override
    public void setTrainsBetweenStations(String trainsList) {
        Bundle bundle = new Bundle();
        bundle.putString(RailConstants.BUNDLE_RESPONSE, trainsList);
        LiveStatusTrainListFragment fragment = new LiveStatusTrainListFragment();
        fragment.setArguments(bundle);
        launchFragment(fragment, LiveStatusTrainListFragment.class.getSimpleName());
    }

    @Override
    public void showError() {
        // runOnUiThread lets the presenter call this from any thread, while the dialog itself is
        // still shown on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog("We didn't get any results from your selection");
            }
        });
    }

    @Override
    public void hideProgressBar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null and isShowing checks cover a callback that arrives when no spinner was
                // ever created, or after it has already been dismissed.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    private ArrayAdapter<String> getDropDownAdapter(String[] stringArray) {
        // Each suggestion row uses the drop_down_item layout, with the hosting activity as the
        // context.
        return new ArrayAdapter<String>(getActivity(), R.layout.drop_down_item, stringArray);
    }

    private String getStationCode(String stationName) {
        // The mapping from station name to station code lives in the presenter; onContinueCLicked
        // uses this for both fields.
        return seatAvailabilityFragmentPresenter.getStationCode(stationName);
    }

}

/*
 * Collects a from and a to station from two auto-complete fields, maps each name to a code through
 * the presenter, and asks the presenter for trains between them. The presenter reaches back
 * through setTrainsBetweenStations, showError and hideProgressBar. setTrainsBetweenStations opens
 * a TrainListFragment carrying the result string in its arguments. A stored previous search can be
 * replayed through the same path without a new request. onCreateView must inject the views before
 * the presenter and listeners are set up, since both are used by onResume and the click handlers.
 */
package com.fensabex.railways.app.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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

public class SeatAvailabilityFragment extends AbstractFragment implements SeatAvailabilityFragmentPresenter.SeatAvailabilityFragmentPresenterInterface {

    /**
     * Filled by ButterKnife.inject in onCreateView and set back to null by the injector's reset.
     */
    @InjectView(R.id.fromStationCodeAutoCompleteTextView)
    AutoCompleteTextView fromStationCodeTextView;
    @InjectView(R.id.toStationCodeAutoCompleteTextView)
    AutoCompleteTextView toStationCodeTextView;
    /**
     * Built only when null, so one presenter instance serves the fragment across repeated
     * onCreateView calls.
     */
    private SeatAvailabilityFragmentPresenter seatAvailabilityFragmentPresenter;
    /**
     * Kept so hideProgressBar can dismiss the spinner started for the current search.
     */
    private ProgressDialog progressDialog;


    @OnClick(R.id.continueLinearLayoutId)
    public void onContinueCLicked() {

        performHapticFeedback();
        String fromStation = fromStationCodeTextView.getText().toString();
        String toStation = toStationCodeTextView.getText().toString();

        // When the check on the two texts succeeds, only a toast is shown, and no spinner or
        // request is started.
        if (isStationNameFieldsEmpty(fromStation, toStation)) {
            showToast(R.string.toast_select_station);

        } else {
            dispatchLoclHits();
            // The spinner is stored before the request starts, so a callback to hideProgressBar
            // finds it.
            progressDialog = showProgressSpinner();
            // The fields hold station names; getStationCode converts each through the presenter
            // before the command is issued.
            seatAvailabilityFragmentPresenter.initiateTrainsBetweenStationsCommand(getStationCode(fromStation), getStationCode(toStation));
        }
    }

    @OnClick(R.id.previousSearchLinearLayoutId)
    public void onPreviousSearchButtonCLick() {
        performHapticFeedback();
        // Replays the last stored response instead of searching again. TextUtils.isEmpty treats
        // null as empty, so both null and "" lead to the toast.
        String mostRecentseach = seatAvailabilityFragmentPresenter.getPreviousSearch();

        if (!TextUtils.isEmpty(mostRecentseach)) {
            launchTrainListFragment(mostRecentseach);
        } else {
            showToast(R.string.no_previous_search);
        }

    }

    private void launchTrainListFragment(String responseFromEndPoint) {

        // The stored response is reshaped by the presenter into the string form
        // setTrainsBetweenStations takes, so a replay opens the list exactly as a fresh search
        // does.
        String trainListAsTrainResponse = seatAvailabilityFragmentPresenter.getAsTrainResponse(responseFromEndPoint);
        setTrainsBetweenStations(trainListAsTrainResponse);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seat_availability_fragment, container, false);
        // Injection comes first, because createUIElements attaches listeners to the injected
        // fields.
        ButterKnife.inject(this, view);
        getActivity().getActionBar().setTitle(R.string.seat_availability_label);

        createPresenter();
        createUIElements();
        sendAppViewBuilder(this.getClass().getSimpleName());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the adapters are rebuilt and the text and cancel-drawable
        // listeners are attached again each time the fragment returns.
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
        if (seatAvailabilityFragmentPresenter == null) {
            seatAvailabilityFragmentPresenter = new SeatAvailabilityFragmentPresenter(this);
        }
    }

    public void setAutoCompleteOnStations() {
        List<String> stationList = seatAvailabilityFragmentPresenter.getStationsList();
        // The array is sized to the list, so toArray fills it rather than allocating a new one.
        String[] stationsArray = stationList.toArray(new String[stationList.size()]);

        ArrayAdapter<String> adapter = getDropDownAdapter(stationsArray);
        // Both fields share one adapter, so they suggest the same station names.
        fromStationCodeTextView.setAdapter(adapter);
        toStationCodeTextView.setAdapter(adapter);
    }

    private void setItemClickLisenerOnFromStationEditText() {
        fromStationCodeTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After a suggestion is picked, the cancel drawable and its touch listener are set
                // up again for the field.
                setUpCancelDrawableAndTouchListener(fromStationCodeTextView);
            }
        });

    }

    private void setItemClickLisenerOnToStationEditText() {
        toStationCodeTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking the destination also hides the keyboard.
                hideKeyBoard(toStationCodeTextView);
                setUpCancelDrawableAndTouchListener(toStationCodeTextView);
            }
        });
    }

    @Override
    public void setTrainsBetweenStations(String trainsList) {
        Bundle bundle = new Bundle();
        // The result travels under BUNDLE_RESPONSE in the new fragment's arguments.
        bundle.putString(RailConstants.BUNDLE_RESPONSE, trainsList);
        TrainListFragment trainListFragment = new TrainListFragment();
        trainListFragment.setArguments(bundle);
        launchFragment(trainListFragment, TrainListFragment.class.getSimpleName());
    }

    @Override
    public void showError() {
        // Both callbacks wrap their work in runOnUiThread, so the presenter can call them from a
        // non-UI thread.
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
                // The null check covers a callback arriving before any search started; isShowing
                // skips a dialog already closed.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private ArrayAdapter<String> getDropDownAdapter(String[] stringArray) {
        return new ArrayAdapter<String>(getActivity(), R.layout.drop_down_item, stringArray);
    }

    private String getStationCode(String stationName) {
        return seatAvailabilityFragmentPresenter.getStationCode(stationName);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only the superclass runs; this fragment adds no menu items.
        super.onCreateOptionsMenu(menu, inflater);

    }


}

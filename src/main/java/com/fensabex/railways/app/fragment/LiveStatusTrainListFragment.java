/*
 * Lets the user pick a train from a list parsed out of the arguments' response string, plus a
 * journey date, then asks the presenter for that train's live status. onCreateView binds the
 * views, installs the list click listener, creates the presenter, and fills the list. The
 * presenter must exist before instantiateUIElements reads its train list. The chosen train lives
 * in the presenter through setTrain and getTrain, while the date lives only in
 * datePickerTextView's text. The presenter then calls back launchLiveStatusResultFragment or
 * hideProgressSpinner, and both dismiss the spinner created on continue.
 */
package com.fensabex.railways.app.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.LiveStatusTrainListPresenter;
import com.fensabex.railways.app.presenters.enums.Month;
import com.fensabex.railways.app.util.TrainsListAdapter;
import com.fensabex.railways.sdk.response.TrainsResponse;

import java.util.List;

public class LiveStatusTrainListFragment extends AbstractFragment
        implements DatePickerDialog.OnDateSetListener, LiveStatusTrainListPresenter.LiveStatusTrainListInterface {

    @InjectView(R.id.trainListViewId)
    ListView trainListView;

    @InjectView(R.id.infoTextViewId)
    @Optional
    TextView infoTextView;

    @InjectView(R.id.datePickerTextViewId)
    TextView datePickerTextView;

    /**
     * Assigned only in validateTrainIsSelected. Both presenter callbacks dismiss it without a null
     * check, so they rely on a request having been started from there.
     */
    private ProgressDialog progressSpinner;

    /**
     * Built only when null, so on later onCreateView calls the existing presenter, with its
     * original train response and selected train, is reused and the new arguments string is
     * ignored.
     */
    LiveStatusTrainListPresenter liveStatusTrainListPresenter;

    public LiveStatusTrainListFragment() {
    }

    @OnClick(R.id.dateOfJourneyLinearLayoutId)
    public void onDatePickerTextView() {
        // The dialog reports the chosen date back through onDateSet, because this fragment is
        // registered as its callback.
        DialogDatePicker datePicker = new DialogDatePicker();
        datePicker.setCallBacks(this);
        datePicker.show(getFragmentManager(), "Date Picker");
    }

    @OnClick(R.id.continueLinearLayoutId)
    public void onContinueClicked() {
        validateTrainIsSelected();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_status_train_list_fragment, container, false);
        ButterKnife.inject(this, view);
        getActivity().getActionBar().setTitle(R.string.seat_availability_label);
        String trainResponse = getResponseFromBundle(getArguments());
        setActionBarTitle();
        createOnCLikckListenerForListView();
        createPresenter(trainResponse);
        instantiateUIElements();
        sendAppViewBuilder(this.getClass().getSimpleName());
        return view;
    }

    private void createPresenter(String trainResponse) {
        if (liveStatusTrainListPresenter == null) {
            liveStatusTrainListPresenter = new LiveStatusTrainListPresenter(trainResponse, this);
        }
    }

    private void setActionBarTitle() {
        getActivity().getActionBar().setTitle(R.string.live_status_label);
    }

    private void createOnCLikckListenerForListView() {
        trainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dispatchLoclHits();
                // The cast relies on instantiateUIElements having set a TrainsListAdapter on this
                // list. The adapter is told which position is selected, and the presenter receives
                // the matching Train.
                TrainsListAdapter adapter = (TrainsListAdapter) parent.getAdapter();
                adapter.setSelectedIndex(position);
                TrainsResponse.Train train = (TrainsResponse.Train) parent.getItemAtPosition(position);
                liveStatusTrainListPresenter.setTrain(train);
            }
        });
    }

    private void instantiateUIElements() {
        List<TrainsResponse.Train> trainList = liveStatusTrainListPresenter.getTrainList();
        // A null list means there is nothing to show, so the info text is made visible instead of
        // installing an adapter.
        if (trainList != null) {
            TrainsListAdapter adapter = new TrainsListAdapter(getActivity(), R.layout.live_status_trains_drop_down_item, trainList, true);
            trainListView.setAdapter(adapter);
        } else {
            infoTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void launchLiveStatusResultFragment(String response) {
        // The spinner is dismissed before the fragment switch. The response string is passed on as
        // arguments, which LiveStatusResultFragment reads through getResponseFromBundle.
        progressSpinner.dismiss();
        Bundle bundle = createBundleWithResponse(response);
        LiveStatusResultFragment fragment = new LiveStatusResultFragment();
        fragment.setArguments(bundle);
        launchFragment(fragment, LiveStatusResultFragment.class.getSimpleName());
    }

    @Override
    public void hideProgressSpinner() {
        progressSpinner.dismiss();

    }


    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        dispatchLoclHits();
        // monthOfYear is zero-based, so it indexes Month.values() directly.
        String selectedDate = String.valueOf(dayOfMonth) + "-"
                + Month.values()[monthOfYear] + "-" + year;
        // This text is the only place the chosen date is kept. validateTrainIsSelected reads it
        // back from here.
        datePickerTextView.setText(selectedDate);
    }

    /**
     * Checks run in order: a train must be selected, then a date. Each failure shows its own toast
     * and sends no request.
     */
    private void validateTrainIsSelected() {
        TrainsResponse.Train train = liveStatusTrainListPresenter.getTrain();
        if (train != null) {
            String dateOfJourney = datePickerTextView.getText().toString();
            if (!isDateOfJourneyIsNotSelected(dateOfJourney)) {
                // The train is saved to preferences before the request starts, and the spinner is
                // shown before the presenter can call back to dismiss it.
                liveStatusTrainListPresenter.storeTrainSelectionInPreferences(train);
                dispatchLoclHits();
                progressSpinner = showProgressSpinner();
                // Sends the train's trainno and from fields with the date string exactly as
                // displayed, such as "5-<month>-<year>".
                liveStatusTrainListPresenter.initiateLiveStatusCommand(train.trainno, train.from, dateOfJourney);
            } else {
                showToast(R.string.toast_select_journey_date);
            }
        } else {
            showToast(R.string.toast_select_train);
        }
    }
}

/*
 * Displays one PNR status result. onCreateView inflates the layout, binds the views with
 * ButterKnife and reads the response string from the fragment arguments. It then passes that
 * string, together with this fragment, to a new PnrStatusResultPresenter. The fragment implements
 * the presenter's callback interface: its setters copy each value into a TextView and wrap the
 * passenger list in an adapter for the ListView.
 */
package com.fensabex.railways.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.PnrStatusResultPresenter;
import com.fensabex.railways.app.util.PassengersAdapter;
import com.fensabex.railways.sdk.response.PnrResponse;

import java.util.List;

public class PnrStatusResultFragment extends AbstractFragment implements PnrStatusResultPresenter.PnrStatusResultInterface {

    @InjectView(R.id.pnrTextViewId)
    TextView pnrTextView;
    @InjectView(R.id.trainNoTextViewId)
    TextView trainNoTextView;
    @InjectView(R.id.fromStationTextViewId)
    TextView fromStationTextView;
    @InjectView(R.id.toStationTextViewId)
    TextView toStationTextView;
    @InjectView(R.id.dateOfJourneyTextViewId)
    TextView dateOfJourneyTextView;
    @InjectView(R.id.classCodeTextViewId)
    TextView classCodeTextView;
    @InjectView(R.id.passengerListListViewId)
    ListView passengerListListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pnr_status_result_fragment, container, false);
        // Binding happens before the presenter is created, so any setter it calls finds the view
        // fields already assigned.
        ButterKnife.inject(this, view);
        getActivity().getActionBar().setTitle(R.string.pnr_status_label);

        String pnrResponse = getResponseFromBundle(getArguments());
        // No reference to the presenter is kept; the fragment hears from it only through the
        // setters below.
        new PnrStatusResultPresenter(pnrResponse, this);
        sendAppViewBuilder(getClass().getSimpleName());
        return view;
    }

    /**
     * Like every setter here, this writes to its view directly without posting to the UI thread,
     * so it must be called on that thread and after injection.
     */
    @Override
    public void setCoachClass(String coachClass) {
        classCodeTextView.setText(coachClass);
    }

    @Override
    public void setDateOfJourney(String doj) {
        dateOfJourneyTextView.setText(doj);
    }

    @Override
    public void setToStation(String toStation) {
        toStationTextView.setText(toStation);
    }

    @Override
    public void setFromStation(String fromStation) {
        fromStationTextView.setText(fromStation);
    }

    @Override
    public void setPnrNumber(String pnr) {
        pnrTextView.setText(pnr);
    }

    @Override
    public void setTrainNumber(String trainNumber) {
        trainNoTextView.setText(trainNumber);
    }

    @Override
    public void setPassengerList(List<PnrResponse.Passenger> passengers) {
        // A fresh adapter is built on each call, so a second call replaces the shown passengers
        // rather than adding to them.
        PassengersAdapter adapter = new PassengersAdapter(getActivity(), R.layout.passenger_list_item, passengers);
        passengerListListView.setAdapter(adapter);
    }
}

/*
 * Shows the details of one rescheduled train. onCreateView inflates and binds the views and makes
 * a RescheduledTrainsResultFragmentPresenter. onResume takes the train string from the arguments,
 * has the presenter turn it into a RescheduledTrain, and fills the TextViews from it. Because this
 * runs in onResume, the views are filled again each time the fragment resumes.
 */
package com.fensabex.railways.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.RescheduledTrainsResultFragmentPresenter;
import com.fensabex.railways.sdk.response.RescheduleTrainsResponse;

public class RescheduledTrainsResultFragment extends AbstractFragment {

  @InjectView(R.id.trainNoTextViewId)
  TextView trainNoTextView;
  @InjectView(R.id.fromStationTextViewId)
  TextView fromStationTextView;
  @InjectView(R.id.toStationTextViewId)
  TextView toStationTextView;
  @InjectView(R.id.trainNameTextViewId)
  TextView trainNameTextView;
  @InjectView(R.id.actualDepartureTextViewId)
  TextView actualDepartureTextView;
  @InjectView(R.id.rescheduledDepartureTextViewId)
  TextView rescheduledDepartureTextView;
  @InjectView(R.id.lateByTextViewId)
  TextView lateByTextView;

    private RescheduledTrainsResultFragmentPresenter presenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.rescheduled_trains_result_fragment, null);
    ButterKnife.inject(this, view);
      createPresenter();
      sendAppViewBuilder(getClass().getSimpleName());
    return view;
  }

    @Override
    public void onResume() {
        super.onResume();
        String response = getResponseFromBundle(getArguments());
        // onCreateView runs before onResume, so presenter is already set here.
        RescheduleTrainsResponse.RescheduledTrain rescheduledTrainResponse = presenter.getRescheduledTrainResponse(response);
        createUIElements(rescheduledTrainResponse);
    }

    private void createUIElements(RescheduleTrainsResponse.RescheduledTrain rescheduledTrainResponse) {
        trainNoTextView.setText(rescheduledTrainResponse.trainno);
        trainNameTextView.setText(rescheduledTrainResponse.trainname);
        fromStationTextView.setText(rescheduledTrainResponse.fromname);
        toStationTextView.setText(rescheduledTrainResponse.toname);
        // Both departure values pass through presenter.getJourneyDate rather than being shown as
        // received.
        actualDepartureTextView.setText(presenter.getJourneyDate(rescheduledTrainResponse.journey));
        rescheduledDepartureTextView.setText(presenter.getJourneyDate(rescheduledTrainResponse.rescheduleddate));
        // Adds a unit to the value, so a rescheduledtime of 2 is shown as "2 hr".
        lateByTextView.setText(rescheduledTrainResponse.rescheduledtime + " hr");
    }

    /**
     * Runs on each onCreateView, so a recreated view gets a new presenter.
     */
    private void createPresenter(){
       presenter = new RescheduledTrainsResultFragmentPresenter();
    }

}

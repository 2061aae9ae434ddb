/*
 * Lists trains rescheduled on a chosen day. onCreateView binds the views, creates the presenter
 * once and shows any response the presenter already holds. Tapping the get-trains view maps the
 * checked radio button's label to a day code, asks the presenter to fetch and shows a spinner.
 * Results return through setRescheduledTrains, which moves to the UI thread, hides the spinner and
 * refreshes the list. Tapping a row serializes that train into a bundle and opens
 * RescheduledTrainsResultFragment.
 */
package com.fensabex.railways.app.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.RescheduledTrainsFragmentPresenter;
import com.fensabex.railways.app.presenters.enums.DayCode;
import com.fensabex.railways.app.util.RescheduledTrainsListAdapter;
import com.fensabex.railways.sdk.response.RescheduleTrainsResponse;

import java.util.List;

public class RescheduledTrainsFragment extends AbstractFragment implements RescheduledTrainsFragmentPresenter.RescheduledTrainsPresenterInterface {

    @InjectView(R.id.rescheduledTrainsListViewId)
    ListView rescheduledTrainsListView;
    @InjectView(R.id.rescheduledTrainsListLinearLayoutId)
    LinearLayout rescheduledTrainsListLinearLayout;
    @InjectView(R.id.dayRadioGroupId)
    RadioGroup dayRadioGroup;
    /**
     * Built only when null by createPresenter, so if this fragment instance outlives its view, the
     * same presenter and any response it holds are reused.
     */
    private RescheduledTrainsFragmentPresenter rescheduledTrainsFragmentPresenter;
    /**
     * Label of the day whose trains are shown; null until a fetch comes back.
     */
    private String selectedDay;
    /**
     * Label of the day last requested; it becomes selectedDay when its trains come back.
     */
    private String requestedDay;
    /**
     * Dialog for the fetch in flight; hideProgressSpinner dismisses it only while it is showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Inflated root, kept so getTrainsButtonClick can find the checked RadioButton by id after
     * onCreateView has returned.
     */
    private View view;

    @OnClick(R.id.getTrainsLinearLayoutId)
    public void getTrainsButtonClick() {
        performHapticFeedback();
        String dayCode;
        int selectedRadioButton = dayRadioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton) view.findViewById(selectedRadioButton);
        // The button's label is the key for DayCode.getCode and is also matched case-insensitively
        // against selectedDay. For example, after trains for label A came back, tapping with A
        // checked again does nothing, while checking B starts a fetch and sets requestedDay to B.
        String selectedDayString = radioButton.getText().toString();
        dayCode = DayCode.getCode(selectedDayString);
        // Only request again when a different day is chosen
        if (selectedDay == null || !selectedDay.equalsIgnoreCase(selectedDayString)) {
            dispatchLoclHits();
            // Kept in the field so the reply path can dismiss this exact dialog.
            progressDialog = showProgressSpinner();
            rescheduledTrainsFragmentPresenter.intiateRescheduledTrainsCommand(dayCode);
            // It becomes selectedDay only once its trains come back, so a failed call can be
            // retried for the same day.
            requestedDay = selectedDayString;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.rescheduled_trains_fragment, container, false);
        ButterKnife.inject(this, view);
        getActivity().getActionBar().setTitle(R.string.rescheduled_trains_labels);
        // The presenter must exist before instantiateUIElements asks it for its response.
        createPresenter();
        instantiateUIElements();
        sendAppViewBuilder(getClass().getSimpleName());
        return view;
    }

    private void instantiateUIElements() {
        // A null response leaves the list as inflated, since setRescheduledTrainsInList ignores
        // null.
        RescheduleTrainsResponse rescheduleTrainsResponse = rescheduledTrainsFragmentPresenter.getRescheduleTrainsResponse();
        setRescheduledTrainsInList(rescheduleTrainsResponse);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume; setOnItemClickListener replaces the earlier listener, so handlers
        // do not pile up.
        setUpOnClickListenerOnListView();
    }


    private void setUpOnClickListenerOnListView() {
        rescheduledTrainsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                performHapticFeedback();
                dispatchLoclHits();
                RescheduleTrainsResponse.RescheduledTrain rescheduledTrain = (RescheduleTrainsResponse.RescheduledTrain) adapterView.getItemAtPosition(position);
                // The train is passed as a presenter-made string in the arguments;
                // RescheduledTrainsResultFragment parses it back in its onResume.
                Bundle bundle = createBundleWithResponse(rescheduledTrainsFragmentPresenter.convertRescheduledTrainObjectToString(rescheduledTrain));
                RescheduledTrainsResultFragment fragment = new RescheduledTrainsResultFragment();
                fragment.setArguments(bundle);
                launchFragment(fragment, RescheduledTrainsResultFragment.class.getSimpleName());
            }
        });
    }

    private void createPresenter() {
        if (rescheduledTrainsFragmentPresenter == null) {
            rescheduledTrainsFragmentPresenter = new RescheduledTrainsFragmentPresenter(this);
        }
    }

    @Override
    public void setRescheduledTrains(final RescheduleTrainsResponse response) {
        // View work is posted to the UI thread so this callback can arrive from another thread.
        // The spinner is hidden even when response is null.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressSpinner();
                if (response != null) {
                    selectedDay = requestedDay;
                }
                setRescheduledTrainsInList(response);
            }
        });

    }

    /**
     * A null response changes nothing and shows no toast. A non-empty train list shows the
     * container with a new adapter. A null or empty list hides the container and toasts; for
     * example, zero trains for B after a list for A hides A's rows.
     */
    private void setRescheduledTrainsInList(RescheduleTrainsResponse response) {
        if (response != null) {
            List<RescheduleTrainsResponse.RescheduledTrain> rescheduledTrains = response.result.trains;
            if (rescheduledTrains != null && rescheduledTrains.size() > 0) {
                rescheduledTrainsListLinearLayout.setVisibility(View.VISIBLE);
                RescheduledTrainsListAdapter rescheduledTrainsListAdapter = new RescheduledTrainsListAdapter(getActivity(), R.layout.trains_drop_down_item, rescheduledTrains);
                rescheduledTrainsListView.setAdapter(rescheduledTrainsListAdapter);
            } else {
                if (rescheduledTrainsListLinearLayout.getVisibility() == View.VISIBLE) {
                    rescheduledTrainsListLinearLayout.setVisibility(View.GONE);
                }
                showToast(R.string.taost_no_rescheduled_trains);
            }
        }
    }

    /**
     * With no dialog yet, or one already dismissed, it does nothing.
     */
    @Override
    public void hideProgressSpinner() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

/*
 * Shows the route of one train from the response passed in its arguments and lets the user request
 * a fare or seat availability for it. Both requests run through a chain of dialogs: fare asks for
 * age group, then quota, coach class and journey date, while availability starts at the quota
 * dialog. Each choice is stored in the TrainRouteResultFragmentPresenter, and the requestType
 * field decides which command onDateSet starts. The presenter answers through callbacks that hide
 * the spinner and open the result screens.
 */
package com.fensabex.railways.app.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.TrainRouteResultFragmentPresenter;
import com.fensabex.railways.app.presenters.enums.Age;
import com.fensabex.railways.app.presenters.enums.Quota;
import com.fensabex.railways.app.presenters.enums.SetterType;
import com.fensabex.railways.app.util.TrainRouteAdapter;
import com.fensabex.railways.app.util.TrainSearchAlertDialogAdapter;
import com.fensabex.railways.sdk.request.RequestType;
import com.fensabex.railways.sdk.response.TrainRouteResponse;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import java.util.Arrays;
import java.util.List;

public class TrainRouteResultFragment extends AbstractFragment implements TrainRouteResultFragmentPresenter.TrainRouteResultPresenterInterface, DatePickerDialog.OnDateSetListener {
    private String runDays;
    private ProgressDialog progressDialog;
    private TrainRouteResultFragmentPresenter presenter;
    @InjectView(R.id.trainNoTextViewId) TextView trainNoTextView;
    @InjectView(R.id.trainNameTextViewId) TextView trainNameTextView;
    @InjectView(R.id.runDaysTextViewId) TextView runDaysTextView;
    @InjectView(R.id.runDaysLinearLayoutId) LinearLayout runDaysLinearLayout;
    @InjectView(R.id.coachesTextViewId) TextView coachesTextView;
    @InjectView(R.id.trainRouteListViewId) ListView trainRouteListView;
    private String coachClass;
    private RequestType requestType;

    @OnClick(R.id.getFareLinearLayoutId)
    public void onFareButtonClick(){
        dispatchLoclHits();
        // Setting requestType here is what later makes onDateSet send the fare command once the
        // dialog chain reaches the date.
        requestType = RequestType.FARE;
        createAgeGroupDialog();
    }
    @OnClick(R.id.getAvailabilityLinearLayoutId)
    public void onAvailabilityButtonCLick(){
        dispatchLoclHits();
        requestType = RequestType.SEAT_AVAILABILITY;
        createQuotaDialog();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.train_route_result_fragent, container, false);
        ButterKnife.inject(this, view);
        getActivity().getActionBar().setTitle(R.string.train_route_label);
        createPresenter();
        // createUIElements reads everything from the presenter, so createPresenter must run first.
        createUIElements();
        sendAppViewBuilder(getClass().getSimpleName());
        return view;
    }
    private void createPresenter(){
        // Both the response and the run days come from the fragment arguments; unlike
        // TrainRouteFragment, a new presenter is built each time the view is created.
        String response = getResponseFromBundle(getArguments());
        runDays = getRunDays(getArguments());
        presenter = new TrainRouteResultFragmentPresenter(response, this);
    }
    private void createUIElements(){
        setTrainName();
        setTrainNumber();
        setRunDays();
        setTrainClass();
        setTrainRouteList();
    }
    private void createAgeGroupDialog(){
       final AlertDialog.Builder builder = createAlertDialogBuilder(R.string.age_group_selection_header);
        TrainSearchAlertDialogAdapter adapter = new TrainSearchAlertDialogAdapter(getActivity(), R.layout.train_search_list_item, Arrays.asList(presenter.getAgeGroups()));
        builder.setAdapter(adapter, OnAgeGroupItemClick());
        builder.show();
    }
    private void createQuotaDialog(){
        final AlertDialog.Builder builder = createAlertDialogBuilder(R.string.quota_selection_header);
        TrainSearchAlertDialogAdapter adapter = new TrainSearchAlertDialogAdapter(getActivity(), R.layout.train_search_list_item, Arrays.asList(presenter.getQuotaCodes()));
        builder.setAdapter(adapter, OnQuotaItemClick());
        builder.show();
    }
    private DialogInterface.OnClickListener OnAgeGroupItemClick(){

        return new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dispatchLoclHits();
                // The clicked position indexes Age.values(), so presenter.getAgeGroups() must list
                // its items in the same order as the enum; a position past the last constant
                // throws ArrayIndexOutOfBoundsException.
                Age ageGroup = Age.values()[which];
                presenter.setValuesForServiceRequest(ageGroup.name(), SetterType.AGE_GROUP);
                createQuotaDialog();
            }
        };
    }
    private DialogInterface.OnClickListener OnQuotaItemClick(){

        return new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dispatchLoclHits();
                // The same position-to-constant rule applies here, between getQuotaCodes and the
                // Quota enum.
                Quota quota = Quota.values()[which];
                presenter.setValuesForServiceRequest(quota.name(), SetterType.QUOTA);
                createCoachClassDialog();
            }
        };
    }
    private void createDatePickerDialog(){
        DialogDatePicker datePicker = new DialogDatePicker();
        // The fragment registers itself as the date callback, which brings control back to
        // onDateSet.
        datePicker.setCallBacks(this);
        datePicker.show(getFragmentManager(), "Date Picker");
    }
    private void createCoachClassDialog(){
        final AlertDialog.Builder builder = createAlertDialogBuilder(R.string.class_selection_header_label);
        TrainSearchAlertDialogAdapter adapter = new TrainSearchAlertDialogAdapter(getActivity(), R.layout.train_search_list_item, Arrays.asList(presenter.getCoachesToDisplayOnList()));
        builder.setAdapter(adapter, OnCoachClassClick());
        builder.show();
    }
    private DialogInterface.OnClickListener OnCoachClassClick(){

        return new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int listPosition) {
                // The dialog lists getCoachesToDisplayOnList, but the choice is taken from
                // getCoaches at the same position, so both arrays must line up; the raw class is
                // also kept in coachClass for the seat availability screen.
                String[] coacheClasses = presenter.getCoaches();
                coachClass = coacheClasses[listPosition];
                presenter.setValuesForServiceRequest(coachClass, SetterType.COACH_CLASS);
                createDatePickerDialog();
            }
        };
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The isShown check ignores a callback from a picker that is no longer on screen, so a
        // request goes out only for a date from a visible picker.
        if(view.isShown()) {
            dispatchLoclHits();
            // The month is passed on as DatePicker gives it, which counts months from zero.
            String dateOfJourney = getDateOfJourney(dayOfMonth, monthOfYear, year);
            presenter.setValuesForServiceRequest(dateOfJourney, SetterType.DATE_OF_JOURNEY);
            progressDialog = showProgressSpinner();
            // Any request type other than FARE, including null, sends the availability command.
            if (requestType == RequestType.FARE) {
                presenter.initiateFareCommand();
            } else {
                presenter.initiateAvailabilityCommand();
            }
        }
    }

    private void setTrainClass() {
        coachesTextView.setText(presenter.getCoach());
    }


    private void setTrainName() {
        trainNameTextView.setText(presenter.getTrainName());
    }

    private void setTrainNumber() {
        trainNoTextView.setText(presenter.getTrainNumber());

    }

    private void setRunDays() {
        // TextUtils.isEmpty treats null and an empty string alike, so missing run days in the
        // arguments hide the whole row instead of showing an empty label.
        if (!TextUtils.isEmpty(runDays)) {
            runDaysLinearLayout.setVisibility(View.VISIBLE);
            runDaysTextView.setText(presenter.processRunDays(runDays));
        } else {
            runDaysLinearLayout.setVisibility(View.GONE);
        }

    }

    private void setTrainRouteList() {
        List<TrainRouteResponse.Route> routeList = presenter.getTrainRoute();
        // Only the first route's stations are listed; an empty route list makes get(0) throw
        // IndexOutOfBoundsException.
        List<TrainRouteResponse.Station> stationList = routeList.get(0).stn;
        TrainRouteAdapter trainRouteAdapter = new TrainRouteAdapter(getActivity(), R.layout.train_route_list_item, stationList);
        trainRouteListView.setAdapter(trainRouteAdapter);
    }


    @Override
    public void hideProgressSpinner() {
        // The guard lets the callbacks call this when no spinner was created or it is already
        // closed.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void launchTheFareResultFragment(String fareResponseString) {
        hideProgressSpinner();
        Bundle bundle = createBundleWithResponse(fareResponseString);
        // The fare result screen gets the raw response plus IS_FROM_TRAIN_ROUTE set to true.
        bundle.putBoolean(RailConstants.IS_FROM_TRAIN_ROUTE, true);
        launchFareResultFragment(bundle);

    }

    @Override
    public void launchTheSeatAvailabilityResultFragment(String seatResponseString) {
        // coachClass holds the class picked in the last coach dialog and is passed on with the
        // response.
        launchSeatAvailabilityResultFragment(coachClass, seatResponseString);
        hideProgressSpinner();

    }

    @Override
    public void showErrorMessage(int messageId) {
        // Closes any open spinner, then shows the string resource named by messageId in a dialog.
        hideProgressSpinner();
        showDialog(getString(messageId));

    }


}

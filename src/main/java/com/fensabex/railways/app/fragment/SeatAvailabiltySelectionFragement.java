/*
 * Screen where the user picks a coach class, quota and journey date for one train and then
 * requests seat availability. onCreateView binds the views, builds a presenter from the bundle's
 * response string and fills the spinners and labels from it. Tapping the date row opens a
 * DialogDatePicker, whose onDateSet writes the chosen date into the date label. Tapping the
 * availability row collects the selections, shows a progress dialog and passes the request to the
 * presenter. The presenter answers through launchSeatResultFragment or showError, and both dismiss
 * that dialog.
 */
package com.fensabex.railways.app.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.SeatAvailabiltySelectionFragementPresenter;

public class SeatAvailabiltySelectionFragement extends AbstractFragment implements
DatePickerDialog.OnDateSetListener ,
SeatAvailabiltySelectionFragementPresenter.SeatSelectionFragementInterface {

	/**
	 * These fields are package-visible so the view injector can assign them directly.
	 */
	@InjectView(R.id.classSpinnerId) Spinner coachClassSpinner;
	@InjectView(R.id.quotaSpinnerId) Spinner quotaSpinner;
	@InjectView(R.id.trainNoTextViewId) TextView trainNoTextView;
	@InjectView(R.id.trainNameTextViewId) TextView trainNameTextView;
	@InjectView(R.id.fromStationTextViewId) TextView fromStationTextView;
	@InjectView(R.id.toStationTextViewId) TextView toStationTextView;
	@InjectView(R.id.runDaysTextViewId) TextView runDaysTextView;
	@InjectView(R.id.datePickerTextViewId) TextView datePickerTextView;

	private SeatAvailabiltySelectionFragementPresenter presenter;
	/**
	 * Set on every request and read again in launchSeatResultFragment, so the result screen
	 * receives the class that was actually requested.
	 */
	private String classCode;
	private ProgressDialog progressDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.seat_availability_selection_fragment, container,false);
		// Binding must come before createPresenter and instantiateUIElements, because both of them
		// write into the injected views.
		ButterKnife.inject(this, view);

		getActivity().getActionBar().setTitle(R.string.seat_availability_label);

		String response = getResponseFromBundle(getArguments());
		// The presenter is built only when none exists, so a reused fragment instance that
		// recreates its view keeps its first presenter and ignores the new response string.
		createPresenter(response);
		instantiateUIElements();
		// Report this screen to analytics
		sendAppViewBuilder(getClass().getSimpleName());

		return view;
	}

	private void instantiateUIElements() {
		setCoachClasses();
		setRailQuotas();
		setTrainNumber();
		setTrainName();
		setFromStation();
		setToStation();
		setRunDays();
	}

	private void createPresenter(String response) {
		if (presenter == null) {
			presenter = new SeatAvailabiltySelectionFragementPresenter(response,this);
		}
	}

	@OnClick(R.id.seatAvailabiltyLinearLayoutId)
	public void onSeatAvailabiltyLinearLayoutClick() {
		initiateSeatAvailabiltyCommand();
	}
	
	private void initiateSeatAvailabiltyCommand() {
		// Each spinner needs a selected item. On an empty spinner getSelectedItem yields null and
		// toString would throw.
		classCode = presenter.getFirstString(coachClassSpinner.getSelectedItem().toString());
		String fromStationCode = presenter.getFromStationCode();
		String toStationCode = presenter.getToStationCode();
		String quotaCode = presenter.getFirstString(quotaSpinner.getSelectedItem().toString());
		String dateOfJourney = datePickerTextView.getText().toString();
		
		// The date check returns before the progress dialog is created, so no dialog is left open
		// when the toast is shown instead.
		if(isDateOfJourneyIsNotSelected(dateOfJourney)){
			showToast(R.string.toast_select_journey_date);
			return;
		}
		
		dispatchLoclHits();
		
		
		// The dialog is kept in a field so the presenter's callbacks can dismiss it later.
		progressDialog = showProgressSpinner();
		presenter.initiateSeatAvailabilty(classCode,fromStationCode,toStationCode,quotaCode,dateOfJourney,presenter.getTrainNumber());
	}

    // Called when a Date is selected from date picker dialog
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The label is updated only while the picker is visible on screen. Calls that arrive at
		// any other time change nothing.
		if(view.isShown()){
			dispatchLoclHits();
		   // monthOfYear is the DatePicker's zero-based month and is passed through unchanged, so
		   // getDateOfJourney does the formatting.
		   String selectedDate = getDateOfJourney(dayOfMonth,monthOfYear,year);
		   datePickerTextView.setText(selectedDate);
		}
	}
	
	/**
	 * Each string becomes one row rendered with the drop_down_item layout.
	 */
	private ArrayAdapter<String>  getDropDownAdapter(String[] classCodes) {
		return new ArrayAdapter<String>(getActivity(), R.layout.drop_down_item,classCodes);
	}
	@OnClick(R.id.dateOfJourneyLinearLayoutId)
	public void onDatePickerTextView() {
		dispatchLoclHits();
		DialogDatePicker dialog = new DialogDatePicker();
		// Registering this fragment as the callback is what routes the picked date into onDateSet.
		dialog.setCallBacks(this);
		dialog.show(getFragmentManager(), "Date Picker");
	}
	
	public void setCoachClasses() {
		String[] classes = presenter.getCoachClass();
		ArrayAdapter<String> adapter = getDropDownAdapter(classes);
		coachClassSpinner.setAdapter(adapter);
	}

	private void setRailQuotas() {
		String[] quotas = presenter.getRailQuotas();
		ArrayAdapter<String> adapter = getDropDownAdapter(quotas);
		quotaSpinner.setAdapter(adapter);
	}
	
	private void setToStation() {
		toStationTextView.setText(presenter.getToStation());
	}

	private void setFromStation() {
		fromStationTextView.setText(presenter.getFromStation());
	}

	private void setTrainNumber() {
		trainNoTextView.setText(presenter.getTrainNumber());
	}
	private void setTrainName() {
		trainNameTextView.setText(presenter.getTrainName());
	}
	private void setRunDays() {
		runDaysTextView.setText(presenter.getRunDays());
	}

	/**
	 * Navigation happens before the dialog is dismissed. classCode still holds the value taken
	 * from the spinner when the request started.
	 */
	@Override
	public void launchSeatResultFragment(String response) {
		launchSeatAvailabilityResultFragment(classCode,response);
		dismissProgressSpinner();
	}
   
	@Override
	public void dismissProgressSpinner() {
		 // The null check covers a callback that arrives before any request has created a dialog,
		 // and isShowing skips a dialog that is already gone.
		 if (progressDialog != null && progressDialog.isShowing()) {
		        progressDialog.dismiss();
		    }	
	}
	
	@Override
	public void showError(final int res) {
		// The work is posted to the UI thread because the dialog calls must run there, whatever
		// thread the presenter calls from.
		runOnUiThread(new Runnable() {
			public void run() {
				dismissProgressSpinner();
				showDialog(getString(res));
			}
		});
	}
}

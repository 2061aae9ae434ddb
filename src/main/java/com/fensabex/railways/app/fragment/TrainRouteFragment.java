/*
 * Lets the user look up either a train's route by its five-character number or the trains between
 * two stations picked from an autocomplete list, and hands each request to a
 * TrainRouteFragmentPresenter. onCreateView injects the views, creates the presenter once and
 * installs the item listeners, and onResume refills the station adapters. The presenter answers
 * through the TrainRouteInterface callbacks, which dismiss the spinner and open
 * TrainRouteResultFragment or TrainListFragment with the response in a Bundle. A non-empty train
 * number takes priority over the station fields, so picking a station clears the number.
 */
package com.fensabex.railways.app.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.TrainRouteFragmentPresenter;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import java.util.List;

public class TrainRouteFragment extends AbstractFragment implements TrainRouteFragmentPresenter.TrainRouteInterface {
	@InjectView(R.id.trainNumberEditTextViewId) EditText trainNumberEditTextView;
	@InjectView(R.id.fromStationCodeAutoCompleteTextView) AutoCompleteTextView fromStationCodeTextView;
	@InjectView(R.id.toStationCodeAutoCompleteTextView) AutoCompleteTextView toStationCodeTextView;
	private TrainRouteFragmentPresenter trainRouteFragmentPresenter;
	private ProgressDialog progressDialog;

	@OnClick(R.id.continueLinearLayoutId)
	public void onContinueCLicked() {
		performHapticFeedback();
		if (isTrainNoNotEmpty()) {
			dispatchLoclHits();
			trainNumberEditTextValidation();
		} else {
			fromAndToStationFieldsValidation();
		}
	}

	@OnClick(R.id.previousSearchRelativeLayoutId)
	public void onPreviousSearchClicked() {
		performHapticFeedback();
		// A null or empty stored search shows a toast; otherwise the saved search is turned into a
		// response string and shown in the train list as if it had just been fetched.
		String previousTrainRouteSearch = trainRouteFragmentPresenter.getPreviousSearch();
		if (!TextUtils.isEmpty(previousTrainRouteSearch)) {
			launchTrainListFragment(previousTrainRouteSearch);
		} else {
			showToast(R.string.no_previous_search);
		}
	}

	private void launchTrainListFragment(String previousTrainRouteSearch) {
		String stringResponse = trainRouteFragmentPresenter.getAsTrainResponse(previousTrainRouteSearch);
		setTrainsBetweenStations(stringResponse);
	}

	/**
	 * Only a length of exactly five starts the route request: for example, 12345 shows the spinner
	 * and calls initiateTrainRouteCommand, while 123 shows the toast asking for the full number.
	 */
	private void trainNumberEditTextValidation() {
		String trainNumber = getTrainNumber().toString();
		int numberOfLetters = trainNumber.length();
		if (trainNumber.length() == 5) {
			progressDialog = showProgressSpinner();
			trainRouteFragmentPresenter.initiateTrainRouteCommand(trainNumber);
		} else if (numberOfLetters > 0 && numberOfLetters < 5) {
			showToast(R.string.toast_full_train_number);
		}
	}

	private boolean isTrainNoNotEmpty() {
		String trainNumber = getTrainNumber().toString();
		return trainNumber.length() > 0;
	}

	private Editable getTrainNumber() {
		return trainNumberEditTextView.getText();
	}

	private void fromAndToStationFieldsValidation() {
		// The names are read as typed, and the presenter converts each one to its station code
		// before the between-stations request is sent.
		String fromStationCode = fromStationCodeTextView.getText().toString();
		String toStationCode = toStationCodeTextView.getText().toString();
		if (isStationNameFieldsEmpty(fromStationCode, toStationCode)) {
			showToast(R.string.toast_select_station);
		} else {
			// The dialog is kept in progressDialog so that the presenter callbacks can dismiss it
			// when the request finishes.
			progressDialog = showProgressSpinner();
			trainRouteFragmentPresenter.initiateTrainsBetweenStationsCommand(getStationCode(fromStationCode), getStationCode(toStationCode));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.train_route_fragment, container, false);
		// Injection has to come before createUIElements, which attaches listeners to the injected
		// fields.
		ButterKnife.inject(this, view);
		getActivity().getActionBar().setTitle(R.string.train_route_label);
		createPresenter();
		createUIElements();
		sendAppViewBuilder(getClass().getSimpleName());
		return view;
	}

	@Override
	public void onResume() {
		// The adapters and the text, clear-icon and touch listeners are set again on every resume,
		// after onCreateView has produced the views.
		super.onResume();
		setAutoCompleteOnStations();
		setTextChangedListenerForAutoCompleteTextView(fromStationCodeTextView);
		setTextChangedListenerForAutoCompleteTextView(toStationCodeTextView);
		setUpCancelDrawableAndTouchListener(toStationCodeTextView);
		setUpCancelDrawableAndTouchListener(fromStationCodeTextView);
	}

	private void createUIElements() {
		// Passes the same length of 5 that trainNumberEditTextValidation requires before sending a
		// route request.
		setTextChangedListenerToHideKeyBoard(trainNumberEditTextView, 5);
		setItemClickLisenerOnFromStationEditText();
		setItemClickLisenerOnToStationEditText();

	}

	private void createPresenter() {
		// The null check keeps one presenter for the life of this fragment instance, even when
		// onCreateView runs again for a new view.
		if (trainRouteFragmentPresenter == null) {
			trainRouteFragmentPresenter = new TrainRouteFragmentPresenter(this);
		}
	}

	public void setAutoCompleteOnStations() {
		List<String> stationList = trainRouteFragmentPresenter.getStationsList();
		// A single adapter built from the presenter's station list backs both fields, so they
		// offer the same names.
		String[] stationsArray = stationList.toArray(new String[stationList.size()]);
		ArrayAdapter<String> adapter = getDropDownAdapter(stationsArray);
		fromStationCodeTextView.setAdapter(adapter);
		toStationCodeTextView.setAdapter(adapter);
	}

	private void setItemClickLisenerOnFromStationEditText() {
		fromStationCodeTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				// Clearing the number makes the next continue click run the station search instead
				// of the train-number search.
				clearTrainNumber();
                if (!TextUtils.isEmpty(fromStationCodeTextView.getText())) {
                    fromStationCodeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_input_delete, 0);
                    setUpOnTouchListenerOnAutoCompleteTextView(fromStationCodeTextView);
                }

			}

		});

	}

	private void clearTrainNumber() {
		if(getTrainNumber().length() > 0) {
			getTrainNumber().clear();
		}
	}

	private void setItemClickLisenerOnToStationEditText() {
		toStationCodeTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				clearTrainNumber();
                if (!TextUtils.isEmpty(toStationCodeTextView.getText())) {
                    hideKeyBoard(toStationCodeTextView);
                    toStationCodeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_input_delete, 0);
                    setUpOnTouchListenerOnAutoCompleteTextView(toStationCodeTextView);
                }
			}


		});

	}
	@Override
	public void setTrainsBetweenStations(String trainListResponse) {
		// Both the previous-search path and the presenter callback end here; the list fragment
		// receives the raw response and the IS_FROM_TRAIN_ROUTE flag set to true.
		Bundle bundle = new Bundle();
		bundle.putString(RailConstants.BUNDLE_RESPONSE, trainListResponse);
		bundle.putBoolean(RailConstants.IS_FROM_TRAIN_ROUTE, true);
		TrainListFragment trainsListFragment = new TrainListFragment();
		trainsListFragment.setArguments(bundle);
		launchFragment(trainsListFragment, TrainListFragment.class.getSimpleName());
	}
	@Override
	public void showError() {
		runOnUiThread(new Runnable() {
			public void run() {
				showDialog(getString(R.string.error_no_results));
			}
		});

	}
	private ArrayAdapter<String> getDropDownAdapter(String[] stationArray) {
		return new ArrayAdapter<String>(getActivity(), R.layout.drop_down_item, stationArray);
	}

	private String getStationCode(String stationName) {
		return trainRouteFragmentPresenter.getStationCode(stationName);
	}
	
	@Override
	public void dismissProgressSpinner() {
		runOnUiThread(new Runnable() {
			public void run() {
				// The null and isShowing checks let this run before any spinner was shown or after
				// it has already been dismissed.
				if(progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		});
	}

	@Override
	public void launchTrainRouteResultFragment(String trainRouteString) {
		progressDialog.dismiss();
		// The route response is packed by createBundleWithResponse and becomes the arguments of
		// the new TrainRouteResultFragment.
		Bundle bundle = createBundleWithResponse(trainRouteString);
		TrainRouteResultFragment trainRouteResultFragment = new TrainRouteResultFragment();
		trainRouteResultFragment.setArguments(bundle);
		launchFragment(trainRouteResultFragment, TrainRouteResultFragment.class.getSimpleName());

	}
}

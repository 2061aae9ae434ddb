/*
 * Lists trains parsed from a response string and routes the user's pick into one of three flows
 * chosen by bundle flags: train route, fare, or seat availability. onCreateView reads the flags,
 * sets the action bar title, wires the list click listener, builds the presenter, and fills the
 * list or shows the info text when there is no list. The search view filters the adapter as the
 * user types. The route flow is asynchronous: a progress spinner stays up until the presenter
 * calls launchTrainRouteResultFragment. The fare and seat flows open their next fragment at once.
 */
package com.fensabex.railways.app.fragment;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.TrainListFragementPresenter;
import com.fensabex.railways.app.util.TrainsListAdapter;
import com.fensabex.railways.sdk.response.TrainsResponse;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import java.util.List;

public class TrainListFragment extends AbstractFragment implements TrainListFragementPresenter.TrainListInterface, SearchView.OnQueryTextListener {

	@InjectView(R.id.trainListViewId) ListView trainListView;
	/**
	 * This view may be null. instantiateUIElements touches it only when the presenter has no train
	 * list.
	 */
	@InjectView(R.id.infoTextViewId) @Optional TextView infoTextView;
	@InjectView(R.id.trainListSearViewId) SearchView trainListSearchView;

	TrainListFragementPresenter trainListFragementPresenter;
	private ProgressDialog progressSpinner;
	private TrainsListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.train_list_fragment, container,
				false);
		ButterKnife.inject(this, view);
		Bundle arguments = getArguments();
		String jsonResponse = getResponseFromBundle(arguments);
		boolean isRoute = isOfTypeRoute(arguments);
		boolean isFare = isOfTypeFare(arguments);
		setActionBarTitle(isRoute,isFare);
		createOnCLikckListenerForListView();
		createPresenter(jsonResponse, isRoute,isFare);
		instantiateUIElements();
		// Report this screen to analytics
		sendAppViewBuilder(getClass().getSimpleName());
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void createPresenter(String jsonResponse, boolean isRoute,boolean isFare) {
		if (trainListFragementPresenter == null) {
			trainListFragementPresenter = new TrainListFragementPresenter(jsonResponse, isRoute,isFare, this);
		}
	}

	/**
	 * The route flag is checked first, so when both flags are set the route title wins. The click
	 * handler checks its flows in the same order.
	 */
	private void setActionBarTitle(boolean isTrainRoute,boolean isFare) {
		if (isTrainRoute) {
			getActionBar().setTitle(R.string.train_route_label);
		} else if(isFare) {
			getActionBar().setTitle(R.string.fare_label);
		} else {
			getActionBar().setTitle(R.string.seat_availability_label);
		}
	}
	private ActionBar getActionBar() {
		return getActivity().getActionBar();
	}

	private void createOnCLikckListenerForListView() {
		// Text filtering is enabled here. The actual filtering is driven by the search view
		// through the adapter's filter.
		trainListView.setTextFilterEnabled(true);
		
		trainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						performHapticFeedback();
						hideKeyboard();
						dispatchLoclHits();
						
						// On every click the presenter's list is replaced with the adapter's
						// getOriginalCopyList result before the tapped train is handled.
						trainListFragementPresenter.setTrainList(adapter.getOriginalCopyList());
						// The train is read from the adapter view at the tapped position, so while
						// a filter is active the position refers to the filtered rows on screen.
						TrainsResponse.Train train = (TrainsResponse.Train) parent.getItemAtPosition(position);
						
						if (trainListFragementPresenter.isRequestRoute()) {
							// request is for train route
							// resultant fragment is the TranRoute Result fragment
							trainListFragementPresenter.storeTrainSelectionForRouteInPreferences(train);
							// The spinner is stored before the command starts so that
							// launchTrainRouteResultFragment can dismiss it.
							progressSpinner = showProgressSpinner();
							trainListFragementPresenter.initiateTrainRouteCommand(train, position);
						} else if(trainListFragementPresenter.isFare()){
							// request is for Fare
							// resultant fragment is the Fare Selection fragment
							trainListFragementPresenter.storeTrainSelectionForFareInPreferences(train);
							launchFareSelectionFragment(train);
						} else {
							// request is for seat availability
							// resultant fragment is the Seat Choice selection fragment
							trainListFragementPresenter.storeTrainSelectionInPreferences(train);
							launchSeatAvailabiltyChoiceFragment(train);
						}
					}
				});
	}
	private void launchFareSelectionFragment(TrainsResponse.Train train) {
		// The train is turned into a string by the presenter and wrapped in a bundle for the next
		// fragment to read back.
		String response = getTrainAsString(train);
		Bundle args = createBundleWithResponse(response);
		
		FareSelectionFragment fareSelectionFragment = new FareSelectionFragment();
		fareSelectionFragment.setArguments(args);
		
		launchFragment(fareSelectionFragment,FareSelectionFragment.class.getSimpleName());
	}

	private void launchSeatAvailabiltyChoiceFragment(TrainsResponse.Train train) {
		String response = getTrainAsString(train);
		Bundle args = createBundleWithResponse(response);
		
		// This fragment's onCreateView reads the string back with getResponseFromBundle and builds
		// its presenter from it.
		SeatAvailabiltySelectionFragement seatAvailabiltyChoiceFragment = new SeatAvailabiltySelectionFragement();
		seatAvailabiltyChoiceFragment.setArguments(args);
		
		launchFragment(seatAvailabiltyChoiceFragment,SeatAvailabiltySelectionFragement.class.getSimpleName());
	}
	@Override
	public void launchTrainRouteResultFragment(String runDays,String response) {
		// This assumes a route click has already set progressSpinner. It is dismissed before the
		// next fragment is launched.
		progressSpinner.dismiss();
		
		Bundle bundle = createBundleWithResponse(response);
		// The run days travel under RailConstants.RUN_DAYS next to the response string.
		bundle.putString(RailConstants.RUN_DAYS, runDays);
		
		TrainRouteResultFragment trainRouteResultFragment = new TrainRouteResultFragment();
		trainRouteResultFragment.setArguments(bundle);
		
		launchFragment(trainRouteResultFragment,TrainRouteResultFragment.class.getSimpleName());
	}

	/**
	 * Like the route callback, this needs a spinner shown earlier by a route click.
	 */
	public void hideProgressSpinner() {
		progressSpinner.dismiss();
	}

	private void instantiateUIElements() {
		List<TrainsResponse.Train> trainList = trainListFragementPresenter.getTrainList();
		// When the list is null no adapter is created, so adapter stays null and onQueryTextChange
		// skips filtering.
		if(trainList != null) {
		    adapter = new TrainsListAdapter(getActivity(),
					R.layout.trains_drop_down_item, trainList,false);
						
			trainListView.setAdapter(adapter);
		} else {
			infoTextView.setVisibility(View.VISIBLE);
		}
		
		createListenerForSearchView();
	}

	private void createListenerForSearchView() {
		trainListSearchView.setOnQueryTextListener(this);
	}
	
	private String getTrainAsString(TrainsResponse.Train train) {
		return trainListFragementPresenter.getTrainAsString(train);
	}
	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves handling of the submit action to the SearchView itself.
		return false;
	}
	
	@Override
	public boolean onQueryTextChange(String newText) {
       // Clearing the query drops focus and hides the keyboard. The empty text is still passed to
       // the filter below.
       if (TextUtils.isEmpty(newText)) {
    	    trainListSearchView.clearFocus();
    	    hideKeyBoard(trainListSearchView);
       }
       
       // No adapter exists when there was no train list to show
       if (adapter != null) {
           adapter.getFilter().filter(newText);
       }
		
		// Returning true reports the text change as handled.
		return true;
	}
}

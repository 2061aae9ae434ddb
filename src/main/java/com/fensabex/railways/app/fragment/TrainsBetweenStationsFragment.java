/*
 * Screen where the user picks a departure and an arrival station and searches the trains that run
 * between them. onCreateView inflates the layout, binds the views, creates the presenter and
 * attaches the item-click listeners. onResume then fills both auto-complete fields from the
 * presenter's station list, so the presenter must exist before onResume runs. Continue shows a
 * spinner and passes the station names and codes to the presenter. The
 * TrainsBetweenStationsInterface callbacks then open TrainListDetailFragment, show an error, or
 * close the spinner. The previous-search button lists earlier searches in a dialog and opens the
 * chosen one in the same way.
 */
package com.fensabex.railways.app.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.TrainsBetweenFragmentPresenter;
import com.fensabex.railways.app.util.TrainSearchAlertDialogAdapter;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import java.util.Arrays;
import java.util.List;

/**
 * Trains between two stations fragment
 * 
 */
public class TrainsBetweenStationsFragment extends AbstractFragment implements TrainsBetweenFragmentPresenter.TrainsBetweenStationsInterface {

    @InjectView(R.id.fromStationCodeAutoCompleteTextView)
    AutoCompleteTextView fromStationCodeTextView;

    @InjectView(R.id.toStationCodeAutoCompleteTextView)
    AutoCompleteTextView toStationCodeTextView;

    @InjectView(R.id.previousSearchLinearLayoutId)
    @Optional
    RelativeLayout previousSearchLinearLayout;

    /**
     * Set by onContinueCLicked and dismissed by hideProgressBar; it is null until the first search
     * starts.
     */
    private ProgressDialog progressDialog;
    /**
     * Built once by createPresenter and kept when the view is created again for the same fragment
     * instance, so presenter state survives view re-creation.
     */
    private TrainsBetweenFragmentPresenter trainsBetweenFragmentPresenter;

    @OnClick(R.id.previousSearchLinearLayoutId)
    public void onPreviousSearchButtonCLick() {
        performHapticFeedback();
        String[] previousSearch = trainsBetweenFragmentPresenter.getPreviousSearch();
        // A null or empty result only shows a toast and opens no dialog.
        if(previousSearch != null && previousSearch.length > 0) {
            AlertDialog.Builder builder = createAlertDialogBuilder(R.string.your_previous_search);
            TrainSearchAlertDialogAdapter alertDialogAdapter = new TrainSearchAlertDialogAdapter(getActivity(), R.layout.train_search_list_item, Arrays.asList(previousSearch));
            // A row click goes to onRouteSelection, which uses the clicked position as an index
            // into the presenter's train list.
            builder.setAdapter(alertDialogAdapter, onRouteSelection());
            builder.show();
        } else {
           showToast(R.string.no_previous_search);
        }
    }

    @OnClick(R.id.continueLinearLayoutId)
    public void onContinueCLicked() {
        performHapticFeedback();
        String fromStation = fromStationCodeTextView.getText().toString();
        String toStation = toStationCodeTextView.getText().toString();
        // Both fields must hold text before any request is made.
        if (isStationNameFieldsEmpty(fromStation, toStation)) {
            showToast(R.string.toast_select_station);
        } else {
            // Runs only after the empty-field check passes, so an incomplete form triggers no
            // request.
            dispatchLoclHits();
            // Kept in a field so that hideProgressBar can close it when the presenter reports
            // back.
            progressDialog = showProgressSpinner();
            String fromStationName = trainsBetweenFragmentPresenter.getStationName(fromStation);
            String toStationName = trainsBetweenFragmentPresenter.getStationName(toStation);
            // The raw field text is passed through the presenter twice: once for the name part and
            // once, through getStationCode, for the code part.
            trainsBetweenFragmentPresenter.initiateTrainsBetweenStationsCommand(fromStationName, toStationName, getStationCode(fromStation), getStationCode(toStation));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seat_availability_fragment, container, false);
        // Must run before createUIElements and onResume, because both dereference the bound text
        // views.
        ButterKnife.inject(this, view);
        getActivity().getActionBar().setTitle(R.string.trains_label);
        createPresenter();
        createUIElements();
        sendAppViewBuilder(getClass().getSimpleName());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adapters and listeners are set again on every resume, so returning to the screen
        // rebuilds the dropdowns from the presenter's current station list.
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
        if (trainsBetweenFragmentPresenter == null) {
            trainsBetweenFragmentPresenter = new TrainsBetweenFragmentPresenter(this);
        }
    }

    public void setAutoCompleteOnStations() {
        List<String> stationList = trainsBetweenFragmentPresenter.getStationsList();
        String[] stringArray = stationList.toArray(new String[stationList.size()]);
        ArrayAdapter<String> adapter = getDropDownAdapter(stringArray);
        fromStationCodeTextView.setAdapter(adapter);
        // Both fields share one adapter instance, so they always offer the same stations.
        toStationCodeTextView.setAdapter(adapter);
    }

    private void setItemClickLisenerOnFromStationEditText() {
        fromStationCodeTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setUpCancelDrawableAndTouchListener(fromStationCodeTextView);
            }
        });
    }

    private void setItemClickLisenerOnToStationEditText() {
        toStationCodeTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking the destination hides the keyboard; picking the origin only restores the
                // cancel drawable and leaves the keyboard open.
                hideKeyBoard(toStationCodeTextView);
                setUpCancelDrawableAndTouchListener(toStationCodeTextView);
            }
        });
    }

    private ArrayAdapter<String> getDropDownAdapter(String[] stringArray) {
        return new ArrayAdapter<String>(getActivity(), R.layout.drop_down_item, stringArray);
    }

    private String getStationCode(String stationName) {
        return trainsBetweenFragmentPresenter.getStationCode(stationName);
    }

    /**
     * Also called by onRouteSelection; trainsList is the string that TrainListDetailFragment
     * receives under RailConstants.BUNDLE_RESPONSE.
     */
    @Override
    public void setTrainsBetweenStations(final String trainsList) {
        Bundle bundle = new Bundle();
        bundle.putString(RailConstants.BUNDLE_RESPONSE, trainsList);
        TrainListDetailFragment fragment = new TrainListDetailFragment();
        fragment.setArguments(bundle);
        launchFragment(fragment, TrainListDetailFragment.class.getSimpleName());
    }

    @Override
    public void showError() {
        // Posted through runOnUiThread so the dialog is shown on the UI thread, whichever thread
        // calls showError.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog("We didnn't get any results from your selection");
            }
        });

    }

    @Override
    public void hideProgressBar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The check makes the call harmless when no search has started or the spinner is
                // already closed.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private DialogInterface.OnClickListener onRouteSelection() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                performHapticFeedback();
                // which is the clicked row of the dialog built from getPreviousSearch, so
                // getTrainList must hold matching entries in the same order; a shorter list throws
                // IndexOutOfBoundsException.
                String trainsList = trainsBetweenFragmentPresenter.getTrainList().get(which);
                setTrainsBetweenStations(trainsList);
            }
        };
    }
}

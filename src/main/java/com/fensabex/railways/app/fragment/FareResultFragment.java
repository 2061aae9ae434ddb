/*
 * Shows a fare result. It builds a FareResultFragmentPresenter from the response string in the
 * fragment arguments and fills the labels and the fare list from it. The seat-availability row is
 * hidden when the arguments say the screen was reached from seat availability; otherwise tapping
 * it opens a class-picker dialog. Picking a class stores coachClass, hands it to the presenter,
 * shows a spinner and starts the seat-availability command. The presenter interface callback
 * launchSeatAvailabilityFragment then closes the spinner and opens the next screen with that
 * coachClass. allClasses, read from the arguments, decides which class list both the dialog and
 * its click handler use.
 */
package com.fensabex.railways.app.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.FareResultFragmentPresenter;
import com.fensabex.railways.app.presenters.enums.Age;
import com.fensabex.railways.app.presenters.enums.Quota;
import com.fensabex.railways.app.presenters.enums.SetterType;
import com.fensabex.railways.app.util.FareListAdapter;
import com.fensabex.railways.app.util.TrainSearchAlertDialogAdapter;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import java.util.Arrays;

/**
 * Implements the presenter's interface because the presenter receives this fragment and reports
 * back through launchSeatAvailabilityFragment and hideProgressSpinner.
 */
public class FareResultFragment extends AbstractFragment implements FareResultFragmentPresenter.FareResultPresenterInterface
{

    /**
     * The injected fields are package-private so the view injector in this package can assign and
     * clear them. They are null until ButterKnife.inject runs in onCreateView.
     */
    @InjectView(R.id.trainNoTextViewId)
    TextView trainNoTextView;

    @InjectView(R.id.fromStationTextViewId)
    TextView fromStationTextView;

    @InjectView(R.id.toStationTextViewId)
    TextView toStationTextView;

    @InjectView(R.id.ageTextViewId)
    TextView ageTextView;

    @InjectView(R.id.quotaTextViewId)
    TextView quotaTextView;

    @InjectView(R.id.dateOfJourneyTextViewId)
    TextView dateOfJourneyTextView;

    @InjectView(R.id.fareListViewId)
    ListView fareListView;

    @InjectView(R.id.getSeatAvailabilityLinearLayoutId)
    RelativeLayout getSeatAvailabilityLinearLayout;

    /**
     * Class list taken from the arguments. When it is non-empty it replaces the presenter's
     * default class list, both for what the dialog shows and for how a tapped index is turned into
     * a code.
     */
    private String allClasses;

    /**
     * The last class code picked in the dialog, kept so the callback can pass it on with the
     * availability response.
     */
    private String coachClass;

    /**
     * Stays null until a class is picked; hideProgressSpinner checks for that.
     */
    private ProgressDialog progressDialog;

    private FareResultFragmentPresenter presenter;

    @OnClick(R.id.getSeatAvailabilityLinearLayoutId)
    public void onGetSeatAvailabilityClick()
    {
        performHapticFeedback();
        createClassDialog();
    }

    private void createClassDialog()
    {
        AlertDialog.Builder builder = createAlertDialogBuilder(R.string.class_header_label);

        // The default list is computed first and is overwritten only when allClasses has content.
        // The click listener has to make the same choice so that the index it receives points at
        // the same entry.
        String[] classCodeToDisplayOnDialog = presenter.getClassCodeToDisplayOnDialog();

        if (!TextUtils.isEmpty(allClasses))
        {
            classCodeToDisplayOnDialog = presenter.getClassCodeToDisplayOnDialog(allClasses);
        }

        TrainSearchAlertDialogAdapter adapter = new TrainSearchAlertDialogAdapter(getActivity(),
                        R.layout.train_search_list_item, Arrays.asList(classCodeToDisplayOnDialog));

        // The adapter gives the rows and their order; onClassItemClickListener turns the tapped
        // position back into a class code.
        builder.setAdapter(adapter, onClassItemClickListener());

        builder.show();
    }

    private DialogInterface.OnClickListener onClassItemClickListener()
    {
        return new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // This mirrors the branch in createClassDialog. With allClasses, the display
                // string at position which is mapped back to its code through getClassCode.
                // Without it, which indexes getClassFromResponse() directly, so that array has to
                // line up with the no-argument display list.
                if (!TextUtils.isEmpty(allClasses))
                {
                    coachClass = presenter.getClassCode(presenter.getClassCodeToDisplayOnDialog(allClasses)[which]);
                }
                else
                {
                    coachClass = presenter.getClassFromResponse()[which];
                }

                // The class is set on the presenter before the command starts so the request
                // carries it. The spinner is shown first so that the callback's
                // hideProgressSpinner finds a dialog to dismiss.
                presenter.setValuesForServiceRequest(coachClass, SetterType.COACH_CLASS);

                progressDialog = showProgressSpinner();

                presenter.initiateSeatAvailabilityCommand();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Order matters here. inject must run before manageAvailabilityButton and
        // instantiateUIElements, which touch the bound views. The presenter must exist before
        // instantiateUIElements reads from it.
        View view = inflater.inflate(R.layout.fare_result_fragment, container, false);
        ButterKnife.inject(this, view);
        getActivity().getActionBar().setTitle(R.string.fare_label);
        String fareResponse = getResponseFromBundle(getArguments());

        allClasses = getClassesFromBundle(getArguments());

        manageAvailabilityButton(getArguments());
        createPresenter(fareResponse);
        instantiateUIElements();
        sendAppViewBuilder(getClass().getSimpleName());
        return view;
    }

    private String getClassesFromBundle(Bundle arguments)
    {
        // Returns null when there are no arguments; TextUtils.isEmpty treats that null as empty,
        // so the default class list is used.
        return arguments != null ? arguments.getString(RailConstants.ALL_CLASSES) : null;
    }

    private void manageAvailabilityButton(Bundle arguments)
    {
        // Hiding with GONE rather than INVISIBLE also frees the row's space in the layout.
        if (isFromSeatAvailability(arguments))
        {
            getSeatAvailabilityLinearLayout.setVisibility(View.GONE);
        }
        else
        {
            getSeatAvailabilityLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    private void createPresenter(String fareResponse)
    {
        // Keeps an existing presenter if onCreateView runs again, so a rebuilt view is filled from
        // the first response.
        if (presenter == null)
        {
            presenter = new FareResultFragmentPresenter(fareResponse, this);
        }
    }

    private void instantiateUIElements()
    {
        setDateOfJourney();
        setTrainNumber();
        setAgeGroup();
        setFromStation();
        setToStation();
        setQuota();
        setFareList();
    }

    private void setFareList()
    {

        FareListAdapter adapter = new FareListAdapter(getActivity(), R.layout.fare_list_item, presenter.getFare());
        fareListView.setAdapter(adapter);
    }

    private void setQuota()
    {
        // Quota.valueOf needs the presenter's quota string to be an exact constant name, or it
        // throws IllegalArgumentException. setAgeGroup relies on Age.valueOf in the same way.
        quotaTextView.setText(Quota.valueOf(presenter.getQuota()).getStringTodisplayOnResult());
    }

    private void setAgeGroup()
    {
        ageTextView.setText(Age.valueOf(presenter.getAge()).getDisplayString());
    }

    private void setDateOfJourney()
    {
        dateOfJourneyTextView.setText(presenter.getDateOfTravel());
    }

    private void setToStation()
    {
        toStationTextView.setText(presenter.getToStation());
    }

    private void setFromStation()
    {
        fromStationTextView.setText(presenter.getFromStation());
    }

    private void setTrainNumber()
    {
        trainNoTextView.setText(presenter.getTrainNo());
    }

    @Override
    public void launchSeatAvailabilityFragment(String seatAvailabilityResponseString)
    {
        // The spinner is dismissed before navigating so it does not stay over the next fragment.
        hideProgressSpinner();
        launchSeatAvailabilityResultFragment(coachClass, seatAvailabilityResponseString);
    }

    @Override
    public void hideProgressSpinner()
    {
        // Does nothing when no class was ever picked (the field is still null) or when the dialog
        // is already closed.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

}

/*
 * Lets the user choose coach class, quota, age group and journey date for a train, then request
 * its fare. onCreateView binds the views, builds a FareSelectionFragmentPresenter from the train
 * string in the arguments, and fills the spinners and train labels from it. The date row opens a
 * DialogDatePicker whose onDateSet callback writes the chosen date into datePickerTextView. The
 * fare button reads the selections, checks class and then date, shows a spinner and asks the
 * presenter for the fare. The presenter answers with either launchFareResultFragmet or
 * showErrorMessage, and both close the spinner first.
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
import com.fensabex.railways.app.presenters.FareSelectionFragmentPresenter;
import com.fensabex.railways.app.presenters.enums.Month;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

/**
 * Acts as the date picker's OnDateSetListener and as the presenter's callback target.
 */
public class FareSelectionFragment extends AbstractFragment implements DatePickerDialog.OnDateSetListener, FareSelectionFragmentPresenter.FareSelectionPresenterInterface
{

    @InjectView(R.id.classSpinnerId)
    Spinner coachClassSpinner;

    @InjectView(R.id.quotaSpinnerId)
    Spinner quotaSpinner;

    @InjectView(R.id.ageSpinnerId)
    Spinner ageSpinner;

    @InjectView(R.id.trainNoTextViewId)
    TextView trainNoTextView;
    
    @InjectView(R.id.trainNameTextViewId)
    TextView trainNameTextView;
    
    @InjectView(R.id.fromStationTextViewId)
    TextView fromStationTextView;

    @InjectView(R.id.toStationTextViewId)
    TextView toStationTextView;

    @InjectView(R.id.runDaysTextViewId)
    TextView runDaysTextView;

    /**
     * This label is also the only place the chosen date is kept; initiateFareCommand reads its
     * text back as the journey date.
     */
    @InjectView(R.id.datePickerTextViewId)
    TextView datePickerTextView;

    private ProgressDialog progressDialog;

    private FareSelectionFragmentPresenter presenter;

    /**
     * Bound to the surrounding date row id, not to datePickerTextView itself.
     */
    @OnClick(R.id.dateOfJourneyLinearLayoutId)
    public void onDatePickerTextView()
    {
        performHapticFeedback();
        dispatchLoclHits();
        DialogDatePicker dialogDatePicker = new DialogDatePicker();
        // Registers this fragment as the callback so the picked date arrives in onDateSet.
        dialogDatePicker.setCallBacks(FareSelectionFragment.this);
        dialogDatePicker.show(getFragmentManager(), "Date Picker");
    }

    @OnClick(R.id.getFareLinearLayoutId)
    public void onGetFareLinearLayoutClick()
    {
        performHapticFeedback();
        initiateFareCommand();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fare_selection_fragment, container, false);
        ButterKnife.inject(this, view);

        getActivity().getActionBar().setTitle(R.string.fare_label);
        // The presenter is created before instantiateUIElements because every setter there reads
        // from it. ButterKnife.inject has already run, so the spinners and labels exist.
        String train = getResponseFromBundle(getArguments());
        createPresenter(train);
        instantiateUIElements();
        sendAppViewBuilder(getClass().getSimpleName());

        return view;
    }

    private void instantiateUIElements()
    {
        setCoachClasses();
        setRailQuotas();
        setAgeGroup();
        setTrainNumber();
        setTrainName();
        setFromStation();
        setToStation();
        setRunDays();
    }

    private void createPresenter(String train)
    {
        if (presenter == null)
        {
            presenter = new FareSelectionFragmentPresenter(train, this);
        }
    }

    private void initiateFareCommand()
    {
        // Class and quota pass through presenter.getFirstString, while the age group is sent as
        // the whole spinner text. The station codes come from the presenter, not from the
        // on-screen labels.
        String classCode = presenter.getFirstString(coachClassSpinner.getSelectedItem().toString());
        String fromStationCode = presenter.getFromStationCode();
        String toStationCode = presenter.getToStationCode();
        String quotaCode = presenter.getFirstString(quotaSpinner.getSelectedItem().toString());
        String dateOfJourney = datePickerTextView.getText().toString();

        String ageGroup = ageSpinner.getSelectedItem().toString();

        // Class is checked before date, so only the first failing check shows its toast and no
        // request is sent.
        if (isClassNotSelected(classCode))
        {
            showToast(R.string.toast_select_class);
        }
        else if (isDateOfJourneyIsNotSelected(dateOfJourney))
        {
            showToast(R.string.toast_select_journey_date);
        }
        else
        {
            dispatchLoclHits();
            // The spinner is stored before the request so hideProgressSpinner can dismiss it from
            // either presenter callback.
            progressDialog = showProgressSpinner();

            presenter.initiateFareRequest(classCode, fromStationCode, toStationCode, quotaCode, dateOfJourney,
                            ageGroup);
        }

    }

    private boolean isClassNotSelected(String classCode)
    {
        // The code counts as "no class chosen" when it equals R.string.class_check_string,
        // ignoring case.
        return classCode.equalsIgnoreCase(getString(R.string.class_check_string));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        // The text is day, month constant and year joined by hyphens. For example, dayOfMonth 5
        // with monthOfYear 0 starts with "5-" followed by Month.values()[0].
        dispatchLoclHits();
        // monthOfYear is zero-based, so it indexes Month.values() directly. The day has no zero
        // padding.
        String date = String.valueOf(dayOfMonth) + "-"
                        + Month.values()[monthOfYear] + "-"
                        + String.valueOf(year);
        datePickerTextView.setText(date);
    }

    private ArrayAdapter<String> getDropDownAdapter(String[] stringArray)
    {
        // Every spinner here shares the drop_down_item row layout.
        return new ArrayAdapter<String>(getActivity(), R.layout.drop_down_item, stringArray);
    }

    private void setCoachClasses()
    {
        String[] coachClasses = presenter.getCoachClass();
        ArrayAdapter<String> adapter = getDropDownAdapter(coachClasses);
        coachClassSpinner.setAdapter(adapter);
    }

    private void setRailQuotas()
    {
        String[] quotas = presenter.getRailQuotas();
        ArrayAdapter<String> adapter = getDropDownAdapter(quotas);
        quotaSpinner.setAdapter(adapter);
    }

    private void setAgeGroup()
    {
        String[] ageGroups = presenter.getAgeGroups();
        ArrayAdapter<String> adapter = getDropDownAdapter(ageGroups);
        ageSpinner.setAdapter(adapter);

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
        trainNoTextView.setText(presenter.getTrainNumber());
    }
    
    private void setTrainName()
    {
        trainNameTextView.setText(presenter.getTrainName());
    }

    private void setRunDays()
    {
        runDaysTextView.setText(presenter.getRunDays());
    }

    @Override
    public void dismissProgressSpinner()
    {
        // Public interface entry point; it just delegates to the private hideProgressSpinner.
        hideProgressSpinner();
    }

    private void hideProgressSpinner()
    {
        // Does nothing when no request was started or the dialog is already closed.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    @Override
    public void launchFareResultFragmet(String fareResponse)
    {
        // The bundle carries the fare response plus the presenter's class string under
        // ALL_CLASSES. FareResultFragment reads that entry as allClasses to build its class
        // dialog.
        hideProgressSpinner();
        Bundle bundle = createBundleWithResponse(fareResponse);
        bundle.putString(RailConstants.ALL_CLASSES, presenter.getClassesString());
        FareResultFragment fareResultFragment = new FareResultFragment();
        fareResultFragment.setArguments(bundle);
        launchFragment(fareResultFragment, FareResultFragment.class.getName());
    }

    @Override
    public void showErrorMessage(int errorMessage)
    {
        // The spinner is closed before the error dialog so the two are not shown together.
        hideProgressSpinner();
        showDialog(getString(errorMessage));
    }
}

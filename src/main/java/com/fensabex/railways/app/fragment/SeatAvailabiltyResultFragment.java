/*
 * Shows one train's seat availability from a response passed in the fragment arguments, and offers
 * a fare lookup and an SMS booking flow. onCreateView reads the response and coach class from the
 * arguments and builds a presenter with this fragment as its callback. The setters fill the header
 * texts and the seat list. Fare flow: an age group dialog starts a spinner and a presenter
 * command, and launchFareResultFragmet closes the spinner and opens the fare screen. Booking flow:
 * an information dialog, then a passenger table dialog, then an SMS intent built from the filled
 * rows.
 */
package com.fensabex.railways.app.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.SeatAvailabiltyResultFragmentPresenter;
import com.fensabex.railways.app.presenters.enums.Age;
import com.fensabex.railways.app.presenters.enums.CoachClass;
import com.fensabex.railways.app.presenters.enums.Quota;
import com.fensabex.railways.app.presenters.enums.Sex;
import com.fensabex.railways.app.util.SeatStatusAdapter;
import com.fensabex.railways.app.util.TrainSearchAlertDialogAdapter;
import com.fensabex.railways.sdk.response.SeatAvailabilityResponse;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeatAvailabiltyResultFragment extends AbstractFragment implements SeatAvailabiltyResultFragmentPresenter.ResultFragmentPresenterInterface {

    @InjectView(R.id.trainNoTextViewId)
    TextView trainNoTextView;
    @InjectView(R.id.fromStationTextViewId)
    TextView fromStationTextView;
    @InjectView(R.id.toStationTextViewId)
    TextView toStationTextView;
    @InjectView(R.id.classCodeTextViewId)
    TextView classCodeTextView;
    @InjectView(R.id.quotaCodeTextViewId)
    TextView quotaCodeTextView;
    @InjectView(R.id.seatAvailabiityListViewId)
    ListView seatAvailabilityListView;
    @InjectView(R.id.getFareLinearLayoutId)
    RelativeLayout getFareLinearLayout;
    @InjectView(R.id.bookTicketsLinearLayoutId)
    RelativeLayout bookTicketsLinearLayout;
    private SeatAvailabiltyResultFragmentPresenter seatAvailabiltyResultFragmentPresenter;
    private ProgressDialog progressDialog;
    /**
     * Holds the passenger details dialog so openSmsApplication can close it once the SMS app is
     * launched.
     */
    private AlertDialog bookicketAlertDialog;
    /**
     * Holds the information dialog that its OK button dismisses before the passenger dialog opens.
     */
    private AlertDialog bookTicketsAlertDialog;

    @OnClick(R.id.getFareLinearLayoutId)
    public void onGetFareCLick() {
        performHapticFeedback();
        dispatchLoclHits();
        AlertDialog.Builder alertDaaialog = createAlertDialogBuilder(R.string.age_group_selection_header);
        // The list order matters: the clicked position is later used as an index into
        // Age.values().
        TrainSearchAlertDialogAdapter arrayAdapter = new TrainSearchAlertDialogAdapter(getActivity(), R.layout.train_search_list_item, Arrays.asList(seatAvailabiltyResultFragmentPresenter.getAgeGroups()));
        alertDaaialog.setAdapter(arrayAdapter, OnAgeGroupItemClick());
        alertDaaialog.show();
    }

    @OnClick(R.id.bookTicketsLinearLayoutId)
    public void onBookTicketsClick() {
        performHapticFeedback();
        showAlertDialogToBookTicket();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.seat_availability_result_fragment, container, false);
        ButterKnife.inject(this, rootView);
        getActivity().getActionBar().setTitle(R.string.seat_availability_label);
        // Response and coach class are read before the presenter is built, since both go into its
        // constructor.
        String responseFromEndPoint = getResponseFromBundle(getArguments());
        String coachClassFromBundle = getCoachClassFromBundle(getArguments());
        // Shows or removes the fare button depending on shouldShowFareButton of the same
        // arguments.
        manageFareButtonVisibility(getArguments());
        seatAvailabiltyResultFragmentPresenter = new SeatAvailabiltyResultFragmentPresenter(coachClassFromBundle, responseFromEndPoint, this);
        sendAppViewBuilder(this.getClass().getSimpleName());
        return rootView;
    }

    private void manageFareButtonVisibility(Bundle bundle) {
        if (shouldShowFareButton(bundle)) {
            getFareLinearLayout.setVisibility(View.VISIBLE);
        } else {
            getFareLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTrainNumber(String trainNumber) {
        trainNoTextView.setText(trainNumber);
    }

    @Override
    public void setFromStation(String source) {
        fromStationTextView.setText(source);
    }

    @Override
    public void setToStation(String destination) {
        toStationTextView.setText(destination);
    }

    @Override
    public void setClassCode(String classCode) {
        String stringToDisplay = null;
        try {
             // A null or empty code is passed through unchanged; any other code is mapped by
             // CoachClass.toString, and an IllegalArgumentException from it shows DEFAULT_STRING.
             stringToDisplay = TextUtils.isEmpty(classCode)? classCode : CoachClass.toString(classCode);
        } catch (IllegalArgumentException e) {
            stringToDisplay = RailConstants.DEFAULT_STRING;
        }
        classCodeTextView.setText(stringToDisplay);
    }

    @Override
    public void setQuotaCode(String quotaCode) {
        try {
            // An empty code leaves the view's text unchanged. Quota.valueOf throws
            // IllegalArgumentException for a name outside the enum, which leads to DEFAULT_STRING.
            if(!TextUtils.isEmpty(quotaCode)) {
                String stringTodisplayOnResult = Quota.valueOf(quotaCode).getStringTodisplayOnResult();
                quotaCodeTextView.setText(stringTodisplayOnResult);
            }

        } catch (IllegalArgumentException e) {
            quotaCodeTextView.setText(RailConstants.DEFAULT_STRING);
        }
    }

    @Override
    public void setSeatStatusList(List<SeatAvailabilityResponse.Seats> seats) {
        // Each call replaces the list's adapter with a new one over the given seats.
        seatAvailabilityListView.setAdapter(new SeatStatusAdapter(getActivity(), R.layout.seat_availabilty_list_item, seats));
    }


    @Override
    public void hideProgressSpinner() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void launchFareResultFragmet(String repsonse) {
        // The spinner started by the age group click is closed before navigating, and the bundle
        // is marked with IS_FROM_SEAT_AVAILABILITY set to true.
        hideProgressSpinner();
        Bundle bundle = createBundleWithResponse(repsonse);
        bundle.putBoolean(RailConstants.IS_FROM_SEAT_AVAILABILITY,true);
        launchFareResultFragment(bundle);
    }


    private void showBookTicketsDialog() {
        dispatchLoclHits();
        // Inflated with no parent. The root is later cast to TableLayout, so the layout's root
        // must be one.
        View bookTicketsLayout = getActivity().getLayoutInflater().inflate(R.layout.book_tickets_dialog, null);
        LinearLayout addLinearLayout = (LinearLayout) bookTicketsLayout.findViewById(R.id.addPassengerLinearLayoutId);
        LinearLayout bookLinearLayout = (LinearLayout) bookTicketsLayout.findViewById(R.id.bookTicketsLinearLayoutId);
        setSexSpinnerOnDialog(bookTicketsLayout);
        // Both listeners capture this same inflated layout, so the add button grows the table that
        // the book button reads.
        setUpOnclickListenerForBookButton((TableLayout) bookTicketsLayout, bookLinearLayout);
        setUpOnclickListenerForAddButton(addLinearLayout, bookTicketsLayout);
        AlertDialog.Builder builder = createAlertDialogBuilder(R.string.book_tickets_enter_details_header_label);
        builder.setView(bookTicketsLayout);
        // builder.show returns the created dialog, which is kept for dismissal in
        // openSmsApplication.
        bookicketAlertDialog = builder.show();
    }

    private void showAlertDialogToBookTicket() {
        AlertDialog.Builder builder = showDialog(R.string.book_alert_doalog_title, R.layout.book_tickets_alert_dialog);
        builder.setNeutralButton(R.string.ok, onBookAlertDialogClick());
        bookTicketsAlertDialog = builder.create();
        bookTicketsAlertDialog.show();
    }

    private DialogInterface.OnClickListener onBookAlertDialogClick() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the information dialog first, then opens the passenger details dialog.
                bookTicketsAlertDialog.dismiss();
                showBookTicketsDialog();
            }
        };
    }

    private void setSexSpinnerOnDialog(View bookTicketsLayout) {
        Spinner sexSpinner = (Spinner) bookTicketsLayout.findViewById(R.id.sexSpinnerId);
        ArrayAdapter<String> spinnerArrayAdapter = getStringArrayAdapater();
        sexSpinner.setAdapter(spinnerArrayAdapter);
    }

    private ArrayAdapter<String> getStringArrayAdapater() {
        // A new adapter is built on each call, so every spinner gets its own instance.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, seatAvailabiltyResultFragmentPresenter.getSexGroup());
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return spinnerArrayAdapter;
    }

    private void setUpOnclickListenerForAddButton(LinearLayout addLinearLayout, final View bookDialogView) {
        addLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performHapticFeedback();
                dispatchLoclHits();
                final TableLayout mainLayout = (TableLayout) bookDialogView;
                // The row is inflated and its spinner filled even when the size check below
                // rejects it.
                TableRow tableRow = (TableRow) LayoutInflater.from(getActivity()).inflate(R.layout.table_row_book, null);
                Spinner sexSpiner = (Spinner) tableRow.findViewById(R.id.sexSpinnerId);
                sexSpiner.setAdapter(getStringArrayAdapater());

                if (mainLayout.getChildCount() < 8) {
                    // Inserting at getChildCount() - 1 keeps the last child at the bottom. The
                    // check caps the table at eight children, so when the count is seven the
                    // insert makes eight and further clicks add nothing.
                    mainLayout.addView(tableRow, mainLayout.getChildCount() - 1);

                }
                mainLayout.requestLayout();
            }
        });
    }

    private void setUpOnclickListenerForBookButton(final TableLayout mainLayout, final LinearLayout bookLinearLayout) {
        bookLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                performHapticFeedback();
                dispatchLoclHits();
                List<PassengerDetails> passengerDtetails = new ArrayList<PassengerDetails>();
                final int rows = mainLayout.getChildCount();

                // Stops at rows - 1, so the last child, which add inserts before, is never read as
                // a passenger row. Every earlier child must be a TableRow with the three ids.
                for (int i = 0; i < rows - 1; i++) {
                    TableRow tableRow = (TableRow) mainLayout.getChildAt(i);
                    String name = ((EditText) tableRow.findViewById(R.id.passengerNameTextViewId)).getText().toString();
                    String age = ((EditText) tableRow.findViewById(R.id.ageEditTextViewId)).getText().toString();
                    String sex = ((Spinner) tableRow.findViewById(R.id.sexSpinnerId)).getSelectedItem().toString();
                    PassengerDetails passengerDetails = new PassengerDetails(name, age, sex);
                    // Rows missing a name or an age are dropped. The selected sex is kept as the
                    // spinner item's text.
                    if (!TextUtils.isEmpty(passengerDetails.name) && !TextUtils.isEmpty(age)) {
                        passengerDtetails.add(passengerDetails);
                    }
                }
                openSmsApplication(passengerDtetails);
            }
        });

    }

    private void openSmsApplication(List<PassengerDetails> passengerDetails) {

        // With no complete row, the details dialog stays open and a toast is shown.
        if (!passengerDetails.isEmpty()) {
            bookicketAlertDialog.dismiss();
            String details = buildDetails(passengerDetails);
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            // ACTION_VIEW on an sms URI opens a messaging app addressed to the number in the URI,
            // prefilled through sms_body with the presenter's text around the details.
            sendIntent.setData(Uri.parse("sms:139"));
            sendIntent.putExtra("sms_body", seatAvailabiltyResultFragmentPresenter.getSmsText(details));
            getActivity().startActivity(sendIntent);
        } else {
            showToast(R.string.toast_empty_fields_book_dialog);
        }
    }

    private String buildDetails(List<PassengerDetails> passengerDetails) {
        // Starts with one space and appends "name age code " per passenger. For example, rows (A,
        // 30) and (B, 25) yield " A 30 x B 25 y ", where x and y are Sex.getSexCode of each row's
        // spinner text.
        String returnValue = " ";

        for (PassengerDetails details : passengerDetails) {
            if (!TextUtils.isEmpty(details.name) && !TextUtils.isEmpty(details.age)) {
                returnValue = returnValue + details.name + " " + details.age + " " + Sex.getSexCode(details.sex) + " ";
            }
        }
        return returnValue;
    }

    private DialogInterface.OnClickListener OnAgeGroupItemClick() {
        return new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int position) {
                progressDialog = showProgressSpinner();
                // The click position selects the Age constant by ordinal, and its enum name is
                // what the presenter receives.
                Age age = Age.values()[position];
                seatAvailabiltyResultFragmentPresenter.initiateFareCommand(age.name());
            }
        };
    }

    /**
     * Holds the raw texts of one table row. sex is the spinner's display text and becomes a code
     * only in buildDetails.
     */
    private class PassengerDetails {

        public String name;
        public String age;
        public String sex;

        private PassengerDetails(String name, String age, String sex) {
            this.name = name;
            this.age = age;
            this.sex = sex;
        }

    }
}

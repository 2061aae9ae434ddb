/*
 * Collects a ten-character PNR, sends it to the presenter, and opens a result fragment carrying
 * the raw response when the presenter reports back. The presenter is created in onCreateView with
 * this fragment as its callback interface. The click handlers show progressDialog and call
 * initiatePnrStatusRequest, and the presenter later calls launchPnrResultFragment or
 * dismissProgressDialog. Previous searches come from the presenter as a string array shown in a
 * dialog, and picking one reruns the request with that PNR. onResume sets the action-bar title
 * only once the presenter reports that the intro screen has been shown.
 */
package com.fensabex.railways.app.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fensabex.railways.R;
import com.fensabex.railways.app.main.PnrSettingsActivity;
import com.fensabex.railways.app.presenters.PnrStatusFragmentPresenter;
import com.fensabex.railways.app.util.TrainSearchAlertDialogAdapter;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import java.util.Arrays;

public class PnrStatusFragment extends AbstractFragment implements PnrStatusFragmentPresenter.PnrStatusInterface {

    @InjectView(R.id.pnrEditText)
    EditText pnrEditText;

    /**
     * Replaced on each request. hideProgressDialog checks it for null and visibility, but
     * dismissProgressDialog calls dismiss directly.
     */
    private ProgressDialog progressDialog;

    private PnrStatusFragmentPresenter pnrStatusFragmentPresenter;

    public PnrStatusFragment() {
    }

    @OnClick(R.id.pnrStatusLinearLayoutId)
    public void onGetPnrStatusClick() {
        performHapticFeedback();
        String pnr = pnrEditText.getText().toString();
        // Only an exact length of 10 is accepted, and the characters themselves are not checked
        // here. For example, "123456789" has 9 characters and falls through to handleUserInput.
        if (!TextUtils.isEmpty(pnr) && pnr.length() == 10) {
            pnrStatusFragmentPresenter.storePnrInPreferences(pnr);
            dispatchLoclHits();
            progressDialog = showProgressSpinner();
            pnrStatusFragmentPresenter.initiatePnrStatusRequest(pnr);
        } else {
            handleUserInput(pnr);
        }
    }

    @OnClick(R.id.previousSearchLinearLayoutId)
    public void onPreviousSearchButtonCLick() {
        performHapticFeedback();
        // The stored search is used only to decide whether a dialog is worth opening. The list
        // itself comes from getPnrList.
        String latestPnrSearch = pnrStatusFragmentPresenter.getPreviousSearch();
        hideKeyboard();
        if (!TextUtils.isEmpty(latestPnrSearch)) {
            launchPreviousPnrDialog();
        } else {
            showToast(R.string.no_previous_search);
        }
    }

    @OnClick(R.id.pnrSettingsLinearLayoutId)
    public void onSettingsClicked() {
        performHapticFeedback();
        startActivity(new Intent(getActivity(), PnrSettingsActivity.class));
    }

    private void launchPreviousPnrDialog() {
        final String[] pnrList = pnrStatusFragmentPresenter.getPnrList();
        AlertDialog.Builder builder = showDialog(R.string.previous_pnr_search);
        TrainSearchAlertDialogAdapter adapter =
                new TrainSearchAlertDialogAdapter(getActivity(), R.layout.train_search_list_item, Arrays.asList(pnrList));
        // The adapter wraps pnrList through Arrays.asList, so the dialog's index "which" addresses
        // the same entry in pnrList.
        builder.setAdapter(adapter, onPnrItemClicked(pnrList));
        builder.create().show();
    }

    private DialogInterface.OnClickListener onPnrItemClicked(final String[] pnrList) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Show progress dialog
                progressDialog = showProgressSpinner();
                String pnr = pnrList[which];
                // The chosen PNR is copied into the edit text so the field matches the request.
                // Unlike onGetPnrStatusClick, this path does not call storePnrInPreferences.
                pnrEditText.setText(pnr);
                pnrStatusFragmentPresenter.initiatePnrStatusRequest(pnr);
            }
        };
    }

    /**
     * Reacts only to empty or shorter input. For example, "" shows toast_valid_pnr and "12345"
     * shows toast_pnr_less_than_ten. Input longer than 10 shows no toast.
     */
    private void handleUserInput(String pnr) {
        if (pnr.length() == 0) {
            showToast(R.string.toast_valid_pnr);
        } else if (pnr.length() < 10) {
            showToast(R.string.toast_pnr_less_than_ten);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pnr_status_fragment, container, false);
        ButterKnife.inject(this, view);
        // The 10 passed here matches the PNR length required in onGetPnrStatusClick.
        setTextChangedListenerToHideKeyBoard(pnrEditText, 10);
        // Must exist before any click handler or onResume runs, since all of them call the
        // presenter.
        pnrStatusFragmentPresenter = new PnrStatusFragmentPresenter(this);
        sendAppViewBuilder(this.getClass().getSimpleName());
        // Without this call, Android never invokes onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpUI();
    }

    @Override
    public void onPause() {
      super.onPause();
    }

    private void setUpUI() {
        if (pnrStatusFragmentPresenter.introScreenShown()) {
            getActivity().getActionBar().setTitle(R.string.pnr_status_label);
        }
    }

    @Override
    public void launchPnrResultFragment(String pnrResponse) {
        PnrStatusResultFragment pnrStatusResultFragment = new PnrStatusResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RailConstants.BUNDLE_RESPONSE, pnrResponse);
        pnrStatusResultFragment.setArguments(bundle);
        launchFragment(pnrStatusResultFragment, this.getClass().getSimpleName());
        // The dialog is closed after the new fragment is launched. The null and isShowing check
        // tolerates callbacks that arrive when no dialog is open.
        hideProgressDialog();
    }

    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first removes items added earlier by other components, so only the
        // pnr_action_bar entries appear.
        menu.clear();
        menuInflater.inflate(R.menu.pnr_action_bar, menu);
    }

}

/*
 * Shows one train's live running status, taken from a response string passed in the fragment's
 * arguments. onCreateView binds the views, has the presenter parse the string into a
 * LiveStatusResponse, and extracts its LiveStatusResult. Only then does it fill the views. Each
 * setter copies one result field into its view and leaves the layout's default text when the field
 * is null or empty. The current-status box also gets a red or green border based on the
 * presenter's delay checks. The status row is hidden when its message mentions the NTES app.
 */
package com.fensabex.railways.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.LiveStatusResultFragmentPresenter;
import com.fensabex.railways.sdk.response.LiveStatusResponse;

public class LiveStatusResultFragment extends AbstractFragment {

    @InjectView(R.id.trainNoTextViewId)
    TextView trainNoTextView;

    @InjectView(R.id.trainNameTextViewId)
    TextView trainNameTextView;

    @InjectView(R.id.fromStationTextViewId)
    TextView fromStationTextView;

    @InjectView(R.id.toStationTextViewId)
    TextView toStationTextView;

    @InjectView(R.id.statusTextViewId)
    TextView statusTextView;

    @InjectView(R.id.currentStatusLinearLayoutId)
    LinearLayout currentStatusLinearLayout;

    @InjectView(R.id.currentStatusTextViewId)
    TextView currentStatusTextView;

    @InjectView(R.id.distanceToGoTextViewId)
    TextView distanceToGoTextView;

    @InjectView(R.id.statusLinearLayoutId)
    LinearLayout statusLinearLayout;

    /**
     * Created in onCreateView and used again by setCurrentStatus and showBorder. Those methods
     * therefore only work after onCreateView has run.
     */
    private LiveStatusResultFragmentPresenter liveStatusResultFragmentPresenter;

    /**
     * Set once per onCreateView from the parsed response. Every setter reads it without a null
     * check.
     */
    private LiveStatusResponse.LiveStatusResult liveStatusResponseResult;

    public LiveStatusResultFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_status_result_fragment, container, false);
        ButterKnife.inject(this, view);
        getActivity().getActionBar().setTitle(R.string.live_status_label);
        String liveStatusResponseFromBundle = getResponseFromBundle(getArguments());
        liveStatusResultFragmentPresenter = new LiveStatusResultFragmentPresenter();
        LiveStatusResponse response =
                liveStatusResultFragmentPresenter.getLiveStatusResponse(liveStatusResponseFromBundle);
        // The result must be assigned before instantiateUIElements runs, because every setter
        // dereferences it.
        liveStatusResponseResult = liveStatusResultFragmentPresenter.getLiveStatusResult(response);
        // Runs after ButterKnife.inject and after the result is stored, since the setters need
        // both the bound views and the data.
        instantiateUIElements();
        sendAppViewBuilder(this.getClass().getSimpleName());
        return view;
    }

    private void instantiateUIElements() {
        setTrainNumber();
        setTrainName();
        setFromStation();
        setToStation();
        setCurrentStatus();
        setStatus();
        setDistanceToGo();
    }

    private void setDistanceToGo() {
        String disttogo = liveStatusResponseResult.disttogo;
        if (!TextUtils.isEmpty(disttogo)) {
            distanceToGoTextView.setText(disttogo);
        }
    }

    private void setTrainNumber() {
        String trainno = liveStatusResponseResult.trainno;
        if (!TextUtils.isEmpty(trainno)) {
            trainNoTextView.setText(trainno);
        }
    }

    private void setTrainName() {
        String name = liveStatusResponseResult.name;
        if (!TextUtils.isEmpty(name)) {
            trainNameTextView.setText(name);
        }
    }

    private void setFromStation() {
        String fromname = liveStatusResponseResult.fromname;
        if (!TextUtils.isEmpty(fromname)) {
            fromStationTextView.setText(fromname);
        }
    }


    private void setToStation() {
        String destname = liveStatusResponseResult.destname;
        if (!TextUtils.isEmpty(destname)) {
            toStationTextView.setText(destname);
        }
    }

    /**
     * The text is shown whenever delayrun is non-empty. The border changes only when one of the
     * presenter checks matches. If neither matches, the box keeps the background set in the
     * layout.
     */
    private void setCurrentStatus() {
        String delayrun = liveStatusResponseResult.delayrun;
        if (!TextUtils.isEmpty(delayrun)) {
            // isDelayed is tested first, so a value that satisfies both checks gets the red
            // border.
            if (liveStatusResultFragmentPresenter.isDelayed(delayrun)) {
                showBorder(R.drawable.border_red);
            } else if (liveStatusResultFragmentPresenter.isOnTime(delayrun)) {
                showBorder(R.drawable.border_green);
            }
            currentStatusTextView.setText(delayrun);
        }
    }


    /**
     * The status row is either removed from the layout with GONE or filled from statusmsg. If the
     * message is empty, the row stays visible with its default text.
     */
    private void setStatus() {
        if (statusMessageHasCertainMessage()) {
            statusLinearLayout.setVisibility(View.GONE);
        } else {
            String statusmsg = liveStatusResponseResult.statusmsg;
            if (!TextUtils.isEmpty(statusmsg)) {
                statusTextView.setText(statusmsg);
            }
        }
    }

    /**
     * Returns true only for a non-null message containing the exact, case-sensitive substring
     * "NTES app". For example, "Use NTES app for details" hides the row, but "ntes App" does not.
     */
    private boolean statusMessageHasCertainMessage() {
        String statusmsg = liveStatusResponseResult.statusmsg;
        return statusmsg != null && statusmsg.contains("NTES app");
    }

    /**
     * View.setBackground exists only from API 16 (Jelly Bean), so older devices use the deprecated
     * setBackgroundDrawable. Both paths load the same drawable resource id.
     */
    public void showBorder(int id) {
        boolean belowJellyBean = liveStatusResultFragmentPresenter.isSDKBelwoJellYBean();
        if (belowJellyBean) {
            currentStatusLinearLayout.setBackgroundDrawable(getResources().getDrawable(id));
        } else {
            currentStatusLinearLayout.setBackground(getResources().getDrawable(id));
        }
    }


}

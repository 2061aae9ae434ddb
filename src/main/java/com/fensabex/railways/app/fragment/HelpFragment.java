/*
 * Help and app-info screen. Each of its six click handlers gives haptic feedback first and then
 * calls one inherited action: send an SMS, open the Facebook page, open the store page, share, or
 * show the what's new dialog. onCreateView binds the views, sets the title, writes a heading that
 * includes the version, and registers for the options menu, which onCreateOptionsMenu then
 * empties.
 */
package com.fensabex.railways.app.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fensabex.railways.R;

public class HelpFragment extends AbstractFragment {

    /*
     * Text View
     */
    @InjectView(R.id.whatsNewHeadingTextViewId)
    TextView whatsNewHeadingTextView;

    /*
     * Initialize Button Bindings
     */
    @OnClick(R.id.smsLinearLayoutId)
    public void onSMSClicked() {
        performHapticFeedback();
        sendSms();
    }

    @OnClick(R.id.facebookLikeLinearLayoutId)
    public void onFaceBookLikeButtonClick() {
        performHapticFeedback();
        openFaceBookPage();
    }

    @OnClick(R.id.rateAppLinearLayoutId)
    public void onRateAppButtonClick() {
        performHapticFeedback();
        openGooglePlay();
    }

    @OnClick(R.id.facebookLinearLayoutId)
    public void onFaceBookButtonClicked() {
        performHapticFeedback();
        shareViaFaceBook();
    }

    @OnClick(R.id.emailLinearLayoutId)
    public void onEmailButtonClicked() {
        performHapticFeedback();
        shareViaEmail();
    }


    @OnClick(R.id.whatsNewLinearLayoutId)
    public void onWhatsNewButtonClick() {
        performHapticFeedback();
        showWhatIsNewDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.help_fragment, container, false);
        // Binding has to come before instantiateUIElements, which writes to
        // whatsNewHeadingTextView.
        ButterKnife.inject(this, view);
        setUpActionBar();
        instantiateUIElements();
        setHasOptionsMenu(true);
        sendAppViewBuilder(getClass().getSimpleName());
        return view;
    }

    private void setUpActionBar() {
        getActivity().getActionBar().setTitle(R.string.app_info_label);
    }

    private void instantiateUIElements() {
        try {
            // The version name is formatted into the info_about_app string; if looking it up
            // throws NameNotFoundException, the heading falls back to the plain app info label.
            whatsNewHeadingTextView.setText(getString(R.string.info_about_app, getVersionName()));
        } catch (PackageManager.NameNotFoundException e) {
            whatsNewHeadingTextView.setText(getString(R.string.app_info_label));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // setHasOptionsMenu(true) makes the framework call this method, and clearing the menu
        // removes whatever items it already holds, so this screen shows none.
        menu.clear();
    }
}

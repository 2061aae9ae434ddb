/*
 * Feedback screen that collects an email subject and body and passes them to an email app.
 * onCreateView inflates the layout, sets the action bar title, binds the fields through
 * ButterKnife, records a screen view and wires the body field's editor action. The send button and
 * the send editor action both lead to sendEmail, which checks both fields before it builds a send
 * intent. onResume drops any focus and hides the keyboard, so the screen opens without the soft
 * keyboard.
 */
package com.fensabex.railways.app.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fensabex.railways.R;

public class FeedbackFragment extends AbstractFragment {

    /*
     * EditTexts
     */
    @InjectView(R.id.emailSubjectTextViewId)
    EditText emailSubjectTextView;

    @InjectView(R.id.emailbodyTextViewId)
    EditText emailbodyTextView;


    /*
      * Initialize Button Bindings
      */
    @OnClick(R.id.sendEmailLinearLayoutId)
    public void onSendButtonCLicked() {
        sendEmail();
    }


    /**
     * The subject is checked before the body, so when both are empty only the subject toast
     * appears; the intent is built only when both fields have text.
     */
    private void sendEmail() {
        performHapticFeedback();
        if (isEditTextEmpty(emailSubjectTextView)) {
            showToast(R.string.toast_enter_email_subject);
        } else if (isEditTextEmpty(emailbodyTextView)) {
            showToast(R.string.toast_enter_email_body);
        } else {
            dispatchLoclHits();
            Intent i = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type limits the chooser to apps that take email messages, and
            // EXTRA_EMAIL takes an array even for a single recipient.
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.feedback_email_address)});
            i.putExtra(Intent.EXTRA_SUBJECT, emailSubjectTextView.getText().toString());
            i.putExtra(Intent.EXTRA_TEXT, emailbodyTextView.getText().toString());
            try {
                // If no activity can handle the chooser, startActivity throws
                // ActivityNotFoundException, and that is turned into a toast instead of a crash.
                startActivity(Intent.createChooser(i, "Send email..."));
            } catch (ActivityNotFoundException ex) {
                showToast(R.string.toast_no_email_client);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feedback_fragment, container, false);
        setUpActionBar();
        ButterKnife.inject(this, view);
        sendAppViewBuilder(getClass().getName());
        // This has to come after ButterKnife.inject, because it dereferences emailbodyTextView,
        // which stays null until binding.
        setUpEditorAction();
        return view;
    }

    /**
     * onResume Call back of Fragment Life cycle
     */
    @Override
    public void onResume() {
        super.onResume();
        // getCurrentFocus returns null when no view holds focus, which is why the check is here.
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null) {
            focusedView.clearFocus();
        }
        hideKeyboard();
    }


    private void setUpEditorAction() {
        emailbodyTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the action_send id triggers sending; for any other action it returns false,
                // so the default editor handling still runs.
                if (actionId == R.id.action_send) {
                    sendEmail();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void setUpActionBar() {
        getActivity().getActionBar().setTitle(R.string.feedback_label);
    }

}

/*
 * Binds the views of a FeedbackFragment layout to the fragment. inject finds the subject and body
 * EditTexts by resource id and stores them in the fragment's fields, then gives the send layout a
 * click listener that calls onSendButtonCLicked. reset clears the two fields again.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fensabex.railways.R;

public class FeedbackFragment$$ViewInjector {
  /**
   * The views are looked up in a fixed order, and the first missing id throws
   * IllegalStateException, so the views after it stay unbound; target is final because the
   * anonymous listener captures it.
   */
  public static void inject(ButterKnife.Finder finder, final FeedbackFragment target, Object source) {
      View view;
    view = finder.findById(source, R.id.emailSubjectTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361918' for field 'emailSubjectTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emailSubjectTextView = (EditText) view;
    view = finder.findById(source, R.id.emailbodyTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361919' for field 'emailbodyTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emailbodyTextView = (EditText) view;
    view = finder.findById(source, R.id.sendEmailLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361921' for method 'onSendButtonCLicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onSendButtonCLicked();
      }
    });
  }

  /**
   * Only the two field references are cleared; the click listener set in inject stays on the send
   * view.
   */
  public static void reset(FeedbackFragment target) {
    target.emailSubjectTextView = null;
    target.emailbodyTextView = null;
  }
}

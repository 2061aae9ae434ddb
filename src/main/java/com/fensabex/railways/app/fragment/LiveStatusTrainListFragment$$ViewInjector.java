/*
 * Binds the train list fragment's three view fields and wires two click targets to the fragment's
 * handler methods. trainListView and datePickerTextView are required and throw
 * IllegalStateException when absent. infoTextView is assigned without a check and may stay null.
 * The date-of-journey and continue layouts are looked up only to attach listeners.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensabex.railways.R;

public class LiveStatusTrainListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fensabex.railways.app.fragment.LiveStatusTrainListFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.trainListViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361916' for field 'trainListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trainListView = (ListView) view;
    // There is no null check here, matching the field's @Optional annotation. A layout without
    // this id leaves infoTextView null.
    view = finder.findById(source, R.id.infoTextViewId);
    target.infoTextView = (TextView) view;
    view = finder.findById(source, R.id.datePickerTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361915' for field 'datePickerTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.datePickerTextView = (TextView) view;
    view = finder.findById(source, R.id.dateOfJourneyLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361913' for method 'onDatePickerTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The anonymous listener captures the final target, so a click forwards to
    // onDatePickerTextView on that fragment instance.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onDatePickerTextView();
        }
      });
    view = finder.findById(source, R.id.continueLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361917' for method 'onContinueClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onContinueClicked();
        }
      });
  }

  /**
   * Clears only the three fields. The two click listeners remain on the views, still pointing at
   * the fragment.
   */
  public static void reset(com.fensabex.railways.app.fragment.LiveStatusTrainListFragment target) {
    target.trainListView = null;
    target.infoTextView = null;
    target.datePickerTextView = null;
  }
}

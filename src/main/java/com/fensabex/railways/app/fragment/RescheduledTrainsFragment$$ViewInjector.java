/*
 * Binds a RescheduledTrainsFragment's list, the layout around it and the day radio group into the
 * target's fields. It also makes one more view call target.getTrainsButtonClick() when clicked.
 * Each lookup that returns null aborts with an IllegalStateException naming the field or method it
 * was for.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class RescheduledTrainsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fensabex.railways.app.fragment.RescheduledTrainsFragment target, Object source) {
    View view;
    view = finder.findById(source, 2131361977);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361977' for field 'rescheduledTrainsListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rescheduledTrainsListView = (android.widget.ListView) view;
    view = finder.findById(source, 2131361976);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361976' for field 'rescheduledTrainsListLinearLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rescheduledTrainsListLinearLayout = (android.widget.LinearLayout) view;
    view = finder.findById(source, 2131361870);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361870' for field 'dayRadioGroup' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dayRadioGroup = (android.widget.RadioGroup) view;
    view = finder.findById(source, 2131361874);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361874' for method 'getTrainsButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The anonymous listener captures target, which is why that parameter is final, and it ignores
    // the clicked view p0.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.getTrainsButtonClick();
        }
      });
  }

  /**
   * Nulls the three fields only. The click listener set in inject stays on its view and still
   * calls target if that view is clicked.
   */
  public static void reset(com.fensabex.railways.app.fragment.RescheduledTrainsFragment target) {
    target.rescheduledTrainsListView = null;
    target.rescheduledTrainsListLinearLayout = null;
    target.dayRadioGroup = null;
  }
}

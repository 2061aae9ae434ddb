/*
 * Binds the seat availability fragment's views from an inflated layout. inject looks up each
 * required view by resource id through the given finder, casts it and stores it in the fragment's
 * package-visible field, and throws IllegalStateException as soon as one is absent. Two further
 * layouts get no field, only click listeners that forward to the fragment's handler methods. reset
 * nulls the eight view fields. inject must run after the layout is inflated and before any of
 * those fields is read.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensabex.railways.R;

public class SeatAvailabiltySelectionFragement$$ViewInjector {
  /**
   * Lookups run in a fixed order, so a missing view aborts the rest while the fields assigned
   * before it keep their values.
   */
  public static void inject(ButterKnife.Finder finder, final SeatAvailabiltySelectionFragement target, Object source) {
    View view;
    view = finder.findById(source, R.id.classSpinnerId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361911' for field 'coachClassSpinner' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast trusts the layout, so an element with this id but a different widget type throws
    // ClassCastException here.
    target.coachClassSpinner = (Spinner) view;
    view = finder.findById(source, R.id.quotaSpinnerId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361912' for field 'quotaSpinner' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.quotaSpinner = (Spinner) view;
    view = finder.findById(source, R.id.trainNoTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361892' for field 'trainNoTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trainNoTextView = (TextView) view;
    view = finder.findById(source, R.id.trainNameTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361883' for field 'trainNameTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trainNameTextView = (TextView) view;
    view = finder.findById(source, R.id.fromStationTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361894' for field 'fromStationTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fromStationTextView = (TextView) view;
    view = finder.findById(source, R.id.toStationTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361896' for field 'toStationTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toStationTextView = (TextView) view;
    view = finder.findById(source, R.id.runDaysTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361910' for field 'runDaysTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.runDaysTextView = (TextView) view;
    view = finder.findById(source, R.id.datePickerTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361915' for field 'datePickerTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.datePickerTextView = (TextView) view;
    // The date row is not kept in a field. Only its listener is set, which is why reset has
    // nothing to clear for it.
    view = finder.findById(source, R.id.dateOfJourneyLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361913' for method 'onDatePickerTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener captures the final target, so taps still reach the fragment's method even after
    // reset has cleared its fields.
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onDatePickerTextView();
        }
      });
    // As with the date row, this layout only receives a listener that calls the fragment's
    // availability handler.
    view = finder.findById(source, R.id.seatAvailabiltyLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361991' for method 'onSeatAvailabiltyLinearLayoutClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onSeatAvailabiltyLinearLayoutClick();
        }
      });
  }

  /**
   * Only the stored widget fields are cleared. The two click listeners stay attached to their
   * views.
   */
  public static void reset(SeatAvailabiltySelectionFragement target) {
    target.coachClassSpinner = null;
    target.quotaSpinner = null;
    target.trainNoTextView = null;
    target.trainNameTextView = null;
    target.fromStationTextView = null;
    target.toStationTextView = null;
    target.runDaysTextView = null;
    target.datePickerTextView = null;
  }
}

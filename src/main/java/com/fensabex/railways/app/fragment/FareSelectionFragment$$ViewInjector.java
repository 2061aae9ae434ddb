/*
 * Binds the views of a FareSelectionFragment layout to its fields and wires two click handlers.
 * inject fills nine fields (three spinners and six text views) and throws IllegalStateException on
 * the first id it cannot find. It then finds two more views that are not stored in any field and
 * sets click listeners on them, which forward to onDatePickerTextView and
 * onGetFareLinearLayoutClick. reset clears the nine fields and leaves the listeners in place.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class FareSelectionFragment$$ViewInjector {
  /**
   * Lookups run in a fixed order against source, and each one overwrites the shared view local. A
   * failure partway leaves the fields already assigned set on target.
   */
  public static void inject(ButterKnife.Finder finder, final com.fensabex.railways.app.fragment.FareSelectionFragment target, Object source) {
    View view;
    view = finder.findById(source, 2131361911);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361911' for field 'coachClassSpinner' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.coachClassSpinner = (android.widget.Spinner) view;
    view = finder.findById(source, 2131361912);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361912' for field 'quotaSpinner' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.quotaSpinner = (android.widget.Spinner) view;
    view = finder.findById(source, 2131361914);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361914' for field 'ageSpinner' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ageSpinner = (android.widget.Spinner) view;
    view = finder.findById(source, 2131361892);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361892' for field 'trainNoTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trainNoTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361883);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361883' for field 'trainNameTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trainNameTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361894);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361894' for field 'fromStationTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fromStationTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361896);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361896' for field 'toStationTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toStationTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361910);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361910' for field 'runDaysTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.runDaysTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361915);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361915' for field 'datePickerTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.datePickerTextView = (android.widget.TextView) view;
    // This id is used only for a click handler, so the error message names just the method and
    // nothing is stored on target.
    view = finder.findById(source, 2131361913);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361913' for method 'onDatePickerTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The clicked view p0 is ignored; the listener holds the final target and calls its method
    // directly.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onDatePickerTextView();
        }
      });
    // Same pattern as the date row: the fare button view is looked up only to attach its click
    // listener.
    view = finder.findById(source, 2131361875);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361875' for method 'onGetFareLinearLayoutClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener forwards every click to target.onGetFareLinearLayoutClick, which validates
    // input and starts the fare request.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onGetFareLinearLayoutClick();
        }
      });
  }

  /**
   * Only the nine fields are nulled; the two click-only views were never kept, so there is nothing
   * else to clear.
   */
  public static void reset(com.fensabex.railways.app.fragment.FareSelectionFragment target) {
    target.coachClassSpinner = null;
    target.quotaSpinner = null;
    target.ageSpinner = null;
    target.trainNoTextView = null;
    target.trainNameTextView = null;
    target.fromStationTextView = null;
    target.toStationTextView = null;
    target.runDaysTextView = null;
    target.datePickerTextView = null;
  }
}

/*
 * Binds the views of a FareResultFragment layout to that fragment's fields, wires one click
 * handler, and can clear those fields again. inject looks up each id through the ButterKnife
 * finder on the given source. It throws IllegalStateException as soon as one id is missing, and
 * otherwise casts the view to the field's widget type. reset nulls the same eight fields so the
 * fragment lets go of those views.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class FareResultFragment$$ViewInjector {
  /**
   * Fields are assigned one at a time in this order, so if a later lookup throws, the earlier
   * fields stay set on target. target is final so the anonymous click listener below can capture
   * it.
   */
  public static void inject(ButterKnife.Finder finder, final com.fensabex.railways.app.fragment.FareResultFragment target, Object source) {
    // One local is reused for every lookup; each block overwrites it before use.
    View view;
    view = finder.findById(source, 2131361892);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361892' for field 'trainNoTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trainNoTextView = (android.widget.TextView) view;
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
    view = finder.findById(source, 2131361898);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361898' for field 'ageTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ageTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361900);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361900' for field 'quotaTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.quotaTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361902);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361902' for field 'dateOfJourneyTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dateOfJourneyTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361907);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361907' for field 'fareListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fareListView = (android.widget.ListView) view;
    // This id feeds both a field and a click handler, so the error message names both, and the
    // same view object is stored and then given the listener.
    view = finder.findById(source, 2131361903);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361903' for field 'getSeatAvailabilityLinearLayout' and method 'onGetSeatAvailabilityClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.getSeatAvailabilityLinearLayout = (android.widget.RelativeLayout) view;
    // The listener ignores the clicked view p0 and always forwards to
    // target.onGetSeatAvailabilityClick.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onGetSeatAvailabilityClick();
        }
      });
  }

  /**
   * Clears only the eight fields that inject set; the listener placed on the seat-availability
   * layout is not removed here.
   */
  public static void reset(com.fensabex.railways.app.fragment.FareResultFragment target) {
    target.trainNoTextView = null;
    target.fromStationTextView = null;
    target.toStationTextView = null;
    target.ageTextView = null;
    target.quotaTextView = null;
    target.dateOfJourneyTextView = null;
    target.fareListView = null;
    target.getSeatAvailabilityLinearLayout = null;
  }
}

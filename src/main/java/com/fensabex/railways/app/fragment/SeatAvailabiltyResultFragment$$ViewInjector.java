/*
 * Binds the seat availability result fragment's five text views, its list and two layouts. Each is
 * looked up in order and an exception is thrown when one is absent. The fare and booking layouts
 * are both stored in fields and given click listeners, so one lookup serves the field and the
 * handler. reset clears all eight references.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensabex.railways.R;

public class SeatAvailabiltyResultFragment$$ViewInjector {
  /**
   * Each missing view throws an IllegalStateException naming the field, and for the last two also
   * the method. Lookups stop at the first missing one.
   */
  public static void inject(ButterKnife.Finder finder, final SeatAvailabiltyResultFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.trainNoTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361892' for field 'trainNoTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The casts throw ClassCastException if the layout declares a different widget type under
    // these ids.
    target.trainNoTextView = (TextView) view;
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
    view = finder.findById(source, R.id.classCodeTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361889' for field 'classCodeTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.classCodeTextView = (TextView) view;
    view = finder.findById(source, R.id.quotaCodeTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361987' for field 'quotaCodeTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.quotaCodeTextView = (TextView) view;
    view = finder.findById(source, R.id.seatAvailabiityListViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361990' for field 'seatAvailabilityListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.seatAvailabilityListView = (ListView) view;
    view = finder.findById(source, R.id.getFareLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361875' for field 'getFareLinearLayout' and method 'onGetFareCLick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Stored as RelativeLayout and reused for the click listener below, so the layout must use
    // that type for this id.
    target.getFareLinearLayout = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The listener discards the clicked view and calls the handler with no arguments.
          target.onGetFareCLick();
        }
      });
    view = finder.findById(source, R.id.bookTicketsLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361869' for field 'bookTicketsLinearLayout' and method 'onBookTicketsClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Same pattern as the fare layout: the field is assigned first, then the booking handler is
    // wired to the same view.
    target.bookTicketsLinearLayout = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onBookTicketsClick();
        }
      });
  }

  /**
   * All eight fields are nulled. The click listeners set in inject remain on the views themselves.
   */
  public static void reset(SeatAvailabiltyResultFragment target) {
    target.trainNoTextView = null;
    target.fromStationTextView = null;
    target.toStationTextView = null;
    target.classCodeTextView = null;
    target.quotaCodeTextView = null;
    target.seatAvailabilityListView = null;
    target.getFareLinearLayout = null;
    target.bookTicketsLinearLayout = null;
  }
}

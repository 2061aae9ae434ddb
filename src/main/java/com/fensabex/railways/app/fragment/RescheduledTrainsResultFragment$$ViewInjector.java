/*
 * Binds the seven TextViews of a RescheduledTrainsResultFragment into its package-private fields
 * and clears them again. inject looks up each id in the source with the ButterKnife Finder and
 * casts each view into the target. It throws an IllegalStateException naming the field when a
 * lookup returns null. reset nulls the same fields, and the layout the fragment inflates must hold
 * all seven ids.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class RescheduledTrainsResultFragment$$ViewInjector {
  /**
   * Lookups run in field order and stop at the first missing view, leaving earlier fields
   * assigned. A view of another type fails at its cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.fensabex.railways.app.fragment.RescheduledTrainsResultFragment target, Object source) {
    View view;
    // The ids for trainNoTextView, fromStationTextView and toStationTextView are the same numbers
    // the PNR result injector uses for fields of those names.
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
    view = finder.findById(source, 2131361883);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361883' for field 'trainNameTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trainNameTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361979);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361979' for field 'actualDepartureTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.actualDepartureTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361981);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361981' for field 'rescheduledDepartureTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rescheduledDepartureTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361983);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361983' for field 'lateByTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lateByTextView = (android.widget.TextView) view;
  }

  /**
   * Clears the fields only; the views themselves are not changed.
   */
  public static void reset(com.fensabex.railways.app.fragment.RescheduledTrainsResultFragment target) {
    target.trainNoTextView = null;
    target.fromStationTextView = null;
    target.toStationTextView = null;
    target.trainNameTextView = null;
    target.actualDepartureTextView = null;
    target.rescheduledDepartureTextView = null;
    target.lateByTextView = null;
  }
}

/*
 * Binds a PnrStatusResultFragment's views to its fields and unbinds them. inject looks up each id
 * in the source through ButterKnife's Finder. If a lookup returns null, it stops with an
 * IllegalStateException naming the field; otherwise it casts the view into the matching
 * package-private field of the target. reset sets those same seven fields back to null.
 * ButterKnife.inject(this, view) in the fragment leads here, so the layout it passes must contain
 * every id.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class PnrStatusResultFragment$$ViewInjector {
  /**
   * Fields are set one at a time, in order. If the fifth lookup fails, the first four are already
   * assigned and the last three keep their old values. A view of another type fails at its cast
   * with a ClassCastException instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.fensabex.railways.app.fragment.PnrStatusResultFragment target, Object source) {
    View view;
    view = finder.findById(source, 2131361970);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361970' for field 'pnrTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pnrTextView = (android.widget.TextView) view;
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
    view = finder.findById(source, 2131361902);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361902' for field 'dateOfJourneyTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dateOfJourneyTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361889);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361889' for field 'classCodeTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.classCodeTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361973);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361973' for field 'passengerListListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.passengerListListView = (android.widget.ListView) view;
  }

  /**
   * Touches only the target's fields, not the views themselves, and undoes exactly what inject
   * assigned once the view hierarchy is dropped.
   */
  public static void reset(com.fensabex.railways.app.fragment.PnrStatusResultFragment target) {
    target.pnrTextView = null;
    target.trainNoTextView = null;
    target.fromStationTextView = null;
    target.toStationTextView = null;
    target.dateOfJourneyTextView = null;
    target.classCodeTextView = null;
    target.passengerListListView = null;
  }
}

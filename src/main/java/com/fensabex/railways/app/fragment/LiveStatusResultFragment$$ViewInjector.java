/*
 * Binds the nine views of the live-status result layout into the fragment's package-private
 * fields, and clears them again. inject looks up each id through the Finder on the given source,
 * which is the inflated view when the fragment calls ButterKnife.inject(this, view). If any id is
 * missing, it throws IllegalStateException naming the field. It then casts each view to TextView
 * or LinearLayout. reset nulls the same nine fields, so the fragment stops holding its old views.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensabex.railways.R;

public class LiveStatusResultFragment$$ViewInjector {
  /**
   * All nine lookups are required, so one id missing from live_status_result_fragment aborts
   * onCreateView before any field after it is set. The Finder abstracts over the source type, so
   * the same code works for a View source or another source the Finder supports.
   */
  public static void inject(ButterKnife.Finder finder, final com.fensabex.railways.app.fragment.LiveStatusResultFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.trainNoTextViewId);
    // A missing view fails here with a message naming the field. Without this check, the null
    // would surface later as a NullPointerException in one of the setters.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361892' for field 'trainNoTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast runs only after the null check. A layout that uses this id for another widget type
    // throws ClassCastException here, not in the fragment.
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
    view = finder.findById(source, R.id.statusTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361947' for field 'statusTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.statusTextView = (TextView) view;
    view = finder.findById(source, R.id.currentStatusLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361942' for field 'currentStatusLinearLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.currentStatusLinearLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.currentStatusTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361944' for field 'currentStatusTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.currentStatusTextView = (TextView) view;
    view = finder.findById(source, R.id.distanceToGoTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361941' for field 'distanceToGoTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.distanceToGoTextView = (TextView) view;
    view = finder.findById(source, R.id.statusLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361945' for field 'statusLinearLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.statusLinearLayout = (LinearLayout) view;
  }

  /**
   * Nulls exactly the nine fields that inject assigns. After this runs, any setter in the fragment
   * would throw until inject runs again.
   */
  public static void reset(com.fensabex.railways.app.fragment.LiveStatusResultFragment target) {
    target.trainNoTextView = null;
    target.trainNameTextView = null;
    target.fromStationTextView = null;
    target.toStationTextView = null;
    target.statusTextView = null;
    target.currentStatusLinearLayout = null;
    target.currentStatusTextView = null;
    target.distanceToGoTextView = null;
    target.statusLinearLayout = null;
  }
}

/*
 * Binds the views of a TrainRouteResultFragment. inject looks up six required views by id in the
 * source and casts each one into a target field. It then attaches click listeners on two more
 * views that call the fare and availability handlers. reset nulls the six fields and leaves the
 * listeners attached.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class TrainRouteResultFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fensabex.railways.app.fragment.TrainRouteResultFragment target, Object source) {
    View view;
    view = finder.findById(source, 2131361892);
    // Each missing view stops injection with an IllegalStateException naming the id and the field,
    // so when inject returns normally every field it sets is non-null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361892' for field 'trainNoTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trainNoTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361883);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361883' for field 'trainNameTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trainNameTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361910);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361910' for field 'runDaysTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.runDaysTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131362006);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362006' for field 'runDaysLinearLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The row is stored as a LinearLayout because the fragment shows or hides it as a whole; a
    // view of another type here throws ClassCastException.
    target.runDaysLinearLayout = (android.widget.LinearLayout) view;
    view = finder.findById(source, 2131362008);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362008' for field 'coachesTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.coachesTextView = (android.widget.TextView) view;
    view = finder.findById(source, 2131362011);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362011' for field 'trainRouteListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast fails with ClassCastException unless this id resolves to a ListView, which later
    // receives the route adapter.
    target.trainRouteListView = (android.widget.ListView) view;
    view = finder.findById(source, 2131361875);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361875' for method 'onFareButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The fare view is only given a listener and not stored, so reset has nothing to clear for it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onFareButtonClick();
        }
      });
    view = finder.findById(source, 2131362009);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362009' for method 'onAvailabilityButtonCLick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onAvailabilityButtonCLick();
        }
      });
  }

  /**
   * Setting the fields to null drops the target's hold on the six views, and inject must run again
   * before the fragment uses them.
   */
  public static void reset(com.fensabex.railways.app.fragment.TrainRouteResultFragment target) {
    target.trainNoTextView = null;
    target.trainNameTextView = null;
    target.runDaysTextView = null;
    target.runDaysLinearLayout = null;
    target.coachesTextView = null;
    target.trainRouteListView = null;
  }
}

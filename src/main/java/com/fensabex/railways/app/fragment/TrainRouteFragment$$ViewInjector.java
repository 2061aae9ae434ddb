/*
 * Binds the views of a TrainRouteFragment. inject looks up each required id through the finder in
 * the given source, stores the three input fields on the target, and attaches click listeners that
 * forward to its continue and previous-search handlers. reset clears only the stored fields and
 * leaves the listeners on the views.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class TrainRouteFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.fensabex.railways.app.fragment.TrainRouteFragment target, Object source) {
    View view;
    view = finder.findById(source, 2131362002);
    // Every lookup is required, so a missing view stops the whole injection here rather than
    // leaving a null field to fail later.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362002' for field 'trainNumberEditTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view found for this id is not an EditText.
    target.trainNumberEditTextView = (android.widget.EditText) view;
    view = finder.findById(source, 2131361984);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361984' for field 'fromStationCodeTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fromStationCodeTextView = (android.widget.AutoCompleteTextView) view;
    view = finder.findById(source, 2131361985);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361985' for field 'toStationCodeTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toStationCodeTextView = (android.widget.AutoCompleteTextView) view;
    view = finder.findById(source, 2131361917);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361917' for method 'onContinueCLicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    // No field is kept for this view; the anonymous listener captures target, which is why that
    // parameter is final.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onContinueCLicked();
        }
      });
    view = finder.findById(source, 2131362004);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362004' for method 'onPreviousSearchClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onPreviousSearchClicked();
        }
      });
  }

  /**
   * Nulls the three view references held by the target, while the click listeners set in inject
   * stay attached to their views.
   */
  public static void reset(com.fensabex.railways.app.fragment.TrainRouteFragment target) {
    target.trainNumberEditTextView = null;
    target.fromStationCodeTextView = null;
    target.toStationCodeTextView = null;
  }
}

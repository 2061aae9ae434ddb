/*
 * Binds the two train TextViews of a TrainsAdapter by resource id from a given source through a
 * ButterKnife Finder; reset clears them again.
 */
package com.fensabex.railways.app.util;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensabex.railways.R;

public class TrainsAdapter$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TrainsAdapter target, Object source) {
    View view;
    view = finder.findById(source, R.id.trainNumberTextViewId);
    // Both views are required. A missing one stops binding with IllegalStateException before its
    // field is assigned, so the name field stays untouched if the number view is absent.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361882' for field 'trainNumberTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trainNumberTextView = (TextView) view;
    view = finder.findById(source, R.id.trainNameTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361883' for field 'trainNameTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trainNameTextView = (TextView) view;
  }

  /**
   * Nulls both fields so the adapter no longer references the views.
   */
  public static void reset(TrainsAdapter target) {
    target.trainNumberTextView = null;
    target.trainNameTextView = null;
  }
}

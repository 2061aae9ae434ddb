/*
 * Binds the views of TrainsBetweenStationsFragment from a layout source. inject looks up four ids
 * through the Finder and throws IllegalStateException as soon as one is missing. It stores three
 * of the views in the fragment's fields and wires the previous-search and continue views to the
 * fragment's click methods. reset sets those three fields back to null so the fragment drops its
 * view references, but the click listeners stay attached to the views.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fensabex.railways.R;

public class TrainsBetweenStationsFragment$$ViewInjector {
  /**
   * The lookups run in a fixed order, so the first missing id ends the method and leaves every
   * later field and listener unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.fensabex.railways.app.fragment.TrainsBetweenStationsFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.fromStationCodeAutoCompleteTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361984' for field 'fromStationCodeTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each cast assumes the layout declares the id with that widget type; any other type fails
    // here with ClassCastException instead of the missing-view message.
    target.fromStationCodeTextView = (AutoCompleteTextView) view;
    view = finder.findById(source, R.id.toStationCodeAutoCompleteTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361985' for field 'toStationCodeTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toStationCodeTextView = (AutoCompleteTextView) view;
    view = finder.findById(source, R.id.previousSearchLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361953' for method 'onPreviousSearchButtonCLick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.previousSearchLinearLayout = (RelativeLayout) view;
    // The listener ignores the clicked view and forwards to the fragment method, so the click
    // handler takes no argument.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onPreviousSearchButtonCLick();
        }
      });
    // This view only gets a listener and no field holds it, which is why reset has nothing to
    // clear for it.
    view = finder.findById(source, R.id.continueLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361917' for method 'onContinueCLicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onContinueCLicked();
        }
      });
  }

  public static void reset(com.fensabex.railways.app.fragment.TrainsBetweenStationsFragment target) {
    target.fromStationCodeTextView = null;
    target.toStationCodeTextView = null;
    target.previousSearchLinearLayout = null;
  }
}

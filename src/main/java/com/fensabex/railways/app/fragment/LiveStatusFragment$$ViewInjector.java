/*
 * Binds a LiveStatusFragment to its layout. inject stores the from-station and to-station
 * AutoCompleteTextViews in the fragment and gives the continue and previous-search layouts
 * listeners that call onContinueCLicked and onPreviousSearchButtonCLick. reset clears only the two
 * text-view fields.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.ButterKnife;

import com.fensabex.railways.R;

public class LiveStatusFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LiveStatusFragment target, Object source) {
      View view;
    // Each required id is looked up in order, and a missing one throws IllegalStateException
    // before any later view is bound.
    view = finder.findById(source, R.id.fromStationCodeAutoCompleteTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361984' for field 'fromStationCodeTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fromStationCodeTextView = (AutoCompleteTextView) view;
    view = finder.findById(source, R.id.toStationCodeAutoCompleteTextView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361985' for field 'toStationCodeTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.toStationCodeTextView = (AutoCompleteTextView) view;
    view = finder.findById(source, R.id.continueLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361917' for method 'onContinueCLicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onContinueCLicked();
      }
    });
    view = finder.findById(source, R.id.previousSearchLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361953' for method 'onPreviousSearchButtonCLick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onPreviousSearchButtonCLick();
      }
    });
  }

  /**
   * Only the two fields are cleared; the listeners set in inject stay on their views.
   */
  public static void reset(LiveStatusFragment target) {
    target.fromStationCodeTextView = null;
    target.toStationCodeTextView = null;
  }
}

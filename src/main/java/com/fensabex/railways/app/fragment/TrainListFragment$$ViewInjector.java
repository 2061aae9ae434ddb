/*
 * Binds the train list fragment's three views. The list view and the search view are required and
 * throw IllegalStateException when missing. The info text view is optional, so reset clears all
 * three fields.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensabex.railways.R;

public class TrainListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TrainListFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.trainListViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361916' for field 'trainListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trainListView = (ListView) view;
    // There is no null check for this view, so the field is simply left null when the layout lacks
    // it, matching @Optional on the field.
    view = finder.findById(source, R.id.infoTextViewId);
    target.infoTextView = (TextView) view;
    view = finder.findById(source, R.id.trainListSearViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362000' for field 'trainListSearchView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trainListSearchView = (SearchView) view;
  }

  public static void reset(TrainListFragment target) {
    target.trainListView = null;
    target.infoTextView = null;
    target.trainListSearchView = null;
  }
}

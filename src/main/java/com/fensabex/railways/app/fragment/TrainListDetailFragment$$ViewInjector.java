/*
 * Binds the train detail fragment's single list view: inject finds it by id, throws
 * IllegalStateException when the layout lacks it and casts it to ListView, and reset clears the
 * field.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fensabex.railways.R;

public class TrainListDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TrainListDetailFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.trainDetailListViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361993' for field 'trainDetailListView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.trainDetailListView = (ListView) view;
  }

  public static void reset(TrainListDetailFragment target) {
    target.trainDetailListView = null;
  }
}

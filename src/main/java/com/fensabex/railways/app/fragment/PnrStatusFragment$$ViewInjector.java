/*
 * inject requires every view it looks up and throws IllegalStateException naming the missing field
 * or method. It casts only pnrEditText. The three layouts receive anonymous listeners that call
 * the fragment's handlers through the final target reference. reset nulls pnrEditText only.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fensabex.railways.R;

/**
 * Binds the PNR edit text as required and wires the status, previous-search and settings click
 * targets.
 */
public class PnrStatusFragment$$ViewInjector {
  /**
   * All four ids must be present in the source. The first missing one aborts binding, and any
   * listeners attached before it stay in place.
   */
  public static void inject(ButterKnife.Finder finder, final com.fensabex.railways.app.fragment.PnrStatusFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.pnrEditText);
    // The message names the field, so a layout that renames or drops this id fails at bind time.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361967' for field 'pnrEditText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pnrEditText = (EditText) view;
    view = finder.findById(source, R.id.pnrStatusLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361968' for method 'onGetPnrStatusClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Clicks on the status layout go to onGetPnrStatusClick on the captured fragment instance.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onGetPnrStatusClick();
        }
      });
    view = finder.findById(source, R.id.previousSearchLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361953' for method 'onPreviousSearchButtonCLick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onPreviousSearchButtonCLick();
        }
      });
    view = finder.findById(source, R.id.pnrSettingsLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361969' for method 'onSettingsClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onSettingsClicked();
        }
      });
  }

  /**
   * Only pnrEditText is cleared. The three click listeners remain attached to their views and keep
   * a reference to the fragment.
   */
  public static void reset(com.fensabex.railways.app.fragment.PnrStatusFragment target) {
    target.pnrEditText = null;
  }
}

package com.fensabex.railways.app.fragment;

import android.view.View;

/**
 * Click listener that forwards to the fragment's onSettingsClicked; it holds the fragment strongly
 * for as long as the listener lives.
 */
final class PnrStatusFragment$$ViewInjector$3 implements View.OnClickListener {
  final com.fensabex.railways.app.fragment.PnrStatusFragment target;
  PnrStatusFragment$$ViewInjector$3(com.fensabex.railways.app.fragment.PnrStatusFragment fragment) {
    this.target = fragment;
  }
  @Override
  public void onClick(View p0) {
    target.onSettingsClicked();
  }
}

/*
 * Binds a HelpFragment to its inflated layout. inject stores the heading TextView in the fragment,
 * then finds six clickable layouts and gives each a listener that forwards the click to its own
 * fragment method: SMS, Facebook like, rate app, Facebook share, email and what's new. reset
 * undoes only the field binding.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensabex.railways.R;

public class HelpFragment$$ViewInjector {
  /**
   * One view variable is reused for every lookup, and each anonymous listener captures target,
   * which is why it is final; the first missing id throws, so no later view is bound.
   */
  public static void inject(ButterKnife.Finder finder, final HelpFragment target, Object source) {
      View view;
    view = finder.findById(source, R.id.whatsNewHeadingTextViewId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361936' for field 'whatsNewHeadingTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.whatsNewHeadingTextView = (TextView) view;
    view = finder.findById(source, R.id.smsLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361922' for method 'onSMSClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onSMSClicked();
      }
    });
    // This Facebook-like layout and the facebookLinearLayoutId layout below go to different
    // methods, so the two must keep distinct ids in the layout.
    view = finder.findById(source, R.id.facebookLikeLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361930' for method 'onFaceBookLikeButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onFaceBookLikeButtonClick();
      }
    });
    view = finder.findById(source, R.id.rateAppLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361933' for method 'onRateAppButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onRateAppButtonClick();
      }
    });
    view = finder.findById(source, R.id.facebookLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361927' for method 'onFaceBookButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onFaceBookButtonClicked();
      }
    });
    view = finder.findById(source, R.id.emailLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361925' for method 'onEmailButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onEmailButtonClicked();
      }
    });
    // The what's new layout is the last lookup, so if it is missing the error comes only after all
    // the earlier views are bound.
    view = finder.findById(source, R.id.whatsNewLinearLayoutId);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361937' for method 'onWhatsNewButtonClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onWhatsNewButtonClick();
      }
    });
  }

  /**
   * Only the heading field is nulled; the listeners on the six layouts stay attached and still
   * refer to target.
   */
  public static void reset(HelpFragment target) {
    target.whatsNewHeadingTextView = null;
  }
}

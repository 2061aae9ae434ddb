package com.fensabex.railways.app.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.fensabex.railways.R;

/**
 * A class representing the injector of View types fields within objects. It would be called by 
 * the calling method passing in itself and the object that needs to be injected.  
 * <p/>
 * For every type of object for which @InjectView views are declared, ButterKnife will
 * generate a ViewInjector class similar to this one. 
 *
 */
public class AcknowledgementsFragment$$ViewInjector {
  /**
   * Injects the declared type views to the passed <code>target</code> object.
   *
   * @param finder An object which aids in retrieving views declared within <code>target</code>.
   * @param target A reference to the object to be injected.
   * @param source A reference to the object retrieved via the passed <code>finder</code> object
   * that aids in retrieving views with in the <code>target</code> object.
   */
    public static void inject(ButterKnife.Finder finder, final com.fensabex.railways.app.fragment.AcknowledgementsFragment target, Object source) {
      View view;


      view = finder.findById(source, R.id.webViewId);
        if (view == null) {
          throw new IllegalStateException("Required view with id '2131361855' for field 'webView' was not found. If this view is optional add '@Optional' annotation.");
        }
      target.webView = (WebView) view;
    }

    /** Reset all the injected fields in the object once the view associated with the object is destroyed. */

    public static void reset(com.fensabex.railways.app.fragment.AcknowledgementsFragment target) {
        target.webView = null;
  }
}

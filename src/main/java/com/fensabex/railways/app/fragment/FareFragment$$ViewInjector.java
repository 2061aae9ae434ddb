/*
 * Binds FareFragment's two station text fields and its two click handlers from views found in the
 * source. Each lookup goes through the finder by numeric id; a missing view throws an
 * IllegalStateException that names the field or method, and nothing after it gets bound. reset
 * clears only the two fields.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.ButterKnife;

public class FareFragment$$ViewInjector
{
   public static void inject(ButterKnife.Finder finder, final FareFragment target, Object source)
   {
      View view;

      view = finder.findById(source, 2131361984);
      if (view == null)
      {
         throw new IllegalStateException(
               "Required view with id '2131361984' for field 'fromStationCodeTextView' was not found. If this view is optional add '@Optional' annotation.");
      }
      target.fromStationCodeTextView = (AutoCompleteTextView) view;
      view = finder.findById(source, 2131361985);
      if (view == null)
      {
         throw new IllegalStateException(
               "Required view with id '2131361985' for field 'toStationCodeTextView' was not found. If this view is optional add '@Optional' annotation.");
      }
      target.toStationCodeTextView = (AutoCompleteTextView) view;

      // The click bindings come after the field bindings and reuse the same local, so each
      // listener is set on the view just found.
      view = finder.findById(source, 2131361917);
      if (view == null)
      {
         throw new IllegalStateException(
               "Required view with id '2131361917' for method 'onContinueCLicked' was not found. If this view is optional add '@Optional' annotation.");
      }
      // Each listener captures the final target and forwards the click to the matching
      // FareFragment method.
      view.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View p0)
         {
            target.onContinueCLicked();
         }
      });
      view = finder.findById(source, 2131361953);
      if (view == null)
      {
         throw new IllegalStateException(
               "Required view with id '2131361953' for method 'onPreviousSearchLinearLayoutClick' was not found. If this view is optional add '@Optional' annotation.");
      }
      view.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View p0)
         {
            target.onPreviousSearchLinearLayoutClick();
         }
      });
   }

   /**
    * The listeners set in inject are not removed here and still point at target.
    */
   public static void reset(FareFragment target)
   {
      target.fromStationCodeTextView = null;
      target.toStationCodeTextView = null;
   }
}

/*
 * Binds the views of a CancelledTrainsFragment to its fields and its click handler, and clears
 * those fields again. inject looks up each view by numeric id in the source through the finder,
 * casts it to the field's type and assigns it. A missing view stops binding at once with an
 * IllegalStateException that names the field or method. reset nulls the three view fields but
 * leaves the click listener in place.
 */
package com.fensabex.railways.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

public class CancelledTrainsFragment$$ViewInjector
{
   public static void inject(ButterKnife.Finder finder, final CancelledTrainsFragment target, Object source)
   {
      View view;
      // One local is reused for every lookup, so a failure at any step leaves every later field
      // unset.
      view = finder.findById(source, 2131361879);
      if (view == null)
      {
         throw new IllegalStateException(
               "Required view with id '2131361879' for field 'cancelledTrainsListView' was not found. If this view is optional add '@Optional' annotation.");
      }
      target.cancelledTrainsListView = (ListView) view;
      view = finder.findById(source, 2131361877);
      if (view == null)
      {
         throw new IllegalStateException(
               "Required view with id '2131361877' for field 'cancelledTrainsListLinearLayout' was not found. If this view is optional add '@Optional' annotation.");
      }
      target.cancelledTrainsListLinearLayout = (LinearLayout) view;
      view = finder.findById(source, 2131361870);
      if (view == null)
      {
         throw new IllegalStateException(
               "Required view with id '2131361870' for field 'dayRadioGroup' was not found. If this view is optional add '@Optional' annotation.");
      }
      target.dayRadioGroup = (RadioGroup) view;
      view = finder.findById(source, 2131361874);
      if (view == null)
      {
         throw new IllegalStateException(
               "Required view with id '2131361874' for method 'getTrainsButtonClick' was not found. If this view is optional add '@Optional' annotation.");
      }
      // target is final so the anonymous listener can capture it; any click on this view calls
      // getTrainsButtonClick on that same fragment.
      view.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View p0)
         {
            target.getTrainsButtonClick();
         }
      });
   }

   /**
    * Only the fields are cleared; the listener set in inject stays on its view and still refers to
    * target.
    */
   public static void reset(CancelledTrainsFragment target)
   {
      target.cancelledTrainsListView = null;
      target.cancelledTrainsListLinearLayout = null;
      target.dayRadioGroup = null;
   }
}

/*
 * Date picker dialog that reports the chosen date to one of four screens. The caller passes one
 * screen through a setCallBacks overload before the dialog is created. onCreateDialog opens on
 * today's date and checks the callbacks in a fixed order; the first non-null one receives the date
 * and also sets the allowed range. Live status allows the last three days up to now, and the other
 * screens allow today onward.
 */
package com.fensabex.railways.app.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;

public class DialogDatePicker extends DialogFragment
{

   /**
    * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
    */
   private static final long ONE_DAY = 86400000L;
   private SeatAvailabiltySelectionFragement seatAvailabiltySelectionFragement;
   private LiveStatusTrainListFragment liveStatusTrainListFragment;
   private DatePickerDialog datePickerDialog;
   private FareSelectionFragment fareSelectionFragment;
   private TrainRouteResultFragment trainRouteResultFragment;

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState)
   {
      final Calendar c = Calendar.getInstance();
      int year = c.get(Calendar.YEAR);
      int month = c.get(Calendar.MONTH);
      int day = c.get(Calendar.DAY_OF_MONTH);

      // The order is seat availability, live status, train route, then fare, so if two callbacks
      // are set the earlier one wins; the fare fragment is used whenever the other three are null.
      if (seatAvailabiltySelectionFragement != null)
      {
         datePickerDialog = new DatePickerDialog(getActivity(), seatAvailabiltySelectionFragement, year, month, day);
         // Taking one second off now keeps today's date as the earliest one that can be picked.
         datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
      }
      else if (liveStatusTrainListFragment != null)
      {
         datePickerDialog = new DatePickerDialog(getActivity(), liveStatusTrainListFragment, year, month, day);
         // Example: 3 × 86,400,000 = 259,200,000 ms, so at noon on the 10th the range runs from
         // noon on the 7th up to now, letting the 7th through the 10th be picked.
         datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - (ONE_DAY * 3));
         datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
      }
      else if (trainRouteResultFragment != null)
      {
         datePickerDialog = new DatePickerDialog(getActivity(), trainRouteResultFragment, year, month, day);
         datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
      }
      else
      {
         datePickerDialog = new DatePickerDialog(getActivity(), fareSelectionFragment, year, month, day);
         datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
      }

      return datePickerDialog;
   }

   /**
    * Each overload sets only its own field and clears none of the others, so the fixed order in
    * onCreateDialog decides when more than one is set.
    */
   public void setCallBacks(SeatAvailabiltySelectionFragement seatAvailabiltySelectionFragement)
   {
      this.seatAvailabiltySelectionFragement = seatAvailabiltySelectionFragement;
   }

   public void setCallBacks(LiveStatusTrainListFragment liveStatusTrainListFragment)
   {
      this.liveStatusTrainListFragment = liveStatusTrainListFragment;
   }

   public void setCallBacks(FareSelectionFragment fareSelectionFragment)
   {
      this.fareSelectionFragment = fareSelectionFragment;
   }

   public void setCallBacks(TrainRouteResultFragment trainRouteResultFragment)
   {
      this.trainRouteResultFragment = trainRouteResultFragment;
   }

}

/*
 * Lists the trains cancelled on a day the user picks from a radio group. A click reads the checked
 * button's label, turns it into a code through DayCode, shows a progress dialog and asks the
 * CancelledTrainsPresenter to fetch. Results return through setCancelledTrainList, which dismisses
 * the dialog and either fills the list or hides it and shows a toast. selectedDay and requestedDay
 * together skip a new fetch when the picked day is already on screen.
 */
package com.fensabex.railways.app.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.CancelledTrainsPresenter;
import com.fensabex.railways.app.presenters.enums.DayCode;
import com.fensabex.railways.app.util.CancelledTrainsListAdapter;
import com.fensabex.railways.sdk.response.CancelledTrainsResponse;

import java.util.List;

public class CancelledTrainsFragment extends AbstractFragment implements CancelledTrainsPresenter.CancelledTrainsInterface
{
   @InjectView(R.id.dayRadioGroupId)
   RadioGroup dayRadioGroup;

   @InjectView(R.id.cancelledTrainsListViewId)
   ListView cancelledTrainsListView;

   @InjectView(R.id.cancelledTrainsListLinearLayoutId)
   LinearLayout cancelledTrainsListLinearLayout;

   private View view;
   private ProgressDialog progressDialog;
   /**
    * Label of the day whose trains are shown; null until a fetch comes back.
    */
   private String selectedDay;
   /**
    * Label of the day last requested; it becomes selectedDay when its trains come back.
    */
   private String requestedDay;
   private CancelledTrainsPresenter cancelledTrainsPresenter;

   @OnClick (R.id.getTrainsLinearLayoutId)
   public void getTrainsButtonClick()
   {
      performHapticFeedback();

      // The checked id is looked up in the view kept from onCreateView, so onCreateView must have
      // run before any click.
      int selectedRadioButton = dayRadioGroup.getCheckedRadioButtonId();

      RadioButton radioButton = (RadioButton) view.findViewById(selectedRadioButton);
      String radioButtonString = radioButton.getText().toString();
      // The code goes to the presenter, while the label itself is kept for the already-shown
      // comparison.
      String dayCode = DayCode.getCode(radioButtonString);

      // Example: with Today shown, clicking Today again matches case-insensitively and does
      // nothing, while picking another day starts a fetch.
      if (selectedDay == null || !selectedDay.equalsIgnoreCase(radioButtonString))
      {
         // Each fetch replaces progressDialog, so hideProgressSpinner dismisses only the latest
         // dialog.
         progressDialog = showProgressSpinner();
         cancelledTrainsPresenter.initiateCancelledTrainsCommand(dayCode);
         // It becomes selectedDay only once its trains come back, so a failed call can be retried
         // for the same day.
         requestedDay = radioButtonString;
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      view = inflater.inflate(R.layout.cancelled_trains, container, false);
      ButterKnife.inject(this, view);
      getActivity().getActionBar().setTitle(R.string.cancelled_trains_label);
      // A new view shows no trains yet, so any day may be fetched.
      selectedDay = null;
      // A new presenter is made for every created view, each holding this fragment as its
      // callback.
      createPresenter();
      sendAppViewBuilder(getClass().getSimpleName());
      return view;
   }

   private void createPresenter()
   {
      cancelledTrainsPresenter = new CancelledTrainsPresenter(this);
   }

   @Override
   public void hideProgressSpinner()
   {
      // The null check covers a call made before any fetch has shown a dialog.
      if (progressDialog != null && progressDialog.isShowing())
      {
         progressDialog.dismiss();
      }
   }

   @Override
   public void setCancelledTrainList(final CancelledTrainsResponse cancelledTrainsResponse)
   {
      // runOnUiThread moves the view changes onto the UI thread whichever thread the presenter
      // calls from.
      runOnUiThread(new Runnable()
      {

         @Override
         public void run()
         {
            hideProgressSpinner();
            // Only now does the requested day count as shown, so a later click on the same day is
            // ignored.
            selectedDay = requestedDay;
            List<CancelledTrainsResponse.Train> trains = cancelledTrainsResponse.result.trains;
            // A null list and an empty list are handled alike: the layout is hidden and the toast
            // is shown.
            if (trains != null && trains.size() > 0)
            {
               cancelledTrainsListLinearLayout.setVisibility(View.VISIBLE);
               // A new adapter is built for each response, replacing the previous list contents.
               CancelledTrainsListAdapter adapter = new CancelledTrainsListAdapter(getActivity(), R.layout.cancelled_trains_drop_down_item,
                     trains);
               cancelledTrainsListView.setAdapter(adapter);
            }
            else
            {
               cancelledTrainsListLinearLayout.setVisibility(View.GONE);
               showToast(R.string.toast_no_cancelled_trains);
            }
         }
      });

   }

}

/*
 * Lets the user pick departure and arrival stations and fetch the trains between them for a fare
 * lookup. Continue checks both fields, shows a spinner and asks FareFragmentPresenter for the
 * trains. The presenter reports back through showError, hideProgressBar and
 * launchFareSelectionFragment, which opens TrainListFragment with the response string. The
 * previous-search button opens that list straight from the presenter's stored search instead of
 * starting a request from this screen. Station suggestions are rebuilt from the presenter's list
 * on every resume.
 */
package com.fensabex.railways.app.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.FareFragmentPresenter;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import java.util.List;

public class FareFragment extends AbstractFragment implements FareFragmentPresenter.FarePresenterInterface
{

   @InjectView(R.id.fromStationCodeAutoCompleteTextView)
   AutoCompleteTextView fromStationCodeTextView;
   @InjectView(R.id.toStationCodeAutoCompleteTextView)
   AutoCompleteTextView toStationCodeTextView;

   private FareFragmentPresenter fareFragmentPresenter;
   private ProgressDialog progressDialog;

   @OnClick(R.id.continueLinearLayoutId)
   public void onContinueCLicked()
   {
      performHapticFeedback();
      String fromStation = fromStationCodeTextView.getText().toString();
      String toStation = toStationCodeTextView.getText().toString();

      // The spinner and the request start only when this check passes.
      if (isStationNameFieldsEmpty(fromStation, toStation))
      {
         showToast(R.string.toast_select_station);
      }
      else
      {
         dispatchLoclHits();
         // Kept in a field so hideProgressBar can dismiss it later.
         progressDialog = showProgressSpinner();
         fareFragmentPresenter.initiateTrainsBetweenStationsCommand(fromStation, toStation);
      }
   }

   @OnClick(R.id.previousSearchLinearLayoutId)
   public void onPreviousSearchLinearLayoutClick()
   {
      performHapticFeedback();

      String previousSearch = fareFragmentPresenter.getPreviousSearch();
      // TextUtils.isEmpty treats null and an empty string alike, and both lead to the toast.
      if (!TextUtils.isEmpty(previousSearch))
      {
         launchTrainListFragment(previousSearch);
      }
      else
      {
         showToast(R.string.no_previous_search);
      }
   }

   private void launchTrainListFragment(String previousSearch)
   {
      // The stored search is turned into the same string form a fresh request delivers, so both
      // paths open TrainListFragment the same way.
      String trainListAsTrainResponse = fareFragmentPresenter.getAsTrainResponse(previousSearch);
      launchFareSelectionFragment(trainListAsTrainResponse);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      // The seat availability layout is reused here, so it must hold every id the injector looks
      // up or injection throws.
      View view = inflater.inflate(R.layout.seat_availability_fragment, container, false);
      ButterKnife.inject(this, view);
      getActivity().getActionBar().setTitle(R.string.fare_label);
      createPresenter();
      createUIElements();
      sendAppViewBuilder(getClass().getSimpleName());
      return view;
   }

   @Override
   public void onResume()
   {
      super.onResume();
      // Runs on every resume, after onCreateView has created the presenter, so the suggestions
      // reflect the presenter's current station list.
      setAutoCompleteOnStations();
   }

   private void createUIElements()
   {
      setItemClickLisenerOnFromStationEditText();
      setItemClickLisenerOnToStationEditText();
   }

   private void createPresenter()
   {
      // The null check keeps one presenter for this fragment instance even when its view is
      // created again.
      if (fareFragmentPresenter == null)
      {
         fareFragmentPresenter = new FareFragmentPresenter(this);
      }
   }

   public void setAutoCompleteOnStations()
   {
      List<String> stationList = fareFragmentPresenter.getStationsList();
      String[] stationsArray = stationList.toArray(new String[stationList.size()]);
      // One adapter is shared by both fields, so they offer the same suggestions.
      ArrayAdapter<String> autoCompleteAdapter = getDropDownAdapter(stationsArray);
      fromStationCodeTextView.setAdapter(autoCompleteAdapter);
      toStationCodeTextView.setAdapter(autoCompleteAdapter);
   }

   private void setItemClickLisenerOnFromStationEditText()
   {
      fromStationCodeTextView.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {

         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id)
         {
            // Once a suggestion is picked, the platform delete icon is shown as the right-hand
            // drawable and a touch listener is set on that field.
            if (!TextUtils.isEmpty(fromStationCodeTextView.getText()))
            {
               fromStationCodeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_input_delete, 0);
               setUpOnTouchListenerOnAutoCompleteTextView(fromStationCodeTextView);

            }
         }
      });
   }

   private void setItemClickLisenerOnToStationEditText()
   {
      toStationCodeTextView.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {

         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id)
         {
            if (!TextUtils.isEmpty(toStationCodeTextView.getText()))
            {
               // Only the arrival field hides the keyboard after a pick; the departure field
               // leaves it open.
               hideKeyBoard(toStationCodeTextView);
               toStationCodeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_input_delete, 0);
               setUpOnTouchListenerOnAutoCompleteTextView(toStationCodeTextView);

            }
         }
      });
   }

   @Override
   public void showError()
   {
      // Posted to the UI thread so the dialog is shown there whichever thread calls.
      runOnUiThread(new Runnable()
      {

         @Override
         public void run()
         {
            showDialog("We didnn't get any results from your selection");
         }
      });
   }

   @Override
   public void hideProgressBar()
   {
      runOnUiThread(new Runnable()
      {

         @Override
         public void run()
         {
            // The null check covers a call made before any request showed a dialog.
            if (progressDialog != null && progressDialog.isShowing())
            {
               progressDialog.dismiss();
            }
         }
      });
   }

   private ArrayAdapter<String> getDropDownAdapter(String[] stringArray)
   {
      return new ArrayAdapter<String>(getActivity(), R.layout.drop_down_item, stringArray);
   }

   @Override
   public void launchFareSelectionFragment(String trainsResponse)
   {
      Bundle bundle = new Bundle();
      // The flag and the response string travel in the new fragment's arguments, and the fragment
      // is launched with its simple class name as its tag.
      bundle.putBoolean(RailConstants.IS_FROM_FARE_FRAGMENT, true);
      bundle.putString(RailConstants.BUNDLE_RESPONSE, trainsResponse);
      TrainListFragment trainListFragment = new TrainListFragment();
      trainListFragment.setArguments(bundle);
      launchFragment(trainListFragment, TrainListFragment.class.getSimpleName());
   }

}

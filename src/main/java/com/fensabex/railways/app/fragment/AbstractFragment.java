/*
 * Base class for the app's screen fragments, giving them shared helpers: readers for flags and
 * strings passed between screens in bundles, navigation through the content frame's back stack,
 * dialogs, toasts and a progress spinner, keyboard handling, a clear-text icon on auto-complete
 * fields, analytics hits sent from background threads, a showcase overlay, and intents for
 * sharing, rating and social pages. Screens pass data by building a bundle with these helpers and
 * reading it back with the matching getters on the next screen. Many helpers call getActivity()
 * without a check and so need the fragment to be attached; the navigation, UI-thread and analytics
 * helpers check for a detached fragment first.
 */
package com.fensabex.railways.app.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.fensabex.railways.R;
import com.fensabex.railways.app.IndianRailwayApplication;
import com.fensabex.railways.app.preferences.RailPreferences;
import com.fensabex.railways.app.presenters.enums.Month;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the showcase overlay's click listener, so a click on the overlay hides it.
 */
public class AbstractFragment extends Fragment implements OnClickListener{
	
	/**
	 * Filled by dependency injection through the members binding; it stays null until injection
	 * has run.
	 */
	@Inject RailPreferences prefs;
	/**
	 * Holds the overlay built most recently, so hideShowCaseView can dismiss it; it is null until
	 * one is built.
	 */
	private ShowcaseView showcaseView;
	/**
	 * The app's package name is appended; this store scheme is tried first, and the web address
	 * below is the fallback.
	 */
	private String GOOGLE_PLAY_MARKET_URL ="market://details?id=";
	/**
	 * Deep link for the page, used only when the Facebook app's launch intent can be found.
	 */
	private static final String BHARAT_RAIL_FACEBOOK_PAGE  ="fb://page/000000000000000";
	/**
	 * Web address of the same page, opened when the app lookup fails.
	 */
	private static final String BHARAT_RAIL_FACEBOOK_PAGE_URL ="https://www.facebook.com/000000000000000";
	private static final String FACEBOOK_PACKAGE ="com.facebook.katana";
	private static final String GOOGLE_PLAY_URL ="https://play.google.com/store/apps/details?id=";
	
	
	/**
	 * Replaces the content frame and pushes the change onto the back stack under the tag, so Back
	 * returns to the previous screen. A result that comes back after the fragment has left its
	 * activity has no screen to open on; one that comes back while the app is in the background
	 * still opens its screen.
	 */
	protected void launchFragment(Fragment fragment,String tag) {
		final Activity activity = getActivity();
		if(activity == null) {
			return;
		}
		FragmentManager fragmentManager = activity.getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.content_frame,fragment);
		transaction.addToBackStack(tag);
		// Unlike commit(), this does not throw once the activity has saved its state; in that case
		// the change can be lost if the activity is later restored.
		transaction.commitAllowingStateLoss();
	}
	
	/**
	 * Returns null for a null bundle and for a bundle without the response key.
	 */
	protected String getResponseFromBundle(Bundle bundle){
		return bundle != null ? bundle.getString(RailConstants.BUNDLE_RESPONSE) : null;
	}
	
	/**
	 * Falls back to the default string when the bundle is null or the class code is missing or
	 * empty.
	 */
	protected String getCoachClassFromBundle(Bundle bundle){
		if(bundle !=null){
			String classCode=bundle.getString(RailConstants.CLASS_CODE);
			if(!TextUtils.isEmpty(classCode)){
				return classCode;
			}
		}
		return RailConstants.DEFAULT_STRING;
	}
	/**
	 * These flag readers return false for a null bundle and for a missing key, since getBoolean
	 * defaults to false.
	 */
	protected boolean isOfTypeRoute(Bundle bundle){
		return bundle != null && bundle.getBoolean(RailConstants.IS_FROM_TRAIN_ROUTE);
	}
	protected boolean isOfTypeFare(Bundle bundle){
		return bundle != null && bundle.getBoolean(RailConstants.IS_FROM_FARE_FRAGMENT);
	}
	
	protected boolean isFromSeatAvailability(Bundle bundle){
		return bundle !=null && bundle.getBoolean(RailConstants.IS_FROM_SEAT_AVAILABILITY);
	}
	
	protected boolean shouldShowFareButton(Bundle bundle){
		return bundle !=null && bundle.getBoolean(RailConstants.SHOULD_SHOW_FARE_BUTTON);
	}
	
	protected boolean isOfTypeLiveStatus(Bundle bundle){
		return bundle != null && bundle.getBoolean(RailConstants.BUNDLE_LIVE_STATUS);
	}
	
	/**
	 * Posts to the UI thread of the fragment's activity, for background callbacks; one that comes
	 * after the fragment has left its activity has no screen to update, and is dropped.
	 */
	protected void runOnUiThread(Runnable runnable) {
		final Activity activity = getActivity();
		if(activity != null) {
			activity.runOnUiThread(runnable);
		}
	}
	
	protected void showDialog(final String message) {	
		// Posting through runOnUiThread lets background callbacks call this; the builder reads
		// getActivity() only when the runnable executes.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				// A null listener makes the button simply dismiss the dialog.
				builder.setNeutralButton(R.string.dialog_ok, null);				
				builder.setMessage(message);					
				builder.create().show();
			}
		});
	}
	
	/**
	 * Returns the builder without showing it, so the caller can add buttons before calling show.
	 */
	protected AlertDialog.Builder showDialog(int titleForDialog,int layoutIdForDialog) {
		View dialoglayout = getActivity().getLayoutInflater().inflate(layoutIdForDialog, null);
		AlertDialog.Builder alertbuilderDialog = new AlertDialog.Builder(getActivity());
		alertbuilderDialog.setView(dialoglayout);
		alertbuilderDialog.setTitle(titleForDialog);
		return alertbuilderDialog;
	}
	
	protected ProgressDialog showProgressSpinner(){
		// Indeterminate and not cancelable, so Back cannot close it; the caller must dismiss the
		// returned dialog.
		final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, null, true, false);
		// Replaces the default content with the custom spinner layout.
		progressDialog.setContentView(R.layout.progress_spinner);
		return progressDialog;
	}
	
	protected void showToast(int message){
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Stores the string under the same key getResponseFromBundle reads, so the two pair up across
	 * screens.
	 */
	protected Bundle createBundleWithResponse(String callFrom) {
		final Bundle bundle=new Bundle();
		bundle.putString(RailConstants.BUNDLE_RESPONSE, callFrom);
		return bundle;
	}
	protected boolean isDateOfJourneyIsNotSelected(final String selectedDate) {
		final String dateOfJourney = getString(R.string.date_of_journey);
		// True when the field still shows the placeholder label, meaning no date was picked; the
		// match ignores case, and a null argument gives false.
		return dateOfJourney.equalsIgnoreCase(selectedDate);
	}
	
	protected void clearBackStack(){
		FragmentManager fragmentManager = getActivity().getFragmentManager();
		while(fragmentManager.getBackStackEntryCount()!=0) {
			// The pop runs synchronously, so the count drops on each pass; an asynchronous pop
			// would leave the count unchanged and the loop would never end.
			fragmentManager.popBackStackImmediate();
		}
	}
	
	protected InputMethodManager getInputMethodManager() {
		return (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	}
		
	protected void setTextChangedListenerToHideKeyBoard(final EditText editText,final int textLengthLimit){
		editText.addTextChangedListener(new TextWatcher() {

	    	public void onTextChanged(CharSequence s, int start, int before, int count) {
	    		// The check is for equality: with a limit of 10, typing the tenth character hides
	    		// the keyboard, but a paste that jumps from 8 to 12 characters does not;
	    		// auto-complete fields are never affected.
	    		if(s.length()==textLengthLimit && !(editText instanceof AutoCompleteTextView)) {
	    			hideKeyBoard(editText);
	    		}
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

			public void afterTextChanged(Editable s) {}
	    });
	}
	
	protected void setTextChangedListenerForAutoCompleteTextView(final AutoCompleteTextView editText){
		editText.addTextChangedListener(new TextWatcher() {

	    	public void onTextChanged(CharSequence s, int start, int before, int count) {
	    	}
			
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

			public void afterTextChanged(Editable s) {
				// Runs after every edit, so the clear icon appears as soon as there is text and
				// disappears when the field is emptied.
				setUpCancelDrawableAndTouchListener(editText);
			}
	    });
		
		
	}
	
	protected void hideKeyBoard(View view){
		final InputMethodManager inputManager = getInputMethodManager();
		inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	protected boolean isStationNameFieldsEmpty(final String fromStation,final String toStation) {
		// True when either name is null or empty.
		return TextUtils.isEmpty(fromStation) || TextUtils.isEmpty(toStation);
	}
	
	protected AlertDialog.Builder createAlertDialogBuilder(int titleResourceId) {
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
		// A zero id means no title, since zero is never a valid resource id.
		if(titleResourceId !=0 ){
			alertDialog.setTitle(titleResourceId);
		}
		return alertDialog;
	}
	
	/**
	 * For example, dayOfMonth 5 and monthOfYear 0 give "5-", then the first Month constant's
	 * string form, then "-" and the year.
	 */
	protected String getDateOfJourney(int dayOfMonth,int monthOfYear,int year){
		// monthOfYear is used as a zero-based index into Month, as DatePicker reports it; a value
		// outside Month's range throws.
		return String.valueOf(dayOfMonth)+"-"+Month.values()[monthOfYear]+"-"+year;
	}
	
	protected void launchFareResultFragment(final Bundle bundle) {
		final FareResultFragment fareResultFragment = new FareResultFragment();
		fareResultFragment.setArguments(bundle);
		// Tagging the back-stack entry with the class name lets it be found by that name later.
		launchFragment(fareResultFragment,FareResultFragment.class.getName());
	}
	
	/**
	 * The result screen reads these values back through getResponseFromBundle,
	 * shouldShowFareButton and getCoachClassFromBundle.
	 */
	protected void launchSeatAvailabilityResultFragment(String classOfTravel,String seatAvailResponse) {
    	final Bundle bundle = createBundleWithResponse(seatAvailResponse);
    	bundle.putBoolean(RailConstants.SHOULD_SHOW_FARE_BUTTON, true);
    	bundle.putString(RailConstants.CLASS_CODE, classOfTravel);
    	final SeatAvailabiltyResultFragment resultPage = new SeatAvailabiltyResultFragment();
    	resultPage.setArguments(bundle);
		launchFragment(resultPage,SeatAvailabiltyResultFragment.class.getName());
	}
	
	protected void setUpOnTouchListenerOnAutoCompleteTextView(final AutoCompleteTextView autoCompleteTextView) {
		
		autoCompleteTextView.setOnTouchListener(new OnTouchListener() {
				
			    public boolean onTouch(View v, MotionEvent event) {
			        // Only the finger-lift event is checked, so pressing and dragging does not
			        // clear the field.
			        if(event.getAction() == MotionEvent.ACTION_UP){
			        	Drawable[] compoundedDrawables = autoCompleteTextView.getCompoundDrawables();
						// Index 2 of the compound drawables is the right-hand drawable, where
						// setUpCancelDrawableAndTouchListener puts the clear icon.
						Drawable cancelDrawable = compoundedDrawables[2];
						
						// A touch counts as a tap on the icon when its x lies within the icon's
						// width of the view's right edge: with a right edge at 600 and a 48-pixel
						// icon, any x from 552 upward clears the field.
						if(cancelDrawable!=null && event.getRawX() >= (autoCompleteTextView.getRight() - cancelDrawable.getBounds().width())) {
			    		   clearDrawableAndText(autoCompleteTextView);
			    		   // Returning true consumes the tap; otherwise false lets the field
			    		   // handle the touch as usual.
			    		   return true;
			    	    }
			       }
			       return false;
			   }
			});
	}
	
	private void clearDrawableAndText(AutoCompleteTextView autoCompleteTextView){
		// Clearing the text, then removing the icon, returns the field to its empty state.
		autoCompleteTextView.getText().clear();
	    autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	    autoCompleteTextView.setOnClickListener(null);
	}
	
	protected void setUpCancelDrawableAndTouchListener(AutoCompleteTextView autoCompleteTextView) {
		if(!TextUtils.isEmpty(autoCompleteTextView.getText())) {
			autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_input_delete, 0);
			// setOnTouchListener replaces any earlier listener, so repeated edits do not stack
			// listeners.
			setUpOnTouchListenerOnAutoCompleteTextView(autoCompleteTextView);
	    } else {
			autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	    }
	}
	
	protected int getHeight() {
		final Display display = getActivity().getWindowManager().getDefaultDisplay();
		final Point size = new Point();
		display.getSize(size);
		// The display height in pixels.
		return size.y;
	}
	
	protected void dispatchLoclHits(){
		// Runs on a new thread so the dispatch does not block the UI thread, and checks attachment
		// only when the thread runs.
		new Thread(new Runnable() {
			   @Override
			   public void run() {
				   if(getActivity() != null) {
					GoogleAnalytics.getInstance(getActivity().getApplicationContext()).dispatchLocalHits();
				   }
			   }
			 }).start();
	}
	
	protected void sendAppViewBuilder(final String className){
		new Thread(new Runnable() {
			   @Override
			   public void run() {
				   final Activity activity = getActivity();
				   // Nothing to track once the fragment has left its activity.
				   if(activity == null) {
					   return;
				   }
				   IndianRailwayApplication application = (IndianRailwayApplication)activity.getApplication();
					Tracker tracker = application.getTracker(IndianRailwayApplication.TrackerName.APP_TRACKER);
					// Set screen name.
					// Where path is a String representing the screen name.
					tracker.setScreenName("/"+className);
					// Send a screen view.
					tracker.send(new HitBuilders.AppViewBuilder().build());
			   }
			 }).start();
	}
	
	protected void sendEventBuilder(final Map<String, String> eventMap,final Fragment fragment){
		new Thread(new Runnable() {
			   @Override
			   public void run() {
				   	final Activity activity = getActivity();
				   	// Nothing to send once the fragment has left its activity.
				   	if(activity == null) {
				   		return;
				   	}
				   	IndianRailwayApplication application = (IndianRailwayApplication)activity.getApplication();
				    // Get tracker.
				    Tracker tracker = application.getTracker(IndianRailwayApplication.TrackerName.APP_TRACKER);
				    // The screen name and category come from the fragment passed in, which need
				    // not be this one.
				    tracker.setScreenName("/"+fragment.getClass().getSimpleName());
				    HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
				    eventBuilder.setAll(eventMap);
				    // The category is set after setAll, so it overrides any category entry in
				    // eventMap.
				    eventBuilder.setCategory(fragment.getClass().getSimpleName());
				    tracker.send(eventBuilder.build());
			   }
			 }).start();
	}
	
	protected void hideKeyboard() {
	    // Check if no view has focus:
	    View view = getActivity().getCurrentFocus();
	    if (view != null) {
	        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
	        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	    }
	}
	
	protected boolean isEditTextEmpty(EditText editText){
		// Only a zero length counts as empty, so whitespace counts as content.
		return editText.getText().toString().length()==0;
	}
	
	protected String getRunDays(Bundle bundle){
		// Returns null for a null bundle or a missing key.
		return bundle != null ? bundle.getString(RailConstants.RUN_DAYS) : null;
	}
	protected AlertDialog.Builder showDialog(int titleId) {
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
		alertDialog.setTitle(titleId);
		return alertDialog;
	}
	
	/**
	 * layoutID is the id of the view the overlay points at; this fragment is registered as the
	 * click listener, so the overlay's button hides it through onClick.
	 */
	protected void setSavedFeatureIntoScreen(int layoutID) {
    	final Target viewTarget = new ViewTarget(layoutID, getActivity());
		showcaseView = new ShowcaseView.Builder(getActivity(), true)
			.setTarget(viewTarget)
			.setOnClickListener(this)
			.setContentText(R.string.content_message)
			.setContentTitle(R.string.content_title)
			.build();
		// The builder already set the target; setting it again and then calling setShowcase with
		// true moves the highlight to the target with animation.
		showcaseView.setTarget(viewTarget);
		showcaseView.setShowcase(viewTarget, true);
		showcaseView.setStyle(R.style.CustomShowcaseTheme);
		showcaseView.setShouldCentreText(false);
 	}
	
	@Override
	public void onClick(View v) {
		hideShowCaseView();
	}
	
	protected void hideShowCaseView(){
		if(showcaseView!=null){
			showcaseView.hide();
		}
	}
	
	protected void sendSms(){
		Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
		smsIntent.addCategory(Intent.CATEGORY_DEFAULT);
		smsIntent.putExtra("sms_body", "Check out this awesome app (\"Bharat Rail\") for Android. \nhttp://app.example/download");
		smsIntent.setType("vnd.android-dir/mms-sms");
		smsIntent.setData(Uri.parse("sms:"));
		getActivity().startActivity(smsIntent);
	}
	
	public void openFaceBookPage(){
		Intent intent=null;
		try{
			// getLaunchIntentForPackage returns null when the Facebook app is not installed, so
			// this call throws and control moves to the web-page fallback.
			getActivity().getPackageManager().getLaunchIntentForPackage(FACEBOOK_PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent = new Intent(Intent.ACTION_VIEW,Uri.parse(BHARAT_RAIL_FACEBOOK_PAGE));
		}catch(Exception exception){
			intent = new Intent(Intent.ACTION_VIEW,Uri.parse(BHARAT_RAIL_FACEBOOK_PAGE_URL));
		}
		getActivity().startActivity(intent);
	}
	
	public void openGooglePlay() {
		String appPackageName = getPackageName();
        try {
            // This throws ActivityNotFoundException when no installed app handles the market
            // scheme, and the catch opens the store's web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_MARKET_URL + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_URL + appPackageName)));
        }
	}

	private String getPackageName() {
		return getActivity().getPackageName();
	}
	
	public void shareViaFaceBook() {

        String urlToShare = GOOGLE_PLAY_URL + getPackageName();
        boolean facebookAppFound = false;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, urlToShare);

        // Lists every activity that accepts a plain-text share; the flags of 0 apply no filter.
        final List<ResolveInfo> matches = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : matches) {
            // The first matching package is set on the intent, so the share goes straight to that
            // app without a chooser.
            if (info.activityInfo.packageName.toLowerCase().startsWith(FACEBOOK_PACKAGE)) {
                intent.setPackage(info.activityInfo.packageName);
                facebookAppFound = true;
                break;
            }
        }

        // As fallback, launch sharer.php in a browser
        if (!facebookAppFound) {
            // The store link is appended to the sharer address, and a browser opens the result.
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u="+ urlToShare;
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
        }

        startActivity(intent);
    }
	
	public void shareViaEmail() {
		 Intent emailIntent = new Intent(Intent.ACTION_SEND);
		 // This MIME type narrows the chooser to apps that handle email messages.
		 emailIntent.setType("message/rfc822");
		 emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out \"Bharat Rail\" Android App for Indian Railways");
		 emailIntent.putExtra(Intent.EXTRA_TEXT, "Download the \"Bharat Rail\" Android app using this link \n\n"+GOOGLE_PLAY_URL+ getPackageName());
		 startActivity(Intent.createChooser(emailIntent, "Send email"));		
	}
	
	/**
	 * The dialog cannot be cancelled, so only its button closes it; if the package lookup fails,
	 * the stack trace is printed and no dialog is shown.
	 */
	protected void showWhatIsNewDialog(){
		try {
			String versionName = getVersionName();
			final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setNeutralButton(getString(R.string.dialog_label_ok), null);
			builder.setCancelable(false);
			builder.setTitle(getString(R.string.new_in_this_version,versionName));
			builder.setView(getActivity().getLayoutInflater().inflate(R.layout.new_version_display, null));
			builder.create().show();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	protected String getVersionName() throws PackageManager.NameNotFoundException {
		String packageName = getPackageName();
		// The flags of 0 request only the basic package info, which includes the version name.
		PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(packageName, 0);
		return packageInfo.versionName;
	}

	protected void performHapticFeedback() {
		final Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrates for 20 milliseconds; the platform requires the VIBRATE permission for this
		// call.
		vibrator.vibrate(20);
	}
}

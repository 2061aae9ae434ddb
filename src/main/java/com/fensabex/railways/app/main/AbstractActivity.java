/*
 * Abstract base activity that swaps fragments in the R.id.content_frame container and handles back
 * navigation, the intro showcase and common dialogs, toasts and the keyboard.
 * populateDefaultFragment picks the first screen from an intent, replacing the frame without a
 * back stack entry, while populateFragment adds each screen to the back stack. onBackPressed
 * finishes the activity when a single entry remains instead of popping it. Dismissing the showcase
 * sets the action bar title and then calls showUpdatesDialog, which a subclass must supply.
 */
package com.fensabex.railways.app.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ActionViewTarget;
import com.fensabex.railways.R;
import com.fensabex.railways.app.fragment.PnrStatusFragment;
import com.fensabex.railways.app.fragment.PnrStatusResultFragment;
import com.fensabex.railways.app.presenters.MainActivityPresenter;
import com.fensabex.railways.app.util.NavDrawerItemConfig;
import com.fensabex.railways.app.util.NavigationDrawerItem;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

public abstract class AbstractActivity extends Activity implements
        View.OnClickListener {
    /**
     * Stays null until setIntroScreen runs, and hideShowCaseView does nothing while it is null.
     */
    protected ShowcaseView showcaseView;

    /**
     * Returns true if a fragment is currently displayed and it is not the one
     * belonging to the side menu item the user selected.
     */
    protected boolean isCurrentFragmentDifferentFromSelectedSideMenu(
            NavigationDrawerItem navDrawerItem) {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            // The simple class names are compared without regard to case, so two fragment classes
            // with the same simple name in different packages count as the same screen.
            return !currentFragment.getClass().getSimpleName()
                    .equalsIgnoreCase(navDrawerItem.getFragmentClass().getSimpleName());
        }
        return false;
    }

    protected Fragment getCurrentFragment() {
        return getFragmentManager().findFragmentById(R.id.content_frame);
    }

    protected void populateDefaultFragment(Intent intent) {
        // A null intent leaves the frame unchanged.
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                String action = bundle
                        .getString(RailConstants.NOTIFICATION_ACTION);
                // The notification action must equal PnrStatusResultFragment's fully qualified
                // name, ignoring case, for the result screen to open. The whole extras bundle
                // becomes that fragment's arguments.
                if (!TextUtils.isEmpty(action) && PnrStatusResultFragment.class.getName().equalsIgnoreCase(action)) {
                    PnrStatusResultFragment pnrStatusResultFragment = new PnrStatusResultFragment();
                    pnrStatusResultFragment.setArguments(bundle);
                    commitFragmentTransaction(pnrStatusResultFragment);
                } else {
                    PnrStatusFragment pnrStatusFragment = new PnrStatusFragment();
                    commitFragmentTransaction(pnrStatusFragment);
                }
            } else {
                PnrStatusFragment pnrStatusFragment = new PnrStatusFragment();
                commitFragmentTransaction(pnrStatusFragment);
            }
        }

    }

    // at-time of application opening from notification bar

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        populateDefaultFragment(intent);
    }

    protected void populateFragment(Class<?> fragment) {
        commitFragmentTransaction(fragment);
    }

    /**
     * Fragment.instantiate builds the fragment by reflection from its class name, so the class
     * needs a public no-argument constructor. Adding each replacement to the back stack lets back
     * navigation return to the previous screen.
     */
    private void commitFragmentTransaction(Class<?> fragmentToBeReplaced) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        Fragment instantiatedFragment = Fragment.instantiate(this,
                fragmentToBeReplaced.getName());
        fragmentTransaction.replace(R.id.content_frame, instantiatedFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Unlike the class-based overload, this replacement adds no back stack entry and no
     * transition, so it becomes the base screen under later entries.
     */
    private void commitFragmentTransaction(Fragment fragment) {
        FragmentManager fragmentMangager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentMangager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.commit();
    }

    protected void setIntroScreen() {

        ActionViewTarget actionViewTarget = new ActionViewTarget(this,
                ActionViewTarget.Type.HOME);
        // The activity is the click listener, so any click on the showcase reaches onClick and
        // dismisses it.
        showcaseView = new ShowcaseView.Builder(this, true)
                .setTarget(actionViewTarget).setOnClickListener(this)
                .setContentText(R.string.content_message)
                .setContentTitle(R.string.content_title).build();

        showcaseView.setTarget(actionViewTarget);
        showcaseView.setShowcase(actionViewTarget, true);
        showcaseView.setStyle(R.style.CustomShowcaseTheme);
        showcaseView.setShouldCentreText(false);
    }

    @Override
    public void onClick(View v) {
        hideShowCaseView();
    }

    private void setActionBarTitle() {
        for (NavDrawerItemConfig.DefaultNavDrawerItems navDrawerItem : NavDrawerItemConfig.DefaultNavDrawerItems
                .values()) {
            // Classes are matched exactly, and the label of each item with a matching class is
            // applied. getCurrentFragment must return a fragment here, because a null result
            // throws when getClass is called.
            if (getCurrentFragment().getClass() == navDrawerItem
                    .getFragmentClass()) {
                getActionBar().setTitle(navDrawerItem.getLabelResourceId());
            }
        }
    }

    protected void hideKeyboard() {
        // The window token of the focused view is needed to hide the soft keyboard; with no
        // focused view this does nothing.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentMangager = getFragmentManager();
        int backStackEntryCount = fragmentMangager.getBackStackEntryCount();
        // With one entry, popping would go back to the base fragment. Instead the activity closes.
        // For example, base screen plus one menu screen gives a count of 1, so back exits the app.
        if (backStackEntryCount > 0) {
            if (fragmentMangager.getBackStackEntryCount() == 1) {
                finish();
            } else {
                popTheBackStack(fragmentMangager);
            }
        } else {
            super.onBackPressed();
        }
    }

    protected void popTheBackStack(FragmentManager manager) {
        manager.popBackStack();
    }

    protected void setUpActionBar() {
        getActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.action_bar)));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
    }

    protected void clearBackStack() {
        FragmentManager fragmentManager = getFragmentManager();
        // The inclusive pop with a null name removes every entry at once, so the loop body runs
        // once. For a count of 3: i=0, all entries popped, count becomes 0, loop ends.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStackImmediate(null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    protected ProgressDialog showProgressSpinner() {
        // The dialog is indeterminate and not cancelable, so the caller must dismiss the returned
        // dialog itself.
        ProgressDialog progressDialog = ProgressDialog.show(this, null, null, true, false);
        // The content view is replaced after show, so only the custom spinner layout is displayed.
        progressDialog.setContentView(R.layout.progress_spinner);
        return progressDialog;
    }

    protected void showErrorDialog(final String message) {
        // Posting to the UI thread lets this be called from background threads such as response
        // callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AbstractActivity.this);
                dialogBuilder.setNeutralButton(
                        AbstractActivity.this.getString(R.string.dialog_label_ok),
                        null);
                dialogBuilder.setMessage(message);
                dialogBuilder.create().show();
            }
        });
    }

    protected void hideShowCaseView() {
        if (showcaseView != null) {
            // The title is set before hiding, and the updates dialog is shown only after the intro
            // is dismissed, so the two never overlap.
            setActionBarTitle();
            showcaseView.hide();
            showUpdatesDialog();
        }
    }

    protected void showWelcomeToast() {
        Toast toast;
        LayoutInflater inflater = getLayoutInflater();

        View view = inflater.inflate(R.layout.welcom_toast,
                null);
        toast = new Toast(getApplicationContext());
        // The toast sits horizontally centred, 200 pixels above the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        toast.setDuration(Toast.LENGTH_SHORT); // set Duration
        toast.setView(view);
        toast.show();
    }

    protected int getHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Returns the display height in pixels, as reported by Display.getSize.
        return size.y;
    }

    protected void showToast(int resouceId) {
        Toast.makeText(this, resouceId, Toast.LENGTH_SHORT).show();
    }

    protected void showWhatIsNewDialog(final MainActivityPresenter presenter) {
        String currentVersionName;
        try {
            currentVersionName = getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionName;
            // The dialog is not cancelable, so only OK closes it, and that button records through
            // the presenter that the dialog has been shown.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setNeutralButton(getString(R.string.dialog_label_ok),
                    OkClickListener(presenter));
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle(getString(R.string.new_in_this_version,
                            currentVersionName)
            );
            View dialogView = getLayoutInflater().inflate(
                    R.layout.new_version_display, null);
            dialogBuilder.setView(dialogView);
            dialogBuilder.create().show();
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be found, no dialog is shown and the presenter is not
            // updated.
            e.printStackTrace();
        }
    }

    private DialogInterface.OnClickListener OkClickListener(final MainActivityPresenter presenter) {
        return new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // remember that this version updates dialog has been shown
                presenter.setUpdatesDialogShown();
            }
        };
    }

    protected void performHapticFeedback() {
        // Calling vibrate requires the VIBRATE permission in the manifest.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 20 milliseconds
        vibrator.vibrate(20);
    }

    /**
     * This method is package-private and abstract, so concrete subclasses must live in this
     * package. It is called each time the showcase is hidden.
     */
    abstract void showUpdatesDialog();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A null menu skips inflation, and the superclass result is still returned.
        if (null != menu) {
            MenuInflater menuInflator = getMenuInflater();
            menuInflator.inflate(R.menu.action_bar, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

}

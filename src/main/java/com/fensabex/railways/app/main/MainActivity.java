/*
 * Runs the app's single screen host: onCreate wires the navigation drawer, builds a
 * MainActivityPresenter with this activity as its view, starts the stations retrieval and then
 * shows either the intro screen or the updates dialog. Drawer taps go through selectDrawerItem,
 * which swaps the content fragment only when a different entry is picked. The presenter talks back
 * through the interface methods at the end, including hiding the progress dialog from a non-UI
 * thread.
 */
package com.fensabex.railways.app.main;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fensabex.railways.R;
import com.fensabex.railways.app.presenters.MainActivityPresenter;
import com.fensabex.railways.app.util.NavigationDrawerAdapter;
import com.fensabex.railways.app.util.NavigationDrawerItem;

/**
 * The one activity: hosts the screens in R.id.content_frame and lists them in the navigation
 * drawer.
 */
public class MainActivity extends AbstractActivity implements MainActivityPresenter.MainActivityPresenterInterface {

    /**
     * Created in onCreate and forwarded the resume and pause events for the activity's whole life.
     */
    private MainActivityPresenter presenter;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    /**
     * Assigned only in setNavDrawerAdapter, so drawer clicks depend on the presenter having
     * supplied it.
     */
    private NavigationDrawerAdapter navigationDrawerAdapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectDrawerItem(position);
            }
        });
        setUpActionBar();
        presenter = new MainActivityPresenter(this);
        presenter.navigationDrawerListAdapter(this);
        // A recreated activity keeps its current screen; the default one is placed only on a fresh
        // start.
        if (savedInstanceState == null) {
            populateDefaultFragment(getIntent());
        }
        presenter.initiateStationsRetrievalCommand();
        // First launch shows the intro and records it, so the updates dialog waits until a later
        // launch.
        if (!presenter.isIntroScreenShown()) {
            setIntroScreen();
            presenter.setIntroScreenHasShown();
        } else {
            showUpdatesDialog();
        }
    }

    private void selectDrawerItem(int position) {
        NavigationDrawerItem navDrawerItem = navigationDrawerAdapter.getItem(position);
        // Re-tapping the current entry keeps the fragment and title as they are, but still
        // highlights it and closes the drawer.
        if (isCurrentFragmentDifferentFromSelectedSideMenu(navDrawerItem)) {
            populateFragment(navDrawerItem.getFragmentClass());
            getActionBar().setTitle(navDrawerItem.getLabelResourceId());
        }
        navigationDrawerAdapter.selectItem(position);
        drawerLayout.closeDrawer(drawerList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button toggles the drawer and consumes the event; other items go to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        // The presenter is paused before the activity itself.
        presenter.onPause();
        super.onPause();
    }

    @Override
    void showUpdatesDialog() {
        // Earlier preferences are deleted only the one time the what's-new dialog is shown.
        if (!presenter.isUpdatesDialogShown()) {
            presenter.deletePreviousPrefs();
            showWhatIsNewDialog(presenter);
        }
    }

    @Override
    public void showProgressDialog() {
        progressDialog = showProgressSpinner();
    }

    @Override
    public void hideProgressDialog() {
        // The stations answer arrives on the service's worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null when hide arrives before any show.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void setNavDrawerAdapter(NavigationDrawerAdapter adapter) {
        navigationDrawerAdapter = adapter;
        drawerList.setAdapter(adapter);
    }

    /**
     * Forwards to AbstractActivity's dialog so the presenter's callback uses the shared one.
     */
    @Override
    public void showErrorDialog(String message) {
        super.showErrorDialog(message);
    }
}

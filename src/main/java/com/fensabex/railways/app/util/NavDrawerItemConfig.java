/*
 * Defines the navigation drawer entries as enum constants. Each constant pairs a fragment class
 * with a label string resource and an icon drawable. getFragmemtList exposes every constant in
 * declaration order. getDefaultFragment picks the PNR status entry for startup.
 */
package com.fensabex.railways.app.util;

import com.fensabex.railways.R;
import com.fensabex.railways.app.fragment.AcknowledgementsFragment;
import com.fensabex.railways.app.fragment.CancelledTrainsFragment;
import com.fensabex.railways.app.fragment.FareFragment;
import com.fensabex.railways.app.fragment.FeedbackFragment;
import com.fensabex.railways.app.fragment.HelpFragment;
import com.fensabex.railways.app.fragment.LiveStatusFragment;
import com.fensabex.railways.app.fragment.PnrStatusFragment;
import com.fensabex.railways.app.fragment.RescheduledTrainsFragment;
import com.fensabex.railways.app.fragment.SeatAvailabilityFragment;
import com.fensabex.railways.app.fragment.TrainRouteFragment;
import com.fensabex.railways.app.fragment.TrainsBetweenStationsFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Class for provision of displaying the different fragments in navigation drawer.
 *
 */
public class NavDrawerItemConfig implements NavDrawerConfig {

    /**
     * Enumeration Class for providing the List of fragments to be shown in NavigationDrawer.
     *
     *
     */
    public enum DefaultNavDrawerItems implements NavigationDrawerItem {

	/**
	 * values() returns constants in declaration order, so this order is the drawer order. A
	 * constant's ordinal is also its position in the list the adapter displays.
	 */
	PnrStatusFragment(PnrStatusFragment.class,
		R.string.pnr_status_label, R.drawable.ticket), 
	Trains(TrainsBetweenStationsFragment.class,
		R.string.trains_label,R.drawable.search), 
	 SeatAvailabilityFragment(SeatAvailabilityFragment.class,
			 R.string.seat_availability_label,R.drawable.seat), 
	         TrainRouteFragment
		(TrainRouteFragment.class,
				R.string.train_route_label,R.drawable.tracks), 
	         LiveStatusFragment(LiveStatusFragment.class,
	    				R.string.live_status_label,R.drawable.train),
	         FareFragment(FareFragment.class,
	 	    				R.string.fare_label,R.drawable.coins),
	         CancelledTrainsFragment(CancelledTrainsFragment.class,
		    				R.string.cancelled_trains_label,R.drawable.cancel),
           RescheduledTrainsFragment(RescheduledTrainsFragment.class,
		    				R.string.rescheduled_trains_labels,R.drawable.clock),
             AcknowledgementsFragment(AcknowledgementsFragment.class,
					    		R.string.acknowledgements_label,R.drawable.applouse),
           /**
            * Labels are not tied to constant names. This entry uses the app_info_label string.
            */
           HelpFragment(HelpFragment.class,
					              R.string.app_info_label,R.drawable.info1),
           FeedbackFragment(FeedbackFragment.class,
		    			R.string.feedback_label,R.drawable.feedback);
	

	/**
	 * All three values are set once by the constructor and only read through the
	 * NavigationDrawerItem getters.
	 */
	private final Class<?> fragmentClass;
	private int labelId;
	private int iconResourceId;

	/**
	 * Enum constructors are implicitly private, so only the constants above can create items.
	 */
	DefaultNavDrawerItems(Class<?> fragmentClass, int labelId, int iconResourceId) {
	    this.fragmentClass = fragmentClass;
	    this.labelId = labelId;
	    this.iconResourceId = iconResourceId;
	}

	@Override
	public Class<?> getFragmentClass() {
	    return this.fragmentClass;
	}

	@Override
	public int getLabelResourceId() {
	    // Allows lightweight enum to still get its label from resource at runtime.
	    return this.labelId;
	}

	@Override
	public int getIconResourceId() {
	    return this.iconResourceId;
	}

    }

    @Override
    public List<DefaultNavDrawerItems> getFragmemtList() {
	DefaultNavDrawerItems[] items = DefaultNavDrawerItems.values();
	// values() returns a new array on each call, so changes to this list do not affect other
	// callers. Arrays.asList gives a fixed-size view, so add or remove throws
	// UnsupportedOperationException.
	return Arrays.asList(items);
    }

    // Used for Defining the Default Fragment to be shown on Launch of App.
    @Override
    public DefaultNavDrawerItems getDefaultFragment() {
	// The default must be one of the listed items. That holds because getFragmemtList returns
	// every constant.
	return DefaultNavDrawerItems.PnrStatusFragment;
    }

}

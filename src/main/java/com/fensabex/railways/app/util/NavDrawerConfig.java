package com.fensabex.railways.app.util;

import java.util.List;

/**
 * Used for configuring the menu items.
 *
 */
public interface NavDrawerConfig {

    /**
     * Returns the list of fragments to display in the menu.
     *
     * @return The list of fragment items, in the order they should appear in the menu.
     */
    List<NavDrawerItemConfig.DefaultNavDrawerItems> getFragmemtList();

    /**
     * Returns the default menu item to display on startup. This should be one of the items
     * from the list returned by {@link #getFragmemtList()}.
     *
     * @return The menu item to show on first launch.
     */
    NavDrawerItemConfig.DefaultNavDrawerItems getDefaultFragment();
}

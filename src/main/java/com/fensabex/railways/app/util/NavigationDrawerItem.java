package com.fensabex.railways.app.util;

/**
 * The Interface NavigationDrawerItem.
 */
public interface NavigationDrawerItem {

    /**
     * Gets the fragment class.
     *
     * @return The class implementing this item's fragment.
     */
    Class<?> getFragmentClass();

    /**
     * Gets the label resource id.
     *
     * @return The resource id of this items label.
     */
    int getLabelResourceId();

    /**
     * Gets the icon resource id.
     *
     * @return The resource id of this items icon.
     */
    int getIconResourceId();
}

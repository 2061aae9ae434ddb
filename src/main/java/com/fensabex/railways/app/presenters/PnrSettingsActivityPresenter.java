/*
 * Keeps PNR settings for the settings screen. Each method passes straight through to preferences
 * or to helpers in BaseFragmentPresenter, and since nothing here sends a request, spinner
 * dismissal does nothing.
 */
package com.fensabex.railways.app.presenters;

import android.text.TextUtils;

import com.fensabex.railways.app.helper.BaseFragmentPresenter;
import com.fensabex.railways.app.presenters.RailConstants.RailConstants;

public class PnrSettingsActivityPresenter extends BaseFragmentPresenter {

    @Override
    protected void dismissProgressSpinner() {
        //N/A
    }

    @Override
    public String[] getPnrList() {
        return super.getPnrList();
    }

    public void setScheduledPnr(String pnr) {
        getPreferences().setScheduledPnr(pnr);
    }

    public void removeScheduledPnr(String pnr) {
        getPreferences().removeScheduledPnr(pnr);
    }

    public String[] getScheduledPnrs() {
        // Reads through the base getScheduledPnr; the two names differ only in the plural.
        return super.getScheduledPnr();
    }

    public void setDateAndTimeForPnrCheck(String dateAndTime) {
        getPreferences().setDateAndTimeForPnrCheck(dateAndTime);
    }

    /*
     * Returns date and time scheduled for PNR status
     * check, or an empty string if none is set.
     */
    public String getTimeScheduledForPnrCheck() {
        String dateAndTime = getPreferences().getDateAndTimeForPnrCheck();
        // TextUtils.isEmpty is true for null as well as empty, so callers always get
        // RailConstants.EMPTY_STRING rather than null.
        if (TextUtils.isEmpty(dateAndTime)) {
            dateAndTime = RailConstants.EMPTY_STRING;
        }
        return dateAndTime;
    }

    public void deleteTimeScheduledForPnrCheck() {
        // Removes the entry stored under the SCHEDULED_DATE_AND_TIME key.
        getPreferences().deleteSharedPrefs(RailConstants.SCHEDULED_DATE_AND_TIME);
    }

    public String getFormattedTime(String dateTime) {
        // Formatting is done entirely by the base class getTime.
        return super.getTime(dateTime);
    }
}

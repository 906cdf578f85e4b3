/*
 * Callback pair that signals when a history data sync starts and ends.
 */
package com.belnolix.devicelib.tracker.api.interfaces;

public interface SynchHistoryDataCallBack {
    void onSynchStart();

    void onSynchEnd();
}

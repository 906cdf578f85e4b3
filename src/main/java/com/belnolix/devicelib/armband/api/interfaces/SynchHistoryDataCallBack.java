/*
 * Declares an empty callback interface for history data sync, without methods.
 */
package com.belnolix.devicelib.armband.api.interfaces;

public interface SynchHistoryDataCallBack {
}

/*
 * Declares an empty singleton object with no members.
 */
package velrato.android.gps_tracking.domain.model.gpspoint

object GpsStartPointJsonParser

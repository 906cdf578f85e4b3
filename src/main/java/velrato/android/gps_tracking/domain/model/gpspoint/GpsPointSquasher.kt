/*
 * Plugs GpsPoint into the generic ListSquasher, with at most 2000 items, timestamps read as
 * seconds, and each group merged into one averaged point.
 */
package velrato.android.gps_tracking.domain.model.gpspoint

import velrato.android.common.data.ListSquasher
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject

class GpsPointSquasher @Inject constructor(): ListSquasher<GpsPoint>() {

    override fun getMaxItems() = 2000
    override fun getTimestamp(item: GpsPoint) = Timestamp.Factory.fromSeconds(item.timestampSeconds)
    /**
     * The altitude average is truncated by toInt, so 10 and 11 give 10; the merged point takes the
     * given timestamp, not one from the items.
     */
    override fun createSquashed(items: ArrayList<GpsPoint>, timestamp: Timestamp): GpsPoint {
        val averageLatitude = items.map { it.latitude }.average()
        val averageLongitude = items.map { it.longitude }.average()
        val averageAltitude = items.map { it.altitudeInMeters.toDouble() }.average().toInt()
        return GpsPoint(averageLatitude, averageLongitude, averageAltitude, timestamp.toSeconds())
    }

}

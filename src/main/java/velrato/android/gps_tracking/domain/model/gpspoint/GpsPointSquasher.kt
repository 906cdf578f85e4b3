package velrato.android.gps_tracking.domain.model.gpspoint

import velrato.android.common.data.ListSquasher
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject

class GpsPointSquasher @Inject constructor(): ListSquasher() {

    override val maxItems = 2000
    /**
     * Each item must be a GpsPoint; any other type throws ClassCastException.
     */
    override fun getTimestamp(item: Any) = Timestamp.Factory.fromSeconds((item as GpsPoint).timestampSeconds)
    override fun createSquashed(list: ArrayList<Any>, timestamp: Timestamp): Any {
        @Suppress("UNCHECKED_CAST")
        val items = list as ArrayList<GpsPoint>
        val averageLatitude = items.map { it.latitude }.average()
        val averageLongitude = items.map { it.longitude }.average()
        // The average altitude is truncated toward zero, so 10.9 becomes 10.
        val averageAltitude = items.map { it.altitudeInMeters.toDouble() }.average().toInt()
        // The squashed point takes the timestamp it is given, not one taken from its items.
        return GpsPoint(averageLatitude, averageLongitude, averageAltitude, timestamp.toSeconds())
    }

}

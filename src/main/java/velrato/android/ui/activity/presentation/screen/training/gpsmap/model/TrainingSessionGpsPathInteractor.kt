/*
 * Turns recorded training-session GPS data into path points, pace splits and map coordinates.
 * parseGpsPath decodes a JSON starting point plus JSON offsets from it and returns points that
 * carry running active distance and duration, which stop growing inside pause windows.
 * calculatePaceSplits walks those points pairwise and closes a split each time active distance
 * passes the next kilometre or mile marker, interpolating the crossing time and position.
 * toLatLngList then keeps the splits that received a crossing position. Only calculatePaceSplits
 * uses the injected userDetails, for the distance unit.
 */
package velrato.android.ui.activity.presentation.screen.training.gpsmap.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import velrato.android.activity_core.trainingsessions.parser.TrainingSessionPausesJsonParser
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.PaceSplit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.gpstracking.jsonmodel.TrainingSessionGpsStartPointJsonModel
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPathPoint
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPoint
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPointJsonParser
import javax.inject.Inject

class TrainingSessionGpsPathInteractor @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Returns an empty list for fewer than two points; otherwise the list starts with one open
     * split and gains one more for each marker crossed.
     */
    fun calculatePaceSplits(gpsPoints: List<GpsPathPoint>): ArrayList<PaceSplit> {
        val paceSplits = ArrayList<PaceSplit>()

        if (gpsPoints.size <= 1) {
            return paceSplits
        }

        // 1609.344 is metres per mile; miles are used for every unit other than KM.
        val metersPerKmMile = if (userDetails.distanceUnit == DistanceUnit.KM) 1000.0 else 1609.344
        // These are the active distance and duration already assigned to closed splits; they are
        // subtracted so each split holds only its own share.
        var finishedSplitsDistance = 0.0
        var finishedSplitsDuration = 0.0

        // reduceIndexed starts with the first point as lastGpsPoint at index 1, so each step sees
        // a consecutive pair and returning gpsPoint advances it; the opening split takes its
        // starting altitude from the second point.
        gpsPoints.reduceIndexed { index, lastGpsPoint, gpsPoint ->

            if (paceSplits.isEmpty()) {
                //Starting info
                paceSplits.add(
                    PaceSplit(
                        0.0,
                        0.0,
                        gpsPoint.point.altitudeInMeters
                    )
                )
            }

            // The next marker is the split count times one unit; for example, with two splits in
            // km the marker is at 2000 m.
            val nextMarkerInMeters = metersPerKmMile * paceSplits.size
            val currentPaceSplit = paceSplits.last()

            //Get updated distance
            val distance = gpsPoint.activeDistanceInMeters
            // Until a marker is crossed, the open split tracks the latest point's active distance
            // and duration beyond the closed totals.
            currentPaceSplit.distance = (distance - finishedSplitsDistance) / metersPerKmMile

            //Get updated duration
            val duration = gpsPoint.activeDurationInSeconds
            currentPaceSplit.duration = duration - finishedSplitsDuration

            //Get updated elevation
            val altitude = gpsPoint.point.altitudeInMeters

            // Example in km: the previous point is at 900 m and 300 s, this point is at 1100 m and
            // 360 s, and the marker is at 1000 m. The 100 m past the marker is half of the 200 m
            // step, giving 30 s, so the split closes at 1000 m and 330 s and the new split starts
            // with 0.1 km and 30 s.
            if (distance >= nextMarkerInMeters) {
                //Correct the final values, extrapolating to when this point actually passed to the next km marker

                val recentPaceSplitDistance = distance - lastGpsPoint.activeDistanceInMeters
                val recentPaceSplitDuration =
                    duration - lastGpsPoint.activeDurationInSeconds
                val paceSplitOffsetInMeters = distance - nextMarkerInMeters
                val integratedDuration = recentPaceSplitDuration * paceSplitOffsetInMeters / recentPaceSplitDistance
                val markerDistance = distance - paceSplitOffsetInMeters
                val markerDuration = duration - integratedDuration

                //Updated value
                currentPaceSplit.distance = (markerDistance - finishedSplitsDistance) / metersPerKmMile
                currentPaceSplit.duration = markerDuration - finishedSplitsDuration

                // index first holds the altitude at the split start and is replaced here by the
                // climb over the split, converted to feet with 3.28084 and truncated when the unit
                // is not KM.
                currentPaceSplit.index =
                    (altitude - currentPaceSplit.index).let {
                        if (userDetails.distanceUnit != DistanceUnit.KM) {
                            (it * 3.28084f).toInt()
                        } else {
                            it
                        }
                    }

                // trackPercent is the share of the last step that lies past the marker, so
                // latitude and longitude are interpolated back to the crossing point (0.5 in the
                // example above).
                val trackPercent = paceSplitOffsetInMeters / recentPaceSplitDistance
                currentPaceSplit.optionalValueOne =
                    gpsPoint.point.latitude - ((gpsPoint.point.latitude - lastGpsPoint.point.latitude) * trackPercent)
                currentPaceSplit.optionalValueTwo =
                    gpsPoint.point.longitude - ((gpsPoint.point.longitude - lastGpsPoint.point.longitude) * trackPercent)

                //New value
                paceSplits.add(
                    PaceSplit(
                        paceSplitOffsetInMeters / metersPerKmMile,
                        integratedDuration,
                        altitude
                    )
                )

                // Later splits are measured from the marker rather than from this point.
                finishedSplitsDistance = markerDistance
                finishedSplitsDuration = markerDuration
            }

            // The last point converts the open split's starting altitude into its climb the same
            // way, since that split never reaches a marker.
            if (index == gpsPoints.lastIndex) {
                val finalPaceSplit = paceSplits.last()
                finalPaceSplit.index =
                    (altitude - finalPaceSplit.index).let {
                        if (userDetails.distanceUnit != DistanceUnit.KM) {
                            (it * 3.28084f).toInt()
                        } else {
                            it
                        }
                    }
            }

            gpsPoint
        }

        return paceSplits
    }

    companion object {

        /**
         * Returns an empty list when the starting point JSON is null or empty; pointArrayJson and
         * pausesJson are then not used.
         */
        fun parseGpsPath(
            startingPointJson: String?,
            pointArrayJson: String?,
            pausesJson: String?
        ): ArrayList<GpsPathPoint> {
            val pointsAsJson = ArrayList<GpsPoint>()

            // The starting point gets timestamp 0 and, when present, is the only element of
            // pointsAsJson, which the final let reads back.
            val startingPoint = startingPointJson
                .let { it ?: "" }
                .apply {
                    if (isNotEmpty()) {
                        pointsAsJson.add(
                            Gson().fromJson(
                                this@apply,
                                TrainingSessionGpsStartPointJsonModel::class.java
                            ).let {
                                GpsPoint(it.lat, it.lng, it.alt, 0L)
                            }
                        )
                    }
                }
                .let { pointsAsJson.firstOrNull() }

            val gpsPathPoints = ArrayList<GpsPathPoint>()
            var totalDistance = 0.0
            var totalTime = 0L

            if (startingPoint != null) {
                var lastGpsPathPoint = GpsPathPoint(
                    startingPoint,
                    totalDistance,
                    totalTime,
                    false
                )

                (pointArrayJson?.let {
                    if (it.isEmpty()) {
                        emptyList<GpsPoint>()
                    } else {
                        ArrayList<GpsPoint>().apply {
                            GpsPointJsonParser.pointsFromJson(it)?.forEach {
                                add(GpsPoint(it.lat, it.lng, it.alt, it.ts))
                            }
                        }
                    }
                } ?: emptyList())
                    .let {
                        // The starting point enters the result only here; when tracked points
                        // exist, the result holds only those.
                        if (it.isEmpty()) {
                            //Without tracked points the path only consists of the starting point
                            gpsPathPoints.add(lastGpsPathPoint)
                            return@let
                        }

                        val pauseFrames = TrainingSessionPausesJsonParser.parseTimeFrames(pausesJson)

                        it.forEach {
                            val pointTimestamp = it.timestampSeconds
                            // Tracked latitude and longitude are offsets from the start scaled by
                            // 100000, so a latitude of 150 becomes start plus 0.0015; altitude is
                            // added as is.
                            val newPoint = GpsPoint(
                                startingPoint.latitude + (it.latitude / 100000),
                                startingPoint.longitude + (it.longitude / 100000),
                                startingPoint.altitudeInMeters + it.altitudeInMeters,
                                pointTimestamp
                            )

                            val lastPointTimestamp = lastGpsPathPoint.point.timestampSeconds

                            val paused =
                                pauseFrames.any {
                                    lastPointTimestamp.let { pointTime ->
                                        //The point counts as paused when its own or the previous point's timestamp falls within a pause window
                                        (pointTime >= it.pauseStart &&
                                                it.pauseEnd.let { pauseEnd -> pauseEnd == null || pointTime < pauseEnd }) ||
                                                (pointTimestamp >= it.pauseStart &&
                                                        it.pauseEnd.let { pauseEnd -> pauseEnd == null || pointTimestamp < pauseEnd })
                                    }
                                }

                            // Paused points still enter the path, flagged, but add no distance or
                            // time, so the running totals stay flat across a pause.
                            if (!paused) {
                                totalDistance += newPoint.distanceTo(lastGpsPathPoint.point, true)
                                totalTime += pointTimestamp - lastPointTimestamp
                            }

                            lastGpsPathPoint = GpsPathPoint(
                                newPoint,
                                totalDistance,
                                totalTime,
                                paused
                            )
                            gpsPathPoints.add(lastGpsPathPoint)
                        }
                    }
            }

            return gpsPathPoints
        }

        /**
         * Keeps, in list order, only splits with both coordinates set; calculatePaceSplits fills
         * them only on splits it closes at a marker.
         */
        fun toLatLngList(gpsPoints: ArrayList<PaceSplit>) =
            gpsPoints
                .toMutableList()
                .filter {
                    it.optionalValueOne != null &&
                            it.optionalValueTwo != null
                }
                .map {
                    LatLng(
                        it.optionalValueOne!!,
                        it.optionalValueTwo!!
                    )
                }
                .toCollection(ArrayList())
    }
}

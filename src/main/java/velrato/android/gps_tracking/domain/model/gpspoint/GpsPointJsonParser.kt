/*
 * Turns a list of GPS fixes into compact JSON for a training session, and converts lists of point
 * models to and from JSON with Moshi. gpsPathToJson checks the path with GpsPathValidator and
 * rewrites each fix as integer offsets from the first point and seconds since session start. It
 * then sorts the points by time and hands the models to pointsToJson. pointsFromJson only reverses
 * the JSON step and does not restore absolute coordinates.
 */
package velrato.android.gps_tracking.domain.model.gpspoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.gpstracking.jsonmodel.TrainingSessionGpsPointJsonModel
import kotlin.math.roundToInt

object GpsPointJsonParser {

    fun gpsPathToJson(gpsData: ArrayList<GpsPoint>, trainingSessionStarted: Timestamp): String? {
        if (gpsData.isEmpty()) {
            return null
        }
        if (!GpsPathValidator.isScattered(gpsData)) {
            return null
        }

        // Coordinates are stored as whole numbers of 1e-5 degrees, relative to the first point
        val startPoint = GpsPoint((gpsData.first().latitude * 100000.0).roundToInt().toDouble(), (gpsData.first().longitude * 100000.0).roundToInt().toDouble(), gpsData.first().altitudeInMeters, gpsData.first().timestampSeconds)
        // Example: a first point at latitude 52.36845 becomes 5236845, so a later point at
        // 52.36850 becomes 5, kept as a Double because an Int minus a Double is a Double; altitude
        // and time become differences too.
        val relativeGpsData = gpsData
            .map {
                GpsPoint(
                        (it.latitude * 100000.0).roundToInt() - startPoint.latitude,
                        (it.longitude * 100000.0).roundToInt() - startPoint.longitude,
                        it.altitudeInMeters - startPoint.altitudeInMeters,
                        it.timestampSeconds - trainingSessionStarted.toSeconds()
                )
            }

        // Sorting after the rewrite keeps time order, since subtracting one start time shifts
        // every timestamp equally.
        val sortedGpsData = relativeGpsData
            .sortedBy { it.timestampSeconds }
            .map {
                TrainingSessionGpsPointJsonModel(
                        it.latitude,
                        it.longitude,
                        it.altitudeInMeters,
                        it.timestampSeconds
                )
            }

        return pointsToJson(sortedGpsData.toList())
    }

    fun pointsToJson(gpsData: List<TrainingSessionGpsPointJsonModel>?): String {
        val listOfGpsModelType = Types.newParameterizedType(
                List::class.java,
                TrainingSessionGpsPointJsonModel::class.java
        )
        val adapter: JsonAdapter<List<TrainingSessionGpsPointJsonModel>> = Moshi.Builder().build().adapter(listOfGpsModelType)
        return adapter.toJson(gpsData)
    }

    /**
     * A new adapter is built on each call, and Moshi raises an exception on malformed JSON rather
     * than returning null.
     */
    fun pointsFromJson(gpsData: String): List<TrainingSessionGpsPointJsonModel>? {
        val listOfGpsModelType = Types.newParameterizedType(
                List::class.java,
                TrainingSessionGpsPointJsonModel::class.java
        )
        val adapter: JsonAdapter<List<TrainingSessionGpsPointJsonModel>> = Moshi.Builder().build().adapter(listOfGpsModelType)
        return adapter.fromJson(gpsData)
    }
}

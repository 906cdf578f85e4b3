/*
 * Converts a heart rate session between domain HeartRate objects and a JSON array of {ts, hr}
 * entries. Timestamps are stored as seconds relative to the session start and turned back into
 * absolute seconds on reading, so both directions must be given the same startedAt. An IOException
 * in either direction is logged through Logger and ends in an empty result instead of propagating.
 */
package velrato.android.activity_core.domain.model.activityheartratesession

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.heartrate.domain.model.HeartRate
import velrato.android.logging.Logger
import java.io.IOException
import javax.inject.Inject

class HeartRateJsonParser @Inject constructor() {
    private val moshi: Moshi = Moshi.Builder().build()

    /** The Moshi instance this parser reads and writes heart rate JSON with. */
    val customTrackingMoshi: Moshi
        get() = moshi

    /**
     * Returns the list of HeartRate pojos from the given jsonString
     */
    fun parseHeartRates(jsonString: String?, startedAt: Timestamp?): List<HeartRate> {
        return when {
            // Null or empty input returns an empty list without touching Moshi.
            jsonString.isNullOrEmpty() -> {
                emptyList()
            }
            else -> {
                val heartRates = mutableListOf<HeartRate>()
                try {
                    // The List<HeartRateJsonModel> adapter is built again on each call from the
                    // shared Moshi instance.
                    val type = Types.newParameterizedType(List::class.java, HeartRateJsonModel::class.java)
                    val adapter: JsonAdapter<List<HeartRateJsonModel>> = moshi.adapter(type)

                    // Expected json format: [{"ts":0,"hr":65},{"ts":14,"hr":69}, ...]
                    val jsonModels = adapter.fromJson(jsonString)

                    // A JSON null yields no models and so an empty list. Each ts is an offset:
                    // with startedAt at 1000 s, ts 14 becomes 1014 s; without startedAt, ts is
                    // taken as absolute seconds.
                    jsonModels?.forEach { jsonModel ->
                        val epochSecond = startedAt?.toSeconds() ?: 0
                        heartRates.add(HeartRate(jsonModel.hr, Timestamp.Factory.fromSeconds(jsonModel.ts + epochSecond)))
                    }
                } catch (e: IOException) {
                    // fromJson throws before any entry is added, so a read failure returns an
                    // empty list.
                    Logger.recordException(e)
                }

                heartRates
            }
        }
    }

    fun toJsonString(heartRateSession: List<HeartRate>, startedAt: Timestamp?): String {
        return try {
            // Sorting by seconds makes the array chronological whatever the input order.
            val sortedHeartRates = heartRateSession.sortedBy { it.timestamp.toSeconds() }

            val heartRateJsonModelList = sortedHeartRates.map { heartRate ->
                val jsonModel = HeartRateJsonModel()
                jsonModel.hr = heartRate.value
                // This is the inverse of the read side: a reading at 1014 s with startedAt 1000 s
                // is stored as ts 14, and a reading before startedAt gives a negative ts.
                jsonModel.ts = heartRate.timestamp.toSeconds() - (startedAt?.toSeconds() ?: 0)
                jsonModel
            }.toList()

            val type = Types.newParameterizedType(List::class.java, HeartRateJsonModel::class.java)
            val adapter: JsonAdapter<List<HeartRateJsonModel>> = moshi.adapter(type)

            adapter.toJson(heartRateJsonModelList)
        } catch (e: IOException) {
            Logger.recordException(e)
            ""
        }
    }
}

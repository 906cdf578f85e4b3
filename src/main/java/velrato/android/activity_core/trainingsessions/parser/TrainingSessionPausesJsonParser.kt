package velrato.android.activity_core.trainingsessions.parser

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.activity_core.trainingsessions.model.TrainingSessionPauseTimeFrame
import velrato.android.common.domain.api.trainingsession.jsonmodel.TrainingSessionPauseJsonModel

/**
 * Parser for training session pauses. Parses from and to the JSON format.
 */
object TrainingSessionPausesJsonParser {

    /**
     * Convert a List<TrainingSessionPauseJsonModel> to its corresponding json.
     */
    @JvmStatic
    fun toJson(list: List<TrainingSessionPauseJsonModel>?): String {
        // Moshi needs the element type spelled out at runtime, since the List's generic argument
        // is erased; the same type is built again in fromJson.
        val type = Types.newParameterizedType(List::class.java, TrainingSessionPauseJsonModel::class.java)
        // A null list is written as the JSON literal null instead of throwing.
        return Moshi.Builder().build().adapter<List<TrainingSessionPauseJsonModel>>(type).toJson(list)
    }

    /**
     * Convert Json string to a list of TrainingSessionPauseJsonModel
     */
    @JvmStatic
    fun fromJson(gpsData: String): List<TrainingSessionPauseJsonModel>? {
        val type = Types.newParameterizedType(List::class.java, TrainingSessionPauseJsonModel::class.java)
        // Returns null when the text is the JSON literal null; malformed JSON makes Moshi throw
        // instead.
        return Moshi.Builder().build().adapter<List<TrainingSessionPauseJsonModel>>(type).fromJson(gpsData)
    }

    /**
     * Parse the JSON-list into a [TrainingSessionPauseTimeFrame] list.
     */
    @JvmStatic
    fun parseTimeFrames(json: String?): List<TrainingSessionPauseTimeFrame> {
        // Null or empty input gives an empty list without calling Moshi, so callers never get
        // null.
        if (json == null || json.isEmpty()) {
            return emptyList()
        }
        val result = ArrayList<TrainingSessionPauseTimeFrame>()
        val timeFrames = fromJson(json)
        // A literal null JSON value also ends as an empty result.
        timeFrames?.forEach {
            result.add(TrainingSessionPauseTimeFrame(it.ts_start, it.ts_end))
        }
        return result
    }
}

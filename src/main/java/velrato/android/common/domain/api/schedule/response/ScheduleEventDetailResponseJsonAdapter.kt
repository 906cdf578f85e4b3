/*
 * Reads and writes ScheduleEventDetailResponse as a JSON object with one known key, result, whose
 * value goes through a ScheduleEventJsonModelRetroFit adapter obtained from the Moshi passed in.
 * Its name and Moshi constructor fit the lookup Moshi uses for @JsonClass(generateAdapter = true)
 * types. fromJson collects problems in an errors set and throws once, after the object is closed.
 */
package velrato.android.common.domain.api.schedule.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleEventJsonModelRetroFit
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

/** JsonReader/Writer reference: [com.squareup.moshi.JsonReader], [com.squareup.moshi.JsonWriter] */
class ScheduleEventDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleEventDetailResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val scheduleEventJsonModelRetroFitAdapter: JsonAdapter<ScheduleEventJsonModelRetroFit> = moshi.adapter(
        ScheduleEventJsonModelRetroFit::class.java, emptySet(), "result")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScheduleEventDetailResponse)"
    }

    override fun fromJson(reader: JsonReader): ScheduleEventDetailResponse {
        reader.beginObject()
        var errors = setOf<String>()       // Track errors during parsing

        var result: ScheduleEventJsonModelRetroFit? = null
        // Set when result was present but read as null, so the absent-key check after endObject
        // does not add a second error for it.
        var resultSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Parse 'result' field
                    result = scheduleEventJsonModelRetroFitAdapter.fromJson(reader)
                    // A null result is passed to ClusterCallbackDispatcher.addJsonReadError, and
                    // the set it returns replaces errors.
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("result", "result", reader, errors)
                        resultSet = true
                        continue
                    }
                }
                -1 -> {
                    // Unknown name; skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName consumed it and this
                    // drops its value, nested content included.
                    reader.skipValue()
                }
            }
        }
        // For {} result stays null and resultSet stays false, so the check below calls
        // addJsonParseError.
        reader.endObject()

        // Check properties to make sure all are valid
        if (result == null && !resultSet) { errors = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, errors) }

        // If there are errors throw, otherwise return response
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            return ScheduleEventDetailResponse(result!!)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: ScheduleEventDetailResponse?) {
        // Null values are refused here; Moshi's nullSafe() wrapper is what writes null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("result")
            scheduleEventJsonModelRetroFitAdapter.toJson(writer, value.result)
            writer.endObject()
        }
    }
}

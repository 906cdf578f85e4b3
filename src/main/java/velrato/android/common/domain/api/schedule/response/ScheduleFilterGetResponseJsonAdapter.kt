/*
 * Reads and writes ScheduleFilterGetResponse as a JSON object whose one known key, result, is
 * handled by a ScheduleFilterJsonModel adapter taken from the Moshi passed in. fromJson reads the
 * whole object and skips unknown keys. It then throws one JsonDataException if errors is not
 * empty, and otherwise builds the response. toJson writes result back as the only key.
 */
package velrato.android.common.domain.api.schedule.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleFilterJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

/** JsonReader/Writer reference: [com.squareup.moshi.JsonReader], [com.squareup.moshi.JsonWriter] */
class ScheduleFilterGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleFilterGetResponse>() {

    /**
     * result is index 0; selectName returns -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val scheduleFilterJsonModelAdapter: JsonAdapter<ScheduleFilterJsonModel> = moshi.adapter(
        ScheduleFilterJsonModel::class.java, emptySet(), "result")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScheduleFilterGetResponse)"
    }

    /**
     * Each path below either returns a built response or throws, even though the return type is
     * nullable.
     */
    override fun fromJson(reader: JsonReader): ScheduleFilterGetResponse? {
        reader.beginObject()
        var errors = setOf<String>()       // Track errors during parsing

        var result: ScheduleFilterJsonModel? = null
        // Marks result as present but null, so the absent-key check after endObject does not add a
        // second error.
        var resultSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Parse 'result' field
                    result = scheduleFilterJsonModelAdapter.fromJson(reader)
                    // A null result goes to ClusterCallbackDispatcher.addJsonReadError, and the
                    // set it returns replaces errors. With duplicate result keys, the last read
                    // wins.
                    if (result == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("result", "result", reader, errors)
                        resultSet = true
                        continue
                    }
                }
                -1 -> {
                    // Unknown name; skip it.
                    reader.skipName()
                    // The unmatched name was already consumed by skipName, so this drops its
                    // value, nested content included.
                    reader.skipValue()
                }
            }
        }
        // For {"other":1}, result stays null and resultSet stays false, so the check below calls
        // addJsonParseError.
        reader.endObject()

        // Check properties to make sure all are valid
        if (result == null && !resultSet) { errors = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, errors) }

        // If there are errors throw, otherwise return response
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            return ScheduleFilterGetResponse(result!!)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: ScheduleFilterGetResponse?) {
        // Null is refused; Moshi's nullSafe() wrapper is what writes null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("result")
            scheduleFilterJsonModelAdapter.toJson(writer, value.result)
            writer.endObject()
        }
    }
}

/*
 * Converts ScheduleFilterActivityJsonModel to and from a JSON object whose only key is
 * activity_id. fromJson tells an explicit null apart from a missing key. It records either case as
 * an error through ClusterCallbackDispatcher and throws one JsonDataException once the object is
 * closed. toJson writes the id through the long adapter.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ScheduleFilterActivityJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScheduleFilterActivityJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("activity_id")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
        "activity_id")

    override fun fromJson(reader: JsonReader): ScheduleFilterActivityJsonModel? {
        var jsonErrors: Set<String?> = setOf<Nothing>()
        var `activity_id`: Long? = null
        // Stays 1 unless activity_id arrives as null. In that case it drops to 0, so the
        // missing-key check below adds no second error for the same key.
        var mutable0: Int = 1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        jsonErrors = ClusterCallbackDispatcher.addJsonReadError("activity_id", "activity_id", reader, jsonErrors)
                        mutable0 = mutable0 and 0x0
                    } else {
                        `activity_id` = value
                    }
                }
                                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a key that never appeared reaches this branch. For {} the flag is still 1 and
        // activity_id is null, so a parse error is recorded and the object is rejected.
        if (mutable0 != 0x0.toInt() && `activity_id` == null) {
            jsonErrors = ClusterCallbackDispatcher.addJsonParseError("activity_id", "activity_id", reader, jsonErrors)
        }
        if (jsonErrors.isNotEmpty()) {
            throw JsonDataException(jsonErrors.joinToString("\n"))
        } else {
            // Both null cases have already thrown, so the !! cannot fail here.
            return ScheduleFilterActivityJsonModel(
                activity_id = `activity_id`!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ScheduleFilterActivityJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activity_id")
        longAdapter.toJson(writer, value.activity_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleFilterActivityJsonModel)"
}

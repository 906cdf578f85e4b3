/*
 * Reads and writes ActivityJsonBatchRequestBody as an object whose required activities key holds
 * an array of ActivityJsonRequestBody items. Each item is parsed by the List adapter obtained from
 * Moshi at construction. The flow matches the delete body adapter: unknown keys are skipped, and a
 * null or absent activities value produces a message. The messages are then thrown together, or
 * the body is built if there are none.
 */
package velrato.android.activity_core.domain.api.activity.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ActivityJsonBatchRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityJsonBatchRequestBody>() {
    /**
     * activities is the only recognized key; selectName returns 0 for it and -1 for anything else,
     * which is then skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activities")

    private val activitiesAdapter: JsonAdapter<List<ActivityJsonRequestBody>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ActivityJsonRequestBody::class.java), emptySet(),
            "activities")

    override fun toString(): String = "GeneratedJsonAdapter(ActivityJsonBatchRequestBody)"

    override fun fromJson(reader: JsonReader): ActivityJsonBatchRequestBody {
        var activities: List<ActivityJsonRequestBody>? = null
        var missingProperty: Boolean = false
        var jsonDataExceptionMessages: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here is recorded as a read error and flagged, so it is not
                    // reported again as missing.
                    activities = activitiesAdapter.fromJson(reader)
                    if (activities == null) {
                        jsonDataExceptionMessages = ClusterCallbackDispatcher.addJsonReadError("activities",
                                "activities", reader, jsonDataExceptionMessages)
                        missingProperty = true
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} skips the unknown key and leaves activities null and unflagged, so
        // a missing-property message is added and the call throws.
        if (activities == null && !missingProperty) {
            jsonDataExceptionMessages = ClusterCallbackDispatcher.addMissingPropertyError("activities", "activities",
                    reader, jsonDataExceptionMessages)
        }
        if (jsonDataExceptionMessages.isNotEmpty()) {
            // The messages are joined by newlines into a single exception.
            throw JsonDataException(jsonDataExceptionMessages.joinToString("\n"))
        } else {
            return ActivityJsonBatchRequestBody(activities!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: ActivityJsonBatchRequestBody?) {
        // A null body cannot be written directly, so callers must use a nullSafe() wrapper to
        // write nullable values.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("activities")
        activitiesAdapter.toJson(writer, value.activities)
        writer.endObject()
    }
}

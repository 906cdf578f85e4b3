/*
 * Reads and writes ActivityJsonBatchDeleteRequestBody as a JSON object whose single required key,
 * activities, holds an array of delete entries. Each entry is parsed by the List adapter that
 * Moshi supplies for ActivityJsonBatchDeleteActivity, so an error in an entry is raised inside
 * that call. Unknown keys are skipped. A missing or null activities value produces a message,
 * which is thrown as a JsonDataException after the object closes.
 */
package velrato.android.activity_core.domain.api.activity.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ActivityJsonBatchDeleteRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityJsonBatchDeleteRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("activities")

    /**
     * The parameterized List type makes Moshi resolve element handling for
     * ActivityJsonBatchDeleteActivity. An empty array yields an empty list, which passes the null
     * checks.
     */
    private val activitiesAdapter: JsonAdapter<List<ActivityJsonBatchDeleteActivity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ActivityJsonBatchDeleteActivity::class.java),
            emptySet(), "activities")

    override fun toString(): String = "GeneratedJsonAdapter(ActivityJsonBatchDeleteRequestBody)"

    override fun fromJson(reader: JsonReader): ActivityJsonBatchDeleteRequestBody {
        var activities: List<ActivityJsonBatchDeleteActivity>? = null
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
                    activities = activitiesAdapter.fromJson(reader)
                    if (activities == null) {
                        jsonDataExceptionMessages = ClusterCallbackDispatcher.addJsonReadError("activities",
                                "activities", reader, jsonDataExceptionMessages)
                        // An explicit null is flagged here so that the absence check below skips
                        // it and only one message results.
                        missingProperty = true
                    }
                }
            }
        }
        reader.endObject()
        // Example: for {} the activities value is never set and the flag stays false, so this adds
        // the missing-property message and fromJson throws.
        if (activities == null && !missingProperty) {
            jsonDataExceptionMessages = ClusterCallbackDispatcher.addMissingPropertyError("activities", "activities",
                    reader, jsonDataExceptionMessages)
        }
        if (jsonDataExceptionMessages.isNotEmpty()) {
            throw JsonDataException(jsonDataExceptionMessages.joinToString("\n"))
        } else {
            return ActivityJsonBatchDeleteRequestBody(activities!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: ActivityJsonBatchDeleteRequestBody?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("activities")
        // The key is always written, even for an empty list, which gives {"activities":[]}.
        activitiesAdapter.toJson(writer, value.activities)
        writer.endObject()
    }
}

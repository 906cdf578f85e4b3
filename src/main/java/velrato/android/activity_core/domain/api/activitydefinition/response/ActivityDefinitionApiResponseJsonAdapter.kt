/*
 * Converts between JSON objects with "timestamp" and "result" keys and
 * ActivityDefinitionApiResponse using Moshi. The constructor builds one adapter per field.
 * fromJson matches each key against a fixed options table, hands values to those adapters and
 * gathers problems into one error set, then throws a single JsonDataException if any were found.
 * toJson writes both fields back in a fixed order.
 */
package velrato.android.activity_core.domain.api.activitydefinition.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ActivityDefinitionApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityDefinitionApiResponse>() {
    /**
     * Key order sets the selectName return codes, so index 0 is timestamp and index 1 is result;
     * unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "result")
    private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "timestamp"
    )
    private val resultAdapter: JsonAdapter<List<ActivityDefinitionJsonModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ActivityDefinitionJsonModel::class.java
        ),
        emptySet(),
        "result"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivityDefinitionApiResponse)"
    }

    override fun fromJson(reader: JsonReader): ActivityDefinitionApiResponse? {
        var timestamp: Long? = null
        var result: List<ActivityDefinitionJsonModel>? = null
        // Errors pile up across all keys so that one exception can report every problem, joined by
        // newlines.
        var errors = emptySet<String>()
        reader.beginObject()
        // Marks a timestamp that was present but null, so the absence check after the loop does
        // not report it twice.
        var timestampMissing = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value are skipped so that the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val t = timestampAdapter.fromJson(reader)
                    if (t != null) {
                        timestamp = t
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "timestamp",
                            "timestamp",
                            reader,
                            errors
                        )
                        timestampMissing = true
                    }
                }
                1 -> {
                    // A null or absent result is allowed; if the key repeats, the last value wins.
                    result = resultAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Report an absent timestamp only if no null value was already reported for it
        if (timestamp == null && !timestampMissing)
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader, errors)
        if (errors.isNotEmpty())
            throw JsonDataException(errors.joinToString("\n"))
        // The !! relies on the checks above having thrown whenever timestamp is still null.
        return ActivityDefinitionApiResponse(timestamp!!, result)
    }

    override fun toJson(writer: JsonWriter, value: ActivityDefinitionApiResponse?) {
        if (value == null)
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)
        writer.name("result")
        // A null result is still written under its key, since null is passed on to the list
        // adapter.
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}

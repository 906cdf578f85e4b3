/*
 * Converts club-goals responses between JSON and ClubGoalApiResponse using Moshi's streaming
 * reader and writer. fromJson walks the object once, matches each key against a fixed option table
 * and hands its value to a per-type adapter built from the supplied Moshi instance. It collects
 * errors for null values and throws them together at the end. Only keys that were present and
 * non-null overwrite the defaults of a fresh ClubGoalApiResponse. toJson writes the same five keys
 * in a fixed order.
 */
package velrato.android.common.domain.api.clubgoal.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.common.domain.api.clubgoal.jsonmodel.ClubGoalJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ClubGoalApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubGoalApiResponse>() {

    /**
     * Each name's position here is the index that selectName returns, so the when branches below
     * depend on this order. Reordering the list without the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "statuscode", "statusmessage",
            "timestamp", "result_count")

    private val mutableListOfNullableEAdapter: JsonAdapter<kotlin.collections.List<ClubGoalJsonModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ClubGoalJsonModel::class.java), emptySet(),
            "result")

    /**
     * In JSON the key is lowercase (statuscode), while the name given here is the property name
     * statusCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(),
            "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "statusMessage")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
            "timestamp")

    override fun toString(): String = "GeneratedJsonAdapter(ClubGoalApiResponse)"

    override fun fromJson(reader: JsonReader): ClubGoalApiResponse? {
        var result: kotlin.collections.List<ClubGoalJsonModel>? = null
        var successResultStatusCode: Int? = null
        var successResultStatusMessage: String? = null
        var successResultTimestamp: Long? = null
        var successResultResultCount: Long? = null
        // This set collects read errors for fields whose value came back null. addJsonReadError
        // returns the set to keep, so error must be reassigned on every call.
        var error = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // unknown fields are ignored instead of breaking the parse.
                    reader.skipValue()
                }
                0 -> {
                    val value = mutableListOfNullableEAdapter.fromJson(reader)
                    // A null result is recorded as an error instead of falling back to the empty
                    // default.
                    if (value != null) result = value
                    else error = ClusterCallbackDispatcher.addJsonReadError("result", "result",
                            reader, error)
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value != null) successResultStatusCode = value
                    else error = ClusterCallbackDispatcher.addJsonReadError("statusCode",
                            "statuscode", reader, error)
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) successResultStatusMessage = value
                    else error = ClusterCallbackDispatcher.addJsonReadError("statusMessage",
                            "statusmessage", reader, error)
                }
                3 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value != null) successResultTimestamp = value
                    else error = ClusterCallbackDispatcher.addJsonReadError("timestamp",
                            "timestamp", reader, error)
                }
                4 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value != null) successResultResultCount = value
                    else error = ClusterCallbackDispatcher.addJsonReadError("resultCount",
                            "result_count", reader, error)
                }
            }
        }
        reader.endObject()
        // Errors are raised only after endObject, so a single exception reports every null field
        // at once. For example, nulls in both result and timestamp produce a two-line message.
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }
        // A key that was absent keeps the new instance's default, so a body without result yields
        // an empty result list.
        return ClubGoalApiResponse().let {
            if (result != null) it.result = result
            if (successResultStatusCode != null) it.statusCode = successResultStatusCode
            if (successResultStatusMessage != null) it.statusMessage = successResultStatusMessage
            if (successResultTimestamp != null) it.timestamp = successResultTimestamp
            if (successResultResultCount != null) it.resultCount = successResultResultCount
            it
        }
    }

    override fun toJson(writer: JsonWriter, value: ClubGoalApiResponse?) {
        if (value == null) {
            // This adapter rejects null, so callers that need null output must wrap it with
            // nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same lowercase wire form that options matches, so JSON produced
        // by toJson can be read back by fromJson.
        writer.beginObject()
        writer.name("result")
        mutableListOfNullableEAdapter.toJson(writer, value.result)
        writer.name("statuscode")
        intAdapter.toJson(writer, value.statusCode)
        writer.name("statusmessage")
        stringAdapter.toJson(writer, value.statusMessage)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("result_count")
        longAdapter.toJson(writer, value.resultCount)
        writer.endObject()
    }
}

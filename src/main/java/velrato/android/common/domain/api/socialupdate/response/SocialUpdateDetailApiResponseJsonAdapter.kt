/*
 * Reads and writes a SocialUpdateDetailApiResponse JSON object that holds one social update under
 * "result", plus a status code, status message, timestamp and result count. fromJson gathers each
 * known key into a local variable. When one of the four non-model fields is null, it records an
 * error through ClusterCallbackDispatcher.addNullPropertyError instead of failing at once. After
 * the object closes, it throws one JsonDataException that lists all of those errors. Only the
 * values actually read are then assigned to a newly constructed response, so absent keys keep
 * whatever the no-argument constructor set. toJson always writes all five keys.
 */
package velrato.android.common.domain.api.socialupdate.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

/**
 * [JsonAdapter] for [SocialUpdateDetailApiResponse].
 */
@Suppress("unused")
internal class SocialUpdateDetailApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SocialUpdateDetailApiResponse>() {
    /**
     * Order matters: selectName returns the position in this list, and the when in fromJson
     * matches positions 0 through 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result",
        "statuscode",
        "statusmessage",
        "timestamp",
        "result_count",
    )

    private val nullableSocialUpdateJsonModelAdapter: JsonAdapter<SocialUpdateJsonModel?> =
        moshi.adapter(
            SocialUpdateJsonModel::class.java, emptySet(), "result"
        )

    /**
     * Uses the primitive int class, and "statusCode" labels the property for this adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "statusCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "statusMessage")

    /**
     * Shared by both timestamp and result_count, which are read and written as Long.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timestamp")

    override fun fromJson(reader: JsonReader): SocialUpdateDetailApiResponse {
        var result: SocialUpdateJsonModel? = null
        var statusCode: Int? = null
        var statusMessage: String? = null
        var timestamp: Long? = null
        var resultCount: Long? = null
        // Tracks whether "result" appeared at all, because a null model is an accepted value there
        // and differs from a missing key.
        var resultSet = false
        // Collects an error for every non-null property that was read as null.
        var errors: Set<*> = emptySet<Any>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No null error is recorded for this key; a null model is kept as is.
                    result = nullableSocialUpdateJsonModelAdapter.fromJson(reader)
                    resultSet = true
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value != null) {
                        statusCode = value
                    } else {
                        errors = ClusterCallbackDispatcher.addNullPropertyError("statusCode", "statuscode", reader, errors)
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) {
                        statusMessage = value
                    } else {
                        errors = ClusterCallbackDispatcher.addNullPropertyError("statusMessage", "statusmessage", reader, errors)
                    }
                }
                3 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value != null) {
                        timestamp = value
                    } else {
                        errors = ClusterCallbackDispatcher.addNullPropertyError("timestamp", "timestamp", reader, errors)
                    }
                }
                4 -> {
                    // result_count maps to the resultCount property through the same Long adapter
                    // used for timestamp.
                    val value = longAdapter.fromJson(reader)
                    if (value != null) {
                        resultCount = value
                    } else {
                        errors = ClusterCallbackDispatcher.addNullPropertyError("resultCount", "result_count", reader, errors)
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
        // Example: null values for statuscode and timestamp produce two messages, joined by a
        // newline, in a single exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // Each field is copied only if its key was read with a value, so a missing statuscode
        // leaves statusCode at the instance's starting value.
        return SocialUpdateDetailApiResponse().apply {
            // Because resultSet is checked instead of result, an explicit JSON null is still
            // assigned.
            if (resultSet) {
                this.result = result
            }
            if (statusCode != null) {
                this.statusCode = statusCode
            }
            if (statusMessage != null) {
                this.statusMessage = statusMessage
            }
            if (timestamp != null) {
                this.timestamp = timestamp
            }
            if (resultCount != null) {
                this.resultCount = resultCount
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: SocialUpdateDetailApiResponse?) {
        // Only a null response is refused here; its fields are handed to their adapters as they
        // are.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, and all five are written even
        // when result is null.
        writer.name("result")
        nullableSocialUpdateJsonModelAdapter.toJson(writer, value.result)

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

    /**
     * The 62 only presizes the builder; the text does not depend on the response.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("SocialUpdateDetailApiResponse").append(')')
    }
}

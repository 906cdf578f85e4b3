/*
 * Converts ElraLorGetResponse to and from JSON with Moshi. The constructor builds one delegate
 * adapter per value type. fromJson matches each name in the object against a fixed option list and
 * hands the value to the matching delegate. Null reads and absent keys are gathered as error
 * strings instead of being thrown one at a time, so a single JsonDataException lists every problem
 * once the object is closed. toJson writes the five fields in a fixed order using the same
 * delegates.
 */
package velrato.android.activity_core.domain.api.elralor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.activity_core.domain.api.elralor.jsonmodel.ElraLorJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ElraLorGetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ElraLorGetResponse>() {
    /**
     * The index of each name here is what selectName returns, and it must match the when branches
     * in fromJson: 0 is statuscode and 4 is result.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "statuscode",
            "statusmessage",
            "result_count",
            "timestamp",
            "result",
        )

    private val statuscodeAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "statuscode",
        )

    private val statusmessageAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "statusmessage",
        )

    /**
     * This adapter reads and writes both result_count and timestamp, since both are Long values.
     */
    private val resultCountAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "result_count",
        )

    /**
     * Adapter for a parameterized List<ElraLorJsonModel>; its result may be null, and the key is
     * never checked for absence.
     */
    private val resultAdapter: JsonAdapter<List<ElraLorJsonModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ElraLorJsonModel::class.java,
            ),
            emptySet(),
            "result",
        )

    override fun fromJson(reader: JsonReader): ElraLorGetResponse {
        var statuscode: Int? = null
        // Each required field has a nullable holder and a missing flag. The flag marks a key that
        // was present but read as null, so the end-of-object checks do not report that key a
        // second time.
        var missingStatuscode = false
        var statusmessage: String? = null
        var missingStatusmessage = false
        var result_count: Long? = null
        var missingResultCount = false
        var timestamp: Long? = null
        var missingTimestamp = false
        var result: List<ElraLorJsonModel>? = null
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statuscode =
                        statuscodeAdapter.fromJson(reader) ?: run {
                            missingStatuscode = true
                            errors = ClusterCallbackDispatcher.addJsonReadError("statuscode", "statuscode", reader, errors)
                            continue
                        }
                }
                1 -> {
                    statusmessage =
                        statusmessageAdapter.fromJson(reader) ?: run {
                            missingStatusmessage = true
                            errors = ClusterCallbackDispatcher.addJsonReadError("statusmessage", "statusmessage", reader, errors)
                            continue
                        }
                }
                2 -> {
                    result_count =
                        resultCountAdapter.fromJson(reader) ?: run {
                            missingResultCount = true
                            errors = ClusterCallbackDispatcher.addJsonReadError("result_count", "result_count", reader, errors)
                            continue
                        }
                }
                3 -> {
                    timestamp =
                        resultCountAdapter.fromJson(reader) ?: run {
                            missingTimestamp = true
                            errors = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader, errors)
                            continue
                        }
                }
                // result is nullable, so a null or absent value is accepted without an error.
                4 -> result = resultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is still null and its flag is still false. For
        // example, an object without timestamp adds a parse error here, and fromJson then throws.
        if (statuscode == null && !missingStatuscode) {
            errors = ClusterCallbackDispatcher.addJsonParseError("statuscode", "statuscode", reader, errors)
        }
        if (statusmessage == null && !missingStatusmessage) {
            errors = ClusterCallbackDispatcher.addJsonParseError("statusmessage", "statusmessage", reader, errors)
        }
        if (result_count == null && !missingResultCount) {
            errors = ClusterCallbackDispatcher.addJsonParseError("result_count", "result_count", reader, errors)
        }
        if (timestamp == null && !missingTimestamp) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader, errors)
        }

        // Each required field that ends up null adds an error, so the non-null assertions below
        // run only when all four fields were read.
        val isExceptionThrown = errors.isNotEmpty()

        return if (isExceptionThrown) {
            // All messages are joined with newlines. For example, {"statuscode":null} reports the
            // statuscode read error plus parse errors for the three absent required keys.
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            ElraLorGetResponse(
                statuscode = statuscode!!,
                statusmessage = statusmessage!!,
                result_count = result_count!!,
                timestamp = timestamp!!,
                result = result,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ElraLorGetResponse?,
    ) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statuscode")
        statuscodeAdapter.toJson(writer, value_.statuscode)
        writer.name("statusmessage")
        statusmessageAdapter.toJson(writer, value_.statusmessage)
        writer.name("result_count")
        resultCountAdapter.toJson(writer, value_.result_count)
        writer.name("timestamp")
        resultCountAdapter.toJson(writer, value_.timestamp)
        writer.name("result")
        // result is passed even when null, and how that is written is left to the list adapter and
        // the writer.
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ElraLorGetResponse)"
}

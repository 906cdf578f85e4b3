/*
 * Converts the plan instance GET response between JSON and PlanInstanceGetResponse. fromJson reads
 * the names in any order and matches each one against options. It reads values with the per-type
 * adapters and collects every problem with a required field before throwing a single
 * JsonDataException. toJson writes the five fields in a fixed order.
 */
package velrato.android.activity_core.domain.api.planinstance.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.activity_core.domain.api.planinstance.jsonmodel.PlanInstanceJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Auto generated with Square moshi codegen!
 */
class PlanInstanceGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlanInstanceGetResponse>() {

    /**
     * selectName returns a name's index in this list, so the order here must match the when
     * branches 0 to 4 in fromJson. Any other name yields -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "statuscode", "statusmessage", "result_count", "timestamp", "result"
    )

    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "statuscode"
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "statusmessage"
    )

    /**
     * Shared by result_count and timestamp, and it reads and writes the primitive long type.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "result_count"
    )

    /**
     * The parameterized List type makes Moshi read and write each element with its adapter for
     * PlanInstanceJsonModel.
     */
    val resultAdapter: JsonAdapter<List<PlanInstanceJsonModel>?> = moshi.adapter(
            Types.newParameterizedType(
                List::class.java, PlanInstanceJsonModel::class.java
            ), emptySet(), "result"
    )

    override fun fromJson(reader: JsonReader): PlanInstanceGetResponse? {
        var statuscode: Int? = null
        var statusmessage: String? = null
        var result_count: Long? = null
        var timestamp: Long? = null
        var result: List<PlanInstanceJsonModel>? = null
        // A flag is set when its field was present but null and already reported, so the checks
        // after the loop do not report it a second time as missing.
        var statuscodeSet = false
        var statusmessageSet = false
        var result_countSet = false
        var timestampSet = false

        // Errors are gathered rather than thrown at once, so one exception can name every bad
        // required field.
        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    val statuscodeResult = intAdapter.fromJson(reader)
                    if (statuscodeResult == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                                "statuscode", "statuscode", reader, errors
                        )
                        statuscodeSet = true
                        // continue skips the assignment, so statuscode stays null and the error
                        // already recorded decides the outcome.
                        continue
                    }
                    statuscode = statuscodeResult
                }

                1 -> {
                    val statusmessageResult = stringAdapter.fromJson(reader)
                    if (statusmessageResult == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("statusmessage", "statusmessage", reader, errors)
                        statusmessageSet = true
                        continue
                    }
                    statusmessage = statusmessageResult
                }

                2 -> {
                    val result_countResult = longAdapter.fromJson(reader)
                    if (result_countResult == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                                "result_count", "result_count", reader, errors
                        )
                        result_countSet = true
                        continue
                    }
                    result_count = result_countResult
                }

                3 -> {
                    val timestampResult = longAdapter.fromJson(reader)
                    if (timestampResult == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader, errors)
                        timestampSet = true
                        continue
                    }
                    timestamp = timestampResult
                }

                4 -> {
                    // result is nullable, so a null value is stored without any error.
                    result = resultAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed, so the reader stays aligned on the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This only triggers when statuscode never appeared at all. For example, JSON without a
        // "statuscode" key leaves the flag false and the value null, which adds a parse error
        // here.
        if (!statuscodeSet && statuscode == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("statuscode", "statuscode", reader, errors)
        }

        if (!statusmessageSet && statusmessage == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("statusmessage", "statusmessage", reader, errors)
        }

        if (!result_countSet && result_count == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("result_count", "result_count", reader, errors)
        }

        if (!timestampSet && timestamp == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader, errors)
        }

        // With, say, statuscode and timestamp both missing, the message holds the two errors on
        // separate lines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The non-null assertions hold because every null required field added an error, and that
        // error caused the throw above.
        return PlanInstanceGetResponse(
            statuscode = statuscode!!,
            statusmessage = statusmessage!!,
            result_count = result_count!!,
            timestamp = timestamp!!,
            result = result
        )
    }

    /**
     * A null value is rejected outright, and callers needing null support must use the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value: PlanInstanceGetResponse?) {
        if (value == null) {
            throw KotlinNullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("statuscode")
        intAdapter.toJson(writer, value.statuscode)

        writer.name("statusmessage")
        stringAdapter.toJson(writer, value.statusmessage)

        writer.name("result_count")
        longAdapter.toJson(writer, value.result_count)

        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)

        // result is written even when it is null, and resultAdapter decides how that null is
        // emitted.
        writer.name("result")
        resultAdapter.toJson(writer, value.result)

        writer.endObject()
    }

    /**
     * Gives a fixed label naming the type this adapter handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PlanInstanceGetResponse)"
    }
}

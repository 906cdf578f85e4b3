/*
 * Reads and writes HeartRateJsonModel as a JSON object with keys ts and hr through Moshi. fromJson
 * matches each key against a fixed options table and hands the values to primitive Long and Int
 * adapters. It collects an error for each null value and throws them all together once the object
 * is closed. toJson writes both fields in ts, hr order.
 */
package velrato.android.activity_core.domain.model.activityheartratesession

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class HeartRateJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<HeartRateJsonModel>() {
    /**
     * selectName returns indices in this order: 0 is ts, 1 is hr, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ts", "hr")

    private val hrAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "hr")

    private val tsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "ts")

    /**
     * A key missing from the object leaves that field at its default 0, so {"hr":70} yields ts 0
     * and hr 70.
     */
    override fun fromJson(reader: JsonReader): HeartRateJsonModel? {
        var tsValue: Long? = null
        var hrValue: Int? = null
        var errorKey: String? = null
        var keyErrorsOfBatchPropertyParsingProcess: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so the reader stays positioned on
                    // the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = tsAdapter.fromJson(reader)
                    if (result != null) {
                        tsValue = result
                    } else {
                        errorKey = "ts"
                        // Each null value is passed to ClusterCallbackDispatcher.addJsonReadError,
                        // and the returned set replaces the collected errors. Parsing then goes
                        // on, so every bad key can be reported at once.
                        keyErrorsOfBatchPropertyParsingProcess = ClusterCallbackDispatcher.addJsonReadError("ts", errorKey, reader, keyErrorsOfBatchPropertyParsingProcess)
                    }
                }
                1 -> {
                    val result = hrAdapter.fromJson(reader)
                    if (result != null) {
                        hrValue = result
                    } else {
                        errorKey = "hr"
                        keyErrorsOfBatchPropertyParsingProcess = ClusterCallbackDispatcher.addJsonReadError("hr", errorKey, reader, keyErrorsOfBatchPropertyParsingProcess)
                    }
                }
            }
        }
        reader.endObject()
        // This is thrown only after endObject, with one line per collected error.
        if (keyErrorsOfBatchPropertyParsingProcess.isNotEmpty()) {
            throw JsonDataException(keyErrorsOfBatchPropertyParsingProcess.joinToString("\n"))
        }

        // A field is assigned only when a value was read for it; otherwise it keeps 0.
        return HeartRateJsonModel().apply { tsValue?.let { ts = it }
            hrValue?.let { hr = it }
        }
    }

    override fun toJson(writer: JsonWriter, value: HeartRateJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ts")
        // The Long and Int adapters write primitives, so each field is always emitted as a number.
        tsAdapter.toJson(writer, value.ts)
        writer.name("hr")
        hrAdapter.toJson(writer, value.hr)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HeartRateJsonModel)"
    }
}

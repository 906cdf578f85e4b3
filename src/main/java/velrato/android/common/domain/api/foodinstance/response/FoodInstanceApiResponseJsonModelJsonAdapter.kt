/*
 * Converts the food-instance API response between JSON and FoodInstanceApiResponseJsonModel using
 * Moshi. fromJson reads the object one key at a time and sends each recognised name through the
 * options table to a per-type adapter. It records problems in an errors set instead of stopping at
 * the first one. After the object closes, it checks which required values never arrived, then
 * either throws one JsonDataException with every message or builds the model. toJson writes the
 * same five keys back with the same adapters.
 */
package velrato.android.common.domain.api.foodinstance.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.foodinstance.jsonmodel.FoodInstanceJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FoodInstanceApiResponseJsonModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<FoodInstanceApiResponseJsonModel>() {

    /**
     * Order matters here: selectName returns the index of the matched name, so statuscode is 0 and
     * result is 4 in the when below. Reordering this list without changing the branches would send
     * values to the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("statuscode", "statusmessage", "result_count", "timestamp", "result")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "statuscode")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "statusmessage")

    /**
     * Shared by result_count and timestamp, which are both read and written as primitive longs.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "result_count")

    /**
     * The result list of FoodInstanceJsonModel is the only response field allowed to stay null.
     */
    private val resultAdapter: JsonAdapter<List<FoodInstanceJsonModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FoodInstanceJsonModel::class.java), emptySet(), "result")

    override fun fromJson(reader: JsonReader): FoodInstanceApiResponseJsonModel? {
        // Problems from every field collect here so that one exception can report all of them.
        // Each helper call returns the set that replaces this one.
        var errors: Set<String> = emptySet()

        reader.beginObject()

        var statuscode: Int? = null
        var statusmessage: String? = null
        var result_count: Long? = null
        var timestamp: Long? = null
        var result: List<FoodInstanceJsonModel>? = null

        // These flags mark a key that was present but read as null. That key already has a read
        // error, so the checks after the loop add no second error for it.
        var statuscodeNull: Boolean = false
        var statusmessageNull: Boolean = false
        var result_countNull: Boolean = false
        var timestampNull: Boolean = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statuscode = intAdapter.fromJson(reader)
                    if (statuscode == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("statuscode", "statuscode", reader, errors)
                        statuscodeNull = true
                    }
                }
                1 -> {
                    statusmessage = stringAdapter.fromJson(reader)
                    if (statusmessage == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("statusmessage", "statusmessage", reader, errors)
                        statusmessageNull = true
                    }
                }
                2 -> {
                    result_count = longAdapter.fromJson(reader)
                    if (result_count == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("result_count", "result_count", reader, errors)
                        result_countNull = true
                    }
                }
                3 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader, errors)
                        timestampNull = true
                    }
                }
                // result gets no null check and no flag. A missing key or a JSON null leaves it
                // null, and the response still parses.
                4 -> {
                    result = resultAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Reaching this with the flag false and the value null means the key never appeared in the
        // object.
        if (statuscodeNull.not() && statuscode == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("statuscode", "statuscode", reader, errors)
        }

        if (statusmessageNull.not() && statusmessage == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("statusmessage", "statusmessage", reader, errors)
        }

        if (result_countNull.not() && result_count == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("result_count", "result_count", reader, errors)
        }

        if (timestampNull.not() && timestamp == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader, errors)
        }

        // Example: {"statuscode":200,"statusmessage":"ok"} reaches this point with result_count
        // and timestamp never set, so errors is non-empty and the throw fires.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // None of the !! operators can fail here: with errors empty, each required value was
            // neither absent nor read as null.
            return FoodInstanceApiResponseJsonModel(
                    statuscode!!,
                    statusmessage!!,
                    result_count!!,
                    timestamp!!,
                    result)
        }
    }

    override fun toJson(writer: JsonWriter, value: FoodInstanceApiResponseJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys are written in options order, and the result name is written even when the list
        // is null.
        writer.beginObject()
        writer.name("statuscode")
        intAdapter.toJson(writer, value.statuscode)
        writer.name("statusmessage")
        stringAdapter.toJson(writer, value.statusmessage)
        writer.name("result_count")
        longAdapter.toJson(writer, value.result_count)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FoodInstanceApiResponseJsonModel)"
    }
}

/*
 * Turns a system settings response JSON object into SystemSettingsGetResponse and back. fromJson
 * reads each known key through a typed adapter and treats a null result as a read error. After the
 * object closes, it adds a parse error for each field never seen. All messages collect in one set
 * and, if any exist, are thrown together as a single JsonDataException rather than failing on the
 * first. toJson writes all five fields in a fixed order and delegates the nested result to the
 * settings model adapter that the shared Moshi instance supplies.
 */
package velrato.android.common.domain.api.systemsettings.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.systemsettings.jsonmodel.SystemSettingsJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class SystemSettingsGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemSettingsGetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("statuscode",
            "statusmessage", "result_count", "timestamp", "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "statuscode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "statusmessage")

    /**
     * One instance serves both result_count and timestamp.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "result_count")

    /**
     * The settings object is parsed by whatever adapter this Moshi instance resolves for
     * SystemSettingsJsonModel.
     */
    private val systemSettingsJsonModelAdapter: JsonAdapter<SystemSettingsJsonModel> = moshi.adapter(SystemSettingsJsonModel::class.java, emptySet(), "result")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SystemSettingsGetResponse {
        reader.beginObject()

        // Accumulates every error message for this object. The code keeps the set each
        // ClusterCallbackDispatcher call returns in place of the old one, so every call's result
        // must be assigned back here.
        var errors_not_fail = emptySet<String>()

        // Each _failed flag records that the key was present but read as null. This keeps the
        // missing-key check after the loop from reporting the same field a second time.
        var statuscode_failed = false
        var statusmessage_failed = false
        var result_count_failed = false
        var timestamp_failed = false
        var result_failed = false

        var statuscode: Int? = null
        var statusmessage: String? = null
        var result_count: Long? = null
        var timestamp: Long? = null
        var result: SystemSettingsJsonModel? = null

        while (reader.hasNext()) {
            // Unknown keys are skipped, name and value. A key seen twice is read twice: a later
            // value overwrites the earlier one, and a later null still adds an error.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val tmp = intAdapter.fromJson(reader)
                    if (tmp == null) {
                        errors_not_fail = ClusterCallbackDispatcher.addJsonReadError("statuscode",
                                "statuscode", reader, errors_not_fail)
                        statuscode_failed = true
                    } else {
                        statuscode = tmp
                    }
                }
                1 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        errors_not_fail = ClusterCallbackDispatcher.addJsonReadError("statusmessage",
                                "statusmessage", reader, errors_not_fail)
                        statusmessage_failed = true
                    } else {
                        statusmessage = tmp
                    }
                }
                2 -> {
                    val tmp = longAdapter.fromJson(reader)
                    if (tmp == null) {
                        errors_not_fail = ClusterCallbackDispatcher.addJsonReadError("result_count",
                                "result_count", reader, errors_not_fail)
                        result_count_failed = true
                    } else {
                        result_count = tmp
                    }
                }
                3 -> {
                    val tmp = longAdapter.fromJson(reader)
                    if (tmp == null) {
                        errors_not_fail = ClusterCallbackDispatcher.addJsonReadError("timestamp",
                                "timestamp", reader, errors_not_fail)
                        timestamp_failed = true
                    } else {
                        timestamp = tmp
                    }
                }
                4 -> {
                    val tmp = systemSettingsJsonModelAdapter.fromJson(reader)
                    if (tmp == null) {
                        errors_not_fail = ClusterCallbackDispatcher.addJsonReadError("result",
                                "result", reader, errors_not_fail)
                        result_failed = true
                    } else {
                        result = tmp
                    }
                }
            }
        }
        reader.endObject()

        // Only fields that were neither read nor already flagged reach addJsonParseError. Example:
        // a body with statuscode 200, statusmessage "OK", result_count 1 and timestamp 0 but no
        // result key leaves result null with result_failed false. One message for result is added,
        // and the throw below fires.
        if (!statuscode_failed && statuscode == null)
            errors_not_fail = ClusterCallbackDispatcher.addJsonParseError("statuscode", "statuscode", reader, errors_not_fail)

        if (!statusmessage_failed && statusmessage == null)
            errors_not_fail = ClusterCallbackDispatcher.addJsonParseError("statusmessage", "statusmessage", reader, errors_not_fail)

        if (!result_count_failed && result_count == null)
            errors_not_fail = ClusterCallbackDispatcher.addJsonParseError("result_count", "result_count", reader, errors_not_fail)

        if (!timestamp_failed && timestamp == null)
            errors_not_fail = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader, errors_not_fail)

        if (!result_failed && result == null)
            errors_not_fail = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, errors_not_fail)

        // All collected messages are reported at once, joined one per line.
        if (!errors_not_fail.isEmpty())
            throw JsonDataException(errors_not_fail.joinToString(separator = "\n"))

        // These !! assertions depend on every null field having added a message above and so
        // having triggered the throw.
        return SystemSettingsGetResponse(
                statuscode = statuscode!!,
                statusmessage = statusmessage!!,
                result_count = result_count!!,
                timestamp = timestamp!!,
                result = result!!
        )
    }

    override fun toJson(writer: JsonWriter, value: SystemSettingsGetResponse?) {
        // Same null contract as the settings model adapter: wrap with nullSafe() to write a null
        // response.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order; all five properties are non-null in the class, so every
        // key is written each time.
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
        systemSettingsJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SystemSettingsGetResponse)"
}

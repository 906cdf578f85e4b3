/*
 * Converts FormulaParameters to and from a JSON object with the keys uuid, type, version,
 * parameters and timestamp_created. It uses adapters taken once from the Moshi instance given to
 * the constructor. Reading matches each key against the options table and holds each value in a
 * nullable local. Problems are gathered instead of failing at the first one: explicit nulls during
 * the loop and missing keys after endObject. If anything was gathered, one JsonDataException with
 * all messages is thrown; otherwise the object is built from the five locals. Writing emits the
 * five keys in the same fixed order.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FormulaParametersJsonAdapter(moshi: Moshi) : JsonAdapter<FormulaParameters>() {
    /**
     * selectName returns the index of a name in this list, which must line up with branches 0 to 4
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "type", "version",
        "parameters", "timestamp_created")

    /**
     * Used for both uuid and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "uuid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
        "version")

    private val heartRateZonesAdapter: JsonAdapter<HeartRateZones> = moshi.adapter(HeartRateZones::class.java,
        emptySet(), "parameters")

    /**
     * timestamp_created is a Long, so it needs its own adapter rather than the Int one.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
        "timestamp_created")

    /**
     * Example: {"uuid": null} leads to addJsonReadError for uuid during the loop and to
     * addJsonParseError for type, version, parameters and timestamp_created after it, before the
     * single errors check.
     */
    override fun fromJson(reader: JsonReader): FormulaParameters {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        // The _isSet flags mark fields whose explicit null was already reported,
        // so they are not reported again as missing.
        var uuid: String? = null
        var uuid_isSet = false
        var type: String? = null
        var type_isSet = false
        var version: Int? = null
        var version_isSet = false
        var parameters: HeartRateZones? = null
        var parameters_isSet = false
        var timestamp_created: Long? = null
        var timestamp_created_isSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name is not consumed by selectName, so it is skipped before its
                    // value; unknown keys never add an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("uuid", "uuid", reader, errors)
                        uuid_isSet = true
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("type", "type", reader, errors)
                        type_isSet = true
                    }
                }
                2 -> {
                    // A number that cannot be read as an Int, such as 1.5, makes the reader throw
                    // at once, before any gathered errors are reported.
                    version = intAdapter.fromJson(reader)
                    if (version == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("version", "version", reader, errors)
                        version_isSet = true
                    }
                }
                3 -> {
                    parameters = heartRateZonesAdapter.fromJson(reader)
                    if (parameters == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("parameters", "parameters", reader, errors)
                        parameters_isSet = true
                    }
                }
                4 -> {
                    timestamp_created = longAdapter.fromJson(reader)
                    if (timestamp_created == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp_created", "timestamp_created",
                            reader, errors)
                        timestamp_created_isSet = true
                    }
                }
            }
        }
        // Absent keys show only once the object is finished, hence these checks come after
        // endObject.
        reader.endObject()
        if (!uuid_isSet && uuid == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("uuid", "uuid", reader, errors)
        }
        if (!type_isSet && type == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("type", "type", reader, errors)
        }
        if (!version_isSet && version == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("version", "version", reader, errors)
        }
        if (!parameters_isSet && parameters == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("parameters", "parameters", reader, errors)
        }
        if (!timestamp_created_isSet && timestamp_created == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp_created", "timestamp_created", reader,
                errors)
        }
        // Each gathered message ends up on its own line of the exception text.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertions rely on every null field having gone through one of the error
        // calls above before the errors check.
        val result: FormulaParameters = FormulaParameters(uuid!!, type!!, version!!, parameters!!,
            timestamp_created!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: FormulaParameters?) {
        // Nulls are refused here; wrapping the adapter with nullSafe() is how nullable values get
        // written.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("parameters")
        heartRateZonesAdapter.toJson(writer, value.parameters)
        writer.name("timestamp_created")
        longAdapter.toJson(writer, value.timestamp_created)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is only an initial capacity; GeneratedJsonAdapter(FormulaParameters) is 39
        // characters.
        val stringBuilder: StringBuilder = StringBuilder(44)
        stringBuilder.append("GeneratedJsonAdapter(").append("FormulaParameters")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }
}

/*
 * Moshi adapter that turns a device registration request body to and from a JSON object. fromJson
 * matches each name to its index in options and reads the value with the string or nullable-string
 * adapter. It records null or missing required fields and throws once with all of them. A bit mask
 * tracks whether device_registration_guid appeared, which decides between passing it explicitly
 * and letting the constructor default apply. toJson writes the four fields in a fixed order.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

public class DeviceRegistrationJsonRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceRegistrationJsonRequestBody>() {
    /**
     * The order matters: selectName returns the index of the matched name, and the when branches
     * in fromJson rely on 0 = device_type through 3 = device_registration_guid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_type", "app_id",
            "registration_id", "device_registration_guid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "device_type")

    /**
     * The optional fields use this adapter, so a JSON null is stored as null with no error; the
     * required fields use stringAdapter, where a null becomes an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "registration_id")

    public override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("DeviceRegistrationJsonRequestBody").append(')') }

    public override fun fromJson(reader: JsonReader): DeviceRegistrationJsonRequestBody {
        // Errors are collected while reading and reported together at the end.
        var errors: Set<JsonDataException> = emptySet()
        var device_type: String? = null
        var app_id: String? = null
        var registration_id: String? = null
        var device_registration_guid: String? = ""
        // These flags stop a field that was present but null from also being reported as missing
        // after the loop.
        var deviceTypeWasNull = false
        var appIdWasNull = false
        // Starts with all bits set, and bit 3 is cleared when device_registration_guid is read.
        // Example: -1 and 0xfffffff7 gives 0xfffffff7, the value checked before construction.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.plusUnexpectedNull("device_type",
                                "device_type", reader, errors)
                        deviceTypeWasNull = true
                    } else {
                        device_type = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.plusUnexpectedNull("app_id",
                                "app_id", reader, errors)
                        appIdWasNull = true
                    } else {
                        app_id = value
                    }
                }
                2 -> {
                    registration_id = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    device_registration_guid = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null overrides the
                    // empty-string default.
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!deviceTypeWasNull && device_type == null) {
            errors = ClusterCallbackDispatcher.plusMissingProperty("device_type", "device_type",
                    reader, errors)
        }
        if (!appIdWasNull && app_id == null) {
            errors = ClusterCallbackDispatcher.plusMissingProperty("app_id", "app_id", reader, errors)
        }
        // Example: an object with neither required name yields two missing-property errors, joined
        // as two lines.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Equal only when bit 3 was cleared, that is, when the guid name was present. The !! below
        // cannot fail because any null required field has already thrown.
        if (_mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DeviceRegistrationJsonRequestBody(
                device_type = device_type!!,
                app_id = app_id!!,
                registration_id = registration_id,
                device_registration_guid = device_registration_guid
            )
        } else {
            // device_registration_guid was absent, so its default value is used
            return DeviceRegistrationJsonRequestBody(
                device_type = device_type!!,
                app_id = app_id!!,
                registration_id = registration_id
            )
        }
    }

    /**
     * Rejects a null value instead of writing JSON null; nullable values need the nullSafe()
     * wrapper.
     */
    public override fun toJson(writer: JsonWriter, value_: DeviceRegistrationJsonRequestBody?): Unit {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_type")
        stringAdapter.toJson(writer, value_.device_type)
        writer.name("app_id")
        stringAdapter.toJson(writer, value_.app_id)
        writer.name("registration_id")
        // Null optional fields are still named here; whether they appear in the output depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.registration_id)
        writer.name("device_registration_guid")
        nullableStringAdapter.toJson(writer, value_.device_registration_guid)
        writer.endObject()
    }
}

/*
 * Moshi adapter for the registration result model, which has two required fields: user_id as an
 * Int and device_registration_guid as a String. fromJson reads names by their index in options and
 * stores non-null values. It records either a present null or an absent name as an error, and
 * throws all errors together after the object ends. toJson writes both fields in a fixed order.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

public class DeviceRegistrationResultJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceRegistrationResultJsonModel>() {
    /**
     * selectName returns 0 for user_id and 1 for device_registration_guid, matching the when
     * branches below; unknown names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id",
            "device_registration_guid")

    /**
     * A null returned for user_id is reported instead of stored, since the model's field is a
     * non-null Int.
     */
    private val userIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "user_id")

    private val deviceRegistrationGuidAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "device_registration_guid")

    public override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("DeviceRegistrationResultJsonModel").append(')')
            }

    public override fun fromJson(reader: JsonReader): DeviceRegistrationResultJsonModel {
        // Errors are collected while reading and reported together at the end.
        var errors: Set<JsonDataException> = emptySet()
        var user_id: Int? = null
        var device_registration_guid: String? = null
        // Set when the name appeared with a null value, so the checks after the loop do not add a
        // second, missing-property error for the same field.
        var userIdWasNull = false
        var deviceRegistrationGuidWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = userIdAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.plusUnexpectedNull("user_id", "user_id",
                                reader, errors)
                        userIdWasNull = true
                    } else {
                        user_id = value
                    }
                }
                1 -> {
                    val value = deviceRegistrationGuidAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.plusUnexpectedNull("device_registration_guid",
                                "device_registration_guid", reader, errors)
                        deviceRegistrationGuidWasNull = true
                    } else {
                        device_registration_guid = value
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
        // Example: {"user_id":null} with no guid gives an unexpected-null error for user_id and a
        // missing-property error for device_registration_guid, thrown as two lines.
        if (!userIdWasNull && user_id == null) {
            errors = ClusterCallbackDispatcher.plusMissingProperty("user_id", "user_id", reader, errors)
        }
        if (device_registration_guid == null && !deviceRegistrationGuidWasNull) {
            errors = ClusterCallbackDispatcher.plusMissingProperty("device_registration_guid",
                    "device_registration_guid", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both unwraps hold because a null in either local would have added an error and thrown
        // above.
        return DeviceRegistrationResultJsonModel(
            user_id = user_id!!,
            device_registration_guid = device_registration_guid!!
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DeviceRegistrationResultJsonModel?):
            Unit {
        // A null model is rejected rather than written as JSON null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        userIdAdapter.toJson(writer, value_.user_id)
        writer.name("device_registration_guid")
        deviceRegistrationGuidAdapter.toJson(writer, value_.device_registration_guid)
        writer.endObject()
    }
}

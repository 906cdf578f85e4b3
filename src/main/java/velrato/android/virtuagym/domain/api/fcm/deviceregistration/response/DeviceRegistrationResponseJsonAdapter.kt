/*
 * Moshi adapter for the device registration response, whose single required field, result, is read
 * and written through the adapter for the nested result model. fromJson collects a null or missing
 * result as an error and throws after the object is closed; toJson rejects a null response.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

public class DeviceRegistrationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceRegistrationResponse>() {
    /**
     * Only index 0 (result) is known; any other name yields -1 and is skipped along with its
     * value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<DeviceRegistrationResultJsonModel> =
            moshi.adapter(DeviceRegistrationResultJsonModel::class.java, emptySet(), "result")

    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("DeviceRegistrationResponse").append(')') }

    public override fun fromJson(reader: JsonReader): DeviceRegistrationResponse {
        // Errors are collected while reading and reported together at the end.
        var errors: Set<JsonDataException> = emptySet()
        var result: DeviceRegistrationResultJsonModel? = null
        // Keeps a result that is present but null from being reported a second time as missing.
        var resultWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = resultAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.plusUnexpectedNull("result", "result",
                                reader, errors)
                        resultWasNull = true
                    } else {
                        result = value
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
        // Example: {} gives one missing-property error, while {"result":null} gives only the
        // unexpected-null error.
        if (result == null && !resultWasNull) {
            errors = ClusterCallbackDispatcher.plusMissingProperty("result", "result", reader, errors)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Cannot be null here: every path that leaves result null has added an error and thrown
        // above.
        return DeviceRegistrationResponse(
            result = result!!
        )
    }

    /**
     * Throws instead of writing JSON null; nullable responses need the nullSafe() wrapper.
     */
    public override fun toJson(writer: JsonWriter, value_: DeviceRegistrationResponse?): Unit {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}

/*
 * Reads and writes LimitedDeviceResultJsonModel with Moshi and delegates the result object to a
 * nullable LimitedDeviceListJsonModel adapter. Unlike the other two adapters, it collects no
 * errors and accepts an explicit null result.
 */
package velrato.android.common.domain.api.access.limiteddevice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class LimitedDeviceResultJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LimitedDeviceResultJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableLimitedDeviceListJsonModelAdapter: JsonAdapter<LimitedDeviceListJsonModel?> = moshi.adapter<LimitedDeviceListJsonModel?>(
        LimitedDeviceListJsonModel::class.java,
        emptySet(),
        "result",
    )

    override fun fromJson(reader: JsonReader): LimitedDeviceResultJsonModel {
        reader.beginObject()
        var result: LimitedDeviceListJsonModel? = null
        // Tracks whether the key appeared, so a present result, including an explicit null, is
        // assigned to the model, while an absent key leaves the property's default.
        var result_isSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableLimitedDeviceListJsonModelAdapter.fromJson(reader)
                    result_isSet = true
                }
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LimitedDeviceResultJsonModel()
            .apply {
                if (result_isSet) {
                    this.result = result
                }
            }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LimitedDeviceResultJsonModel)"
    }

    override fun toJson(
        writer: JsonWriter,
        value: LimitedDeviceResultJsonModel?,
    ) {
        // Passing null throws instead of writing JSON null; callers that need a null written must
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableLimitedDeviceListJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}

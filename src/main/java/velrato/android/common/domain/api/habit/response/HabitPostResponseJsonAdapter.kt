/*
 * Wraps a HabitGuidResponse under a single "data" key for JSON.
 */
package velrato.android.common.domain.api.habit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class HabitPostResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HabitPostResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Parses the nested object under "data"; an exception thrown inside it escapes fromJson at
     * once, before the errors set is checked.
     */
    private val habitGuidResponseAdapter: JsonAdapter<HabitGuidResponse> =
        moshi.adapter(HabitGuidResponse::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(HabitPostResponse)"

    override fun fromJson(reader: JsonReader): HabitPostResponse {
        var errors = emptySet<String>()
        reader.beginObject()
        var data: HabitGuidResponse? = null
        // Set once a null value was reported, so no missing-property error is added as well
        var dataExists = false
        while (reader.hasNext()) {
            // Only "data" is matched, at index 0; any other name gives -1 and is skipped together
            // with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value: HabitGuidResponse? = habitGuidResponseAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("data_", "data", reader, errors)
                        dataExists = true
                    } else {
                        data = value
                    }
                }
            }
        }
        reader.endObject()
        // With input {} nothing was read, so this adds a missing-property entry and the next line
        // throws.
        if (data == null && dataExists.not()) errors = ClusterCallbackDispatcher.addJsonParseError("data_", "data", reader, errors)
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        return HabitPostResponse(
            data = data!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: HabitPostResponse?) {
        // A null value is rejected instead of being written as JSON null.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        habitGuidResponseAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}

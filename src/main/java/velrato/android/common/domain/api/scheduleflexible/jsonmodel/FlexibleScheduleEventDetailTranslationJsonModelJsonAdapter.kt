/*
 * Converts FlexibleScheduleEventDetailTranslationJsonModel to and from JSON with Moshi, using one
 * nullable String adapter for both keys. fromJson never raises field errors: any missing key keeps
 * its starting value and any unknown key is skipped.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class FlexibleScheduleEventDetailTranslationJsonModelJsonAdapter(moshi: Moshi
) : JsonAdapter<FlexibleScheduleEventDetailTranslationJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "name")
    /**
     * Used for both description and name, so null is accepted in either.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "description")
    override fun fromJson(reader: JsonReader): FlexibleScheduleEventDetailTranslationJsonModel? {
        reader.beginObject()
        // An absent "description" keeps the model's default
        var description: String? = ""
        // An absent "name" key leaves name null.
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null replaces the "" start value, so {"description":null}
                // yields null, not "".
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Both arguments are always passed, so the values come from the locals and not from the
        // constructor's default.
        return FlexibleScheduleEventDetailTranslationJsonModel(
                description = description,
                name = name
        )
    }

    /**
     * Both keys are written, including when their values are null.
     */
    override fun toJson(writer: JsonWriter, value: FlexibleScheduleEventDetailTranslationJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(FlexibleScheduleEventDetailTranslationJsonModel)"
}

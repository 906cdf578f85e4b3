/*
 * Converts HabitGuidResponse to and from a JSON object holding one "guid" string. fromJson checks
 * each name against the options table, skips names it does not know, and gathers problems in an
 * errors set. All of them are thrown together as one JsonDataException only after the object is
 * closed. A null guid and an absent guid each add one entry, never both. toJson writes the field
 * back through the same string adapter.
 */
package velrato.android.common.domain.api.habit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class HabitGuidResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HabitGuidResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("guid")

    /**
     * The string adapter comes from moshi, so guid is read and written by whatever String handling
     * that instance provides.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "guid")

    override fun toString(): String = "GeneratedJsonAdapter(HabitGuidResponse)"

    override fun fromJson(reader: JsonReader): HabitGuidResponse {
        var errors = emptySet<String>()
        reader.beginObject()
        var guid: String? = null
        // Set once a null value was reported, so no missing-property error is added as well
        var guidExists = false
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, here 0 for "guid", or
            // -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, even a nested object or array, must be
                    // consumed to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value: String? = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("guid", "guid", reader, errors)
                        guidExists = true
                    } else {
                        guid = value
                    }
                }
            }
        }
        reader.endObject()
        if (guid == null && guidExists.not()) errors = ClusterCallbackDispatcher.addJsonParseError("guid", "guid", reader, errors)
        // With input {} the check above adds a missing-property entry and this throws; entries are
        // joined one per line.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        return HabitGuidResponse(
            guid = guid!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: HabitGuidResponse?) {
        // A null value is rejected instead of being written as JSON null.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("guid")
        stringAdapter.toJson(writer, value.guid)
        writer.endObject()
    }
}

/*
 * Reads and writes ScheduleFilterLocationJsonModel as a JSON object with required string keys id
 * and name, using one shared string adapter for both. fromJson separates two failures: a key read
 * as null clears its mask bit and adds a read error, while a key that never appeared keeps its bit
 * set and adds a parse error after the object closes. All errors are thrown together as one
 * JsonDataException, so construction only runs with both values present.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ScheduleFilterLocationJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleFilterLocationJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * Shared by id and name; the "id" label is only the name passed at lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "id")

    override fun fromJson(reader: JsonReader): ScheduleFilterLocationJsonModel? {
        var errors = kotlin.collections.emptySet<String>()
        reader.beginObject()
        // A cleared bit marks a property whose value was read as null.
        var mInitBits: Int = -1
        var id: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("id", "id", reader, errors)
                        mInitBits = mInitBits and -2
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("name", "name", reader, errors)
                        mInitBits = mInitBits and -3
                    }
                }
            }
        }

        reader.endObject()

        // A set bit with a null value means the key was missing, because a null read would have
        // cleared the bit; this keeps the same property from being reported twice. Example:
        // {"id":"7"} leaves bit 0x2 set with name null, giving one parse error for name.
        if (mInitBits and 0x1 != 0 && id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("id", "id", reader, errors)
        }
        if (mInitBits and 0x2 != 0 && name == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("name", "name", reader, errors)
        }

        if (errors.size != 0) throw JsonDataException(errors.joinToString("\n"))

        return ScheduleFilterLocationJsonModel(
            id!!,
            name!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScheduleFilterLocationJsonModel?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScheduleFilterLocationJsonModel)"
    }
}

/*
 * Reads and writes ScheduleFilterScheduleJsonModel as a JSON object with five required keys,
 * sharing a long adapter between the two id keys and an int adapter between deleted and order. In
 * fromJson, a null value clears that key's mask bit and adds a read error. A missing key leaves
 * its bit set and adds a parse error once the object is closed. All errors are thrown together
 * before the constructor runs, and toJson writes the five keys in declaration order.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ScheduleFilterScheduleJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleFilterScheduleJsonModel>() {
    /**
     * selectName indexes 0 to 4 follow this order and must stay aligned with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("schedule_id", "name", "deleted", "club_id", "order")

    /**
     * Looked up with the primitive long type and shared by schedule_id and club_id; the
     * "schedule_id" label is only the name given at lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "schedule_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "deleted")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScheduleFilterScheduleJsonModel)"
    }

    override fun fromJson(reader: JsonReader): ScheduleFilterScheduleJsonModel? {
        var errors: Set<String> = kotlin.collections.emptySet<String>()
        reader.beginObject()
        // A cleared bit marks a property whose value was read as null.
        var mInitBits: Int = 0x1f
        var schedule_id: Long? = null
        var name: String? = null
        var deleted: Int? = null
        var club_id: Long? = null
        var order: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    schedule_id = longAdapter.fromJson(reader)
                    if (schedule_id == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("schedule_id", "schedule_id", reader, errors)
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
                2 -> {
                    deleted = intAdapter.fromJson(reader)
                    if (deleted == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("deleted", "deleted", reader, errors)
                        mInitBits = mInitBits and -5
                    }
                }
                3 -> {
                    club_id = longAdapter.fromJson(reader)
                    if (club_id == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("club_id", "club_id", reader, errors)
                        mInitBits = mInitBits and -9
                    }
                }
                4 -> {
                    order = intAdapter.fromJson(reader)
                    if (order == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("order", "order", reader, errors)
                        mInitBits = mInitBits and -17
                    }
                }
            }
        }

        reader.endObject()

        // Example: {"schedule_id":1,"name":"A","deleted":0,"club_id":null} clears 0x8 and adds a
        // read error for club_id. Because order never appears, 0x10 stays set with order null and
        // a parse error is added; both messages are joined by newlines in one exception.
        if (mInitBits and 0x1 != 0 && schedule_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("schedule_id", "schedule_id", reader, errors)
        }

        if (mInitBits and 0x2 != 0 && name == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("name", "name", reader, errors)
        }

        if (mInitBits and 0x4 != 0 && deleted == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("deleted", "deleted", reader, errors)
        }

        if (mInitBits and 0x8 != 0 && club_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("club_id", "club_id", reader, errors)
        }

        if (mInitBits and 0x10 != 0 && order == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("order", "order", reader, errors)
        }

        // Any null or missing property has thrown here, so the non-null assertions below cannot
        // fail.
        if (errors.size != 0) throw JsonDataException(errors.joinToString("\n"))

        return ScheduleFilterScheduleJsonModel(
            schedule_id = schedule_id!!,
            name = name!!,
            deleted = deleted!!,
            club_id = club_id!!,
            order = order!!
        )
    }

    /**
     * Writes every property unconditionally; a null model throws rather than emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ScheduleFilterScheduleJsonModel?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("schedule_id")
        longAdapter.toJson(writer, value_.schedule_id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("deleted")
        intAdapter.toJson(writer, value_.deleted)

        writer.name("club_id")
        longAdapter.toJson(writer, value_.club_id)

        writer.name("order")
        intAdapter.toJson(writer, value_.order)

        writer.endObject()
    }
}

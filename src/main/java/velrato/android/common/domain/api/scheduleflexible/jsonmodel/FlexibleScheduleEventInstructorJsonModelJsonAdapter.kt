/*
 * Converts JSON objects to FlexibleScheduleEventInstructorJsonModel and back with Moshi. fromJson
 * walks the object once, sending each key's value through the shared string or long adapter. While
 * it reads, _mask records which of the first four properties were seen, and two flags record
 * explicit nulls for staff_guid and color. All problems are gathered into __error and thrown
 * together after the object closes. Only then is the model built: directly when all four defaulted
 * properties were read, otherwise through the Kotlin synthetic default constructor.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.jvm.internal.DefaultConstructorMarker

class FlexibleScheduleEventInstructorJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleEventInstructorJsonModel>() {

    /**
     * The order of these keys fixes the indices selectName returns (avatar is 0, color is 5), so
     * reordering names without renumbering the when branches would send values to the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "avatar_id", "member_id", "name", "staff_guid",
        "color")

    /**
     * One adapter serves all five string properties for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "avatar")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "member_id")

    override fun toString(): String = "GeneratedJsonAdapter(FlexibleScheduleEventInstructorJsonModel)"

    override fun fromJson(reader: JsonReader): FlexibleScheduleEventInstructorJsonModel {
        reader.beginObject()
        var avatar: String? = null
        var avatar_id: String? = null
        var member_id: Long = 0
        var name: String? = null
        var staff_guid: String? = null
        var color: String? = null
        // Each of the four lowest bits is cleared once its defaulted property has been read.
        var _mask = -1
        // Set when staff_guid arrives as an explicit null, so the check after the loop does not
        // report the same key again as missing; for {"staff_guid": null} only the unexpected-null
        // message is recorded.
        var _flag_staff_guid = false
        var _flag_color = false
        var __error: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    avatar = stringAdapter.fromJson(reader)
                    if (avatar == null) __error = ClusterCallbackDispatcher.addUnexpectedNull("avatar",
                        "avatar", reader, __error)
                    // The bit is cleared even when the value was null, but that case has already
                    // queued an error, so the throw below happens before the mask is used.
                    _mask = _mask and 1.inv()
                }
                1 -> {
                    avatar_id = stringAdapter.fromJson(reader)
                    if (avatar_id == null) __error = ClusterCallbackDispatcher.addUnexpectedNull("avatar_id",
                        "avatar_id", reader, __error)
                    _mask = _mask and 2.inv()
                }
                2 -> {
                    // The value is read into a temporary so that a null cannot overwrite
                    // member_id's initial 0; only a non-null result is stored.
                    val _v = longAdapter.fromJson(reader)
                    if (_v == null) __error = ClusterCallbackDispatcher.addUnexpectedNull("member_id",
                        "member_id", reader, __error) else {
                        member_id = _v
                    }
                    _mask = _mask and 4.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) __error = ClusterCallbackDispatcher.addUnexpectedNull("name", "name",
                        reader, __error)
                    _mask = _mask and 8.inv()
                }
                4 -> {
                    staff_guid = stringAdapter.fromJson(reader)
                    if (staff_guid == null) {
                        __error = ClusterCallbackDispatcher.addUnexpectedNull("staff_guid", "staff_guid", reader, __error)
                        _flag_staff_guid = true
                    }
                }
                5 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        __error = ClusterCallbackDispatcher.addUnexpectedNull("color", "color", reader, __error)
                        _flag_color = true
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
        // staff_guid and color have no mask bit and must be present. A null here without the flag
        // means the key never appeared, because an explicit null would have set the flag.
        if (!_flag_staff_guid && staff_guid == null) {
            __error = ClusterCallbackDispatcher.addMissingProperty("staff_guid", "staff_guid", reader, __error)
        }
        if (!_flag_color && color == null) __error = ClusterCallbackDispatcher.addMissingProperty("color",
            "color", reader, __error)
        // Problems from the whole object are joined with line breaks into one message, so a
        // payload missing both staff_guid and color reports both.
        if (__error.size != 0) throw JsonDataException(__error.joinToString("\n"))

        // -16 is -1 with bits 0 through 3 cleared, meaning avatar, avatar_id, member_id and name
        // were all read; a null among them has already thrown, so the casts and !! hold. Example:
        // with only avatar and name present, _mask is -1 and not 1 and not 8 = -10, and the
        // reflective path runs.
        val _result = if (_mask == -16) {
            FlexibleScheduleEventInstructorJsonModel(avatar as String, avatar_id as String, member_id,
                name as String, staff_guid!!, color!!)
        } else {
            // Some defaulted properties were absent: the synthetic constructor fills in their defaults.
            FlexibleScheduleEventInstructorJsonModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .newInstance(avatar, avatar_id, member_id, name, staff_guid, color, _mask, null)
        }

        return _result
    }

    /**
     * Writes all six keys under the same names fromJson matches, so its output can be read back by
     * this adapter.
     */
    override fun toJson(writer: JsonWriter, value: FlexibleScheduleEventInstructorJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("avatar_id")
        stringAdapter.toJson(writer, value.avatar_id)
        writer.name("member_id")
        longAdapter.toJson(writer, value.member_id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("staff_guid")
        stringAdapter.toJson(writer, value.staff_guid)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.endObject()
    }
}

/*
 * Converts one waiting-list entry between a JSON object and its model, with member_id and name
 * required and photo and photo_id optional. fromJson reads keys in any order into locals, marking
 * each optional key in a bit mask and each null value in an error set. After the object closes it
 * adds errors for required keys never seen and throws if any exist. It then builds the model
 * directly when both optional keys came, or through the Kotlin defaults constructor otherwise, and
 * toJson writes all four keys in a fixed order.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.jvm.internal.DefaultConstructorMarker

class FlexibleScheduleEventWaitingListJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleEventWaitingListJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("member_id", "name", "photo",
            "photo_id")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "member_id")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "FlexibleScheduleEventWaitingListJsonModel)"

    /**
     * This one non-null String adapter is shared by name, photo and photo_id, although it is
     * created under the name label.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): FlexibleScheduleEventWaitingListJsonModel? {
        var errors: Set<String> = emptySet()

        reader.beginObject()
        var member_id: Long? = null
        // The _set flag turns true only when the key arrived with a null value, so the missing-key
        // check after the loop does not report that field a second time.
        var member_id_set = false
        var name: String? = null
        var name_set = false
        var photo: String? = null
        var photo_id: String? = null
        // Only optional keys touch the mask: photo clears bit 2 and photo_id bit 3, while bits 0
        // and 1 stay set because member_id and name have no defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    member_id = longAdapter.fromJson(reader)
                    if (member_id == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("member_id", "member_id", reader, errors)
                        member_id_set = true
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("name", "name", reader, errors)
                        name_set = true
                    }
                }
                2 -> {
                    photo = stringAdapter.fromJson(reader)
                    if (photo == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("photo", "photo", reader, errors)
                    }

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    photo_id = stringAdapter.fromJson(reader)
                    if (photo_id == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("photo_id", "photo_id", reader, errors)
                    }

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required key that never appeared leaves its flag false and its value null, and is
        // reported as a separate parse error.
        if (!member_id_set && member_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("member_id", "member_id", reader, errors)
        }
        if (!name_set && name == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("name", "name", reader, errors)
        }
        if (errors.size > 0) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // 0xfffffff3 is the start mask with only bits 2 and 3 cleared, reached only when both
        // photo and photo_id were present; any null or missing required key would have thrown
        // already, so none of the !! operators can fail.
        if (mask0 == 0xfffffff3.toInt()) {
            return FlexibleScheduleEventWaitingListJsonModel(
                    member_id = member_id!!,
                    name = name!!,
                    photo = photo!!,
                    photo_id = photo_id!!
            )
        } else {
            // Absent properties fall back to the model's defaults through its synthetic constructor.
            val defaultsConstructor = FlexibleScheduleEventWaitingListJsonModel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            // member_id is unboxed with !! because the constructor's first parameter is a
            // primitive long. Example: member_id, name and photo but no photo_id leave mask0 at
            // 0xfffffffb, bit 3 set, so a null photo_id is passed and the model default replaces
            // it.
            return defaultsConstructor.newInstance(member_id!!, name, photo, photo_id, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FlexibleScheduleEventWaitingListJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("member_id")
        longAdapter.toJson(writer, value.member_id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("photo")
        stringAdapter.toJson(writer, value.photo)

        writer.name("photo_id")
        stringAdapter.toJson(writer, value.photo_id)

        writer.endObject()
    }
}

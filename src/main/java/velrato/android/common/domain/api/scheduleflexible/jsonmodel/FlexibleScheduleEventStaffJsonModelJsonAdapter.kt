/*
 * Reads and writes one staff entry as a JSON object with the keys name, member_id and photo_id.
 * fromJson dispatches each key by the index selectName returns, records seen keys in a bit mask
 * and collects null-value errors in a set that is checked once the object is closed. It then
 * builds the model with the plain constructor when every key appeared, or with the Kotlin defaults
 * constructor otherwise. toJson writes the three keys in a fixed order.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.jvm.internal.DefaultConstructorMarker

class FlexibleScheduleEventStaffJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleEventStaffJsonModel>() {
    /**
     * The order of these strings fixes the indexes 0, 1 and 2 that the when branches in fromJson
     * expect, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "member_id",
            "photo_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "member_id")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "FlexibleScheduleEventStaffJsonModel)"

    /**
     * Non-null adapter used only for photo_id, unlike the nullable ones for name and member_id; if
     * it yields null, fromJson records an error.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "photo_id")

    override fun fromJson(reader: JsonReader): FlexibleScheduleEventStaffJsonModel? {
        var errors: Set<String> = emptySet()

        reader.beginObject()
        var name: String? = null
        var member_id: Long? = null
        var photo_id: String? = null
        // Starts with every bit set; each branch clears its own bit once its key is seen, even
        // with a null value: name bit 0, member_id bit 1, photo_id bit 2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    member_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    photo_id = stringAdapter.fromJson(reader)
                    // A null photo_id is not thrown at once but added to the set, so all problems
                    // are reported together after the object ends.
                    if (photo_id == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("photo_id", "photo_id", reader, errors)
                    }

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (errors.size > 0) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // All three bits cleared means every key was present; photo_id!! cannot fail here because
        // a null value would already have thrown above.
        if (mask0 == 0xfffffff8.toInt()) {
            return FlexibleScheduleEventStaffJsonModel(
                    name = name,
                    member_id = member_id,
                    photo_id = photo_id!!
            )
        } else {
            // Absent properties fall back to the model's defaults through its synthetic constructor.
            val defaultsConstructor = FlexibleScheduleEventStaffJsonModel::class.java.getDeclaredConstructor(
                    String::class.java, Long::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            // The synthetic constructor defaults each parameter whose bit is still set; for
            // {"name":"A","photo_id":"p"} mask0 is -1 and 0xfffffffe and 0xfffffffb, which is
            // 0xfffffffa, so only member_id takes the model default.
            return defaultsConstructor.newInstance(name, member_id, photo_id, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FlexibleScheduleEventStaffJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("member_id")
        nullableLongAdapter.toJson(writer, value.member_id)

        writer.name("photo_id")
        stringAdapter.toJson(writer, value.photo_id)

        writer.endObject()
    }
}

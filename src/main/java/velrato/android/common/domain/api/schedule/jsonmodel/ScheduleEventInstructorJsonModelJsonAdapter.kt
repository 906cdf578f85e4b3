/*
 * Reads and writes ScheduleEventInstructorJsonModel with Moshi. Every key is optional: a mask
 * records which keys appeared, and if any is absent the constructor's defaults fill it in.
 * Explicit null values still count as errors, which are collected and thrown together as one
 * JsonDataException after the object ends.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ScheduleEventInstructorJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScheduleEventInstructorJsonModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("user_id", "member_id", "name", "picture")
    /**
     * Uses the primitive long type, matching the non-null Long fields.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "user_id")
    /**
     * Shared by name and picture, since neither carries qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleEventInstructorJsonModel)"

    override fun fromJson(reader: JsonReader): ScheduleEventInstructorJsonModel? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var user_id = 0L
        var member_id = 0L
        var name: String? = null
        var picture: String? = null
        // All bits start set; bits 0 to 3 are cleared when user_id, member_id, name and picture
        // are seen, whatever their value.
        var mask0 = 0xffffffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra fields are ignored.
                    reader.skipValue()
                }

                0 -> {
                    // On null, the lambda records an error and keeps the current value, which the
                    // later throw discards anyway.
                    user_id = longAdapter.fromJson(reader) ?: {
                        errors = ClusterCallbackDispatcher.addJsonReadError("user_id", "user_id", reader, errors)
                        user_id
                    }()
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    member_id = longAdapter.fromJson(reader) ?: {
                        errors = ClusterCallbackDispatcher.addJsonReadError("member_id", "member_id", reader, errors)
                        member_id
                    }()
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: {
                            errors = ClusterCallbackDispatcher.addJsonReadError("name", "name", reader, errors)
                            name
                        }()
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    picture = stringAdapter.fromJson(reader)
                        ?: {
                            errors = ClusterCallbackDispatcher.addJsonReadError("picture", "picture", reader, errors)
                            picture
                        }()
                    mask0 = mask0 and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffff0 means all four low bits were cleared, so every key appeared and, with no
        // errors, name and picture are non-null.
        return if (mask0 == 0xfffffff0.toInt()) {
            ScheduleEventInstructorJsonModel(
                user_id = user_id,
                member_id = member_id,
                name = name!!,
                picture = picture!!
            )
        } else {
            // Some key was missing; for example, {"user_id":5,"name":"A"} leaves the mask at
            // 0xfffffffa, giving member_id 0 and picture "".
            ScheduleEventInstructorJsonModel(
                user_id = user_id,
                member_id = member_id,
                name = name ?: "",
                picture = picture ?: ""
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ScheduleEventInstructorJsonModel?) {
        if (value_ == null) {
            // Null is rejected instead of being written as JSON null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        // Every field is always written, defaults included, in declaration order.
        longAdapter.toJson(writer, value_.user_id)
        writer.name("member_id")
        longAdapter.toJson(writer, value_.member_id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("picture")
        stringAdapter.toJson(writer, value_.picture)
        writer.endObject()
    }
}

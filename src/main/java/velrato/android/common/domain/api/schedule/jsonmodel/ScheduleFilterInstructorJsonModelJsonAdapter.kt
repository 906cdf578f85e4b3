/*
 * Converts ScheduleFilterInstructorJsonModel to and from a JSON object with the keys member_id,
 * name and picture. member_id and name are required: a null value and a missing key each add one
 * error through ClusterCallbackDispatcher. The two WasNull flags stop the same key from being
 * reported twice. picture is optional and tracked by a bit mask, which chooses between the
 * constructor call that passes it and the one that leaves the class default. All errors are held
 * until the object ends and are then thrown together as one JsonDataException.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ScheduleFilterInstructorJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScheduleFilterInstructorJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("member_id", "name", "picture")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
        "member_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ScheduleFilterInstructorJsonModel? {
        var jsonErrors: Set<String?> = setOf<Nothing>()
        var `member_id`: Long? = null
        var `name`: String? = null
        var `picture`: String? = null
        // Only bit 2 is used. It is cleared when the picture key is read, so the mask goes from -1
        // to -5 exactly when picture was present.
        var mutable0: Int = -1
        // These flags are set when the key carried null, so the missing-key checks after the loop
        // skip a key that already has a read error.
        var memberIdWasNull = false
        var nameWasNull = false
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        jsonErrors = ClusterCallbackDispatcher.addJsonReadError("member_id", "member_id", reader, jsonErrors)
                        memberIdWasNull = true
                    } else {
                        `member_id` = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        jsonErrors = ClusterCallbackDispatcher.addJsonReadError("name", "name", reader, jsonErrors)
                        nameWasNull = true
                    } else {
                        `name` = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        jsonErrors = ClusterCallbackDispatcher.addJsonReadError("picture", "picture", reader, jsonErrors)
                    } else {
                        `picture` = value
                    }
                    // A null picture still clears the bit, but its recorded error makes fromJson
                    // throw before either constructor is reached.
                    mutable0 = mutable0 and 0xfffffffb.toInt()
                }
                                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"name":"A"}, member_id stays null and memberIdWasNull stays false, so a
        // parse error for member_id is added and fromJson throws.
        if (!memberIdWasNull && `member_id` == null) {
            jsonErrors = ClusterCallbackDispatcher.addJsonParseError("member_id", "member_id", reader, jsonErrors)
        }
        if (!nameWasNull && `name` == null) {
            jsonErrors = ClusterCallbackDispatcher.addJsonParseError("name", "name", reader, jsonErrors)
        }
        if (jsonErrors.isNotEmpty()) {
            throw JsonDataException(jsonErrors.joinToString("\n"))
        } else {
            // No errors means member_id and name hold values. With mask -5 the read picture is
            // passed, so a present picture never falls back to the default.
            return if (mutable0 == -5) {
                ScheduleFilterInstructorJsonModel(
                    member_id = `member_id`!!,
                    name = `name`!!,
                    picture = `picture`!!
                )
            } else {
                // picture was absent, so it is left out and the class default applies.
                ScheduleFilterInstructorJsonModel(
                    member_id = `member_id`!!,
                    name = `name`!!
                )
            }
        }
    }

    /**
     * Always writes all three keys, picture included, and throws for a null model instead of
     * writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ScheduleFilterInstructorJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member_id")
        longAdapter.toJson(writer, value.member_id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("picture")
        stringAdapter.toJson(writer, value.picture)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleFilterInstructorJsonModel)"
}

/*
 * Converts the system settings JSON object to and from SystemSettingsJsonModel using Moshi.
 * fromJson walks the object's keys and matches each one against a fixed list of seven names. It
 * hands each matched value to one of two shared nullable adapters, one for booleans and one for
 * ints. toJson writes the same seven names back in that fixed order. Every field is optional: a
 * missing key, an unknown key or a JSON null never fails, it only leaves the field null.
 */
package velrato.android.common.domain.api.systemsettings.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SystemSettingsJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemSettingsJsonModel>() {
    /**
     * The index order here is what fromJson's when branches rely on: position 0 is
     * enable_training_plan_weights and 6 is enable_waiting_list_in_flexible_schedule, so inserting
     * or reordering a name means renumbering every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enable_training_plan_weights",
            "use_batch_activity_inserts_api", "enable_ai_workout_creator", "max_images_in_post",
            "max_images_in_comment", "enable_emoji_in_community", "enable_waiting_list_in_flexible_schedule")

    /**
     * Uses the boxed Boolean type so a JSON null reads back as null instead of failing; this one
     * instance serves all five boolean keys.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
            emptySet(), "enable_training_plan_weights")

    /**
     * Same idea for the boxed Int type, shared by max_images_in_post and max_images_in_comment.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(),
            "max_images_in_post")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SystemSettingsJsonModel {
        reader.beginObject()
        // Each local starts null and stays null when its key is absent, so the model gets null for
        // any setting the body leaves out.
        var enable_training_plan_weights: Boolean? = null
        var use_batch_activity_inserts_api: Boolean? = null
        var enable_ai_workout_creator: Boolean? = null
        var max_images_in_post: Int? = null
        var max_images_in_comment: Int? = null
        var enable_emoji_in_community: Boolean? = null
        var enable_waiting_list_in_flexible_schedule: Boolean? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name; on -1 both
            // the name and its whole value, nested or not, are skipped so extra keys don't break
            // parsing. A repeated key simply overwrites the local, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> enable_training_plan_weights = nullableBooleanAdapter.fromJson(reader)
                1 -> use_batch_activity_inserts_api = nullableBooleanAdapter.fromJson(reader)
                2 -> enable_ai_workout_creator = nullableBooleanAdapter.fromJson(reader)
                3 -> max_images_in_post = nullableIntAdapter.fromJson(reader)
                4 -> max_images_in_comment = nullableIntAdapter.fromJson(reader)
                5 -> enable_emoji_in_community = nullableBooleanAdapter.fromJson(reader)
                6 -> enable_waiting_list_in_flexible_schedule = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SystemSettingsJsonModel(
                enable_training_plan_weights = enable_training_plan_weights,
                use_batch_activity_inserts_api = use_batch_activity_inserts_api,
                enable_ai_workout_creator = enable_ai_workout_creator,
                max_images_in_post = max_images_in_post,
                max_images_in_comment = max_images_in_comment,
                enable_emoji_in_community = enable_emoji_in_community,
                enable_waiting_list_in_flexible_schedule = enable_waiting_list_in_flexible_schedule
        )
    }

    override fun toJson(writer: JsonWriter, value: SystemSettingsJsonModel?) {
        // Throws rather than writing null; callers that need a nullable top-level value must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names go out in the same order as options. A null field is emitted as JSON null only
        // when the writer serializes nulls; otherwise the writer drops the name as well.
        writer.name("enable_training_plan_weights")
        nullableBooleanAdapter.toJson(writer, value.enable_training_plan_weights)
        writer.name("use_batch_activity_inserts_api")
        nullableBooleanAdapter.toJson(writer, value.use_batch_activity_inserts_api)
        writer.name("enable_ai_workout_creator")
        nullableBooleanAdapter.toJson(writer, value.enable_ai_workout_creator)
        writer.name("max_images_in_post")
        nullableIntAdapter.toJson(writer, value.max_images_in_post)
        writer.name("max_images_in_comment")
        nullableIntAdapter.toJson(writer, value.max_images_in_comment)
        writer.name("enable_emoji_in_community")
        nullableBooleanAdapter.toJson(writer, value.enable_emoji_in_community)
        writer.name("enable_waiting_list_in_flexible_schedule")
        nullableBooleanAdapter.toJson(writer, value.enable_waiting_list_in_flexible_schedule)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SystemSettingsJsonModel)"
}

/*
 * Converts UserSettingsRequestBody to and from a JSON object field by field, using one shared
 * nullable Int adapter for all thirteen properties. fromJson walks the object's keys and matches
 * each one by index against the options table. It stores each decoded value in a local variable
 * that later becomes a constructor argument. toJson writes every property under its fixed key in
 * declaration order. The options table and the when branches share one index mapping, so both must
 * change together.
 */
package velrato.android.common.domain.api.usersettings.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is used only to obtain the Int adapter at construction time.
 */
class UserSettingsRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UserSettingsRequestBody>() {

    /**
     * javaObjectType requests the boxed Integer adapter, which Moshi makes null-safe, so JSON null
     * reads as null. The same adapter serves every property because all share the type Int?.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, kotlin.collections.emptySet(), "add_nutrition_exercise_calories")

    override fun fromJson(reader: JsonReader): UserSettingsRequestBody? {
        // Throws if the next token is not an object start.
        reader.beginObject()
        // Every local starts as null, so a key absent from the JSON yields a null property rather
        // than an error.
        var add_nutrition_exercise_calories: Int? = null
        var push_social_profile_reaction: Int? = null
        var push_social_new_follower: Int? = null
        var push_social_private_message: Int? = null
        var push_social_achievement: Int? = null
        var push_social_comment_after_group_comment: Int? = null
        var push_social_comment_after_blog_comment: Int? = null
        var push_social_comment_after_group_msg: Int? = null
        var push_social_comment_after_blog: Int? = null
        var push_social_new_group_msg: Int? = null
        var push_social_likes: Int? = null
        var push_schedule_event_booking: Int? = null
        var avatar_type: Int? = null
        // A key that appears twice is decoded twice, and the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            // selectName returns the key's position in options, for example 2 for
            // "push_social_new_follower", or -1 when the key is not listed.
            when (reader.selectName(options)) {
                // Unknown field: skip its name and value
                -1 -> {
                    // Both skips are needed: without them the reader would stay on the unmatched
                    // name and the next selectName would be misaligned.
                    reader.skipName()
                    reader.skipValue()
                }
                // Branch index 0 must match the first name in options; each following branch is
                // offset by one.
                0 -> add_nutrition_exercise_calories = nullableIntAdapter.fromJson(reader)
                1 -> push_social_profile_reaction = nullableIntAdapter.fromJson(reader)
                2 -> push_social_new_follower = nullableIntAdapter.fromJson(reader)
                3 -> push_social_private_message = nullableIntAdapter.fromJson(reader)
                4 -> push_social_achievement = nullableIntAdapter.fromJson(reader)
                5 -> push_social_comment_after_group_comment = nullableIntAdapter.fromJson(reader)
                6 -> push_social_comment_after_blog_comment = nullableIntAdapter.fromJson(reader)
                7 -> push_social_comment_after_group_msg = nullableIntAdapter.fromJson(reader)
                8 -> push_social_comment_after_blog = nullableIntAdapter.fromJson(reader)
                9 -> push_social_new_group_msg = nullableIntAdapter.fromJson(reader)
                10 -> push_social_likes = nullableIntAdapter.fromJson(reader)
                11 -> push_schedule_event_booking = nullableIntAdapter.fromJson(reader)
                // Index 12 is the last entry in options, "avatar_type".
                12 -> avatar_type = nullableIntAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace once hasNext reports no more keys.
        reader.endObject()
        // All properties are nullable, so no required-field check happens before construction.
        return UserSettingsRequestBody(
            add_nutrition_exercise_calories = add_nutrition_exercise_calories,
            push_social_profile_reaction = push_social_profile_reaction,
            push_social_new_follower = push_social_new_follower,
            push_social_private_message = push_social_private_message,
            push_social_achievement = push_social_achievement,
            push_social_comment_after_group_comment = push_social_comment_after_group_comment,
            push_social_comment_after_blog_comment = push_social_comment_after_blog_comment,
            push_social_comment_after_group_msg = push_social_comment_after_group_msg,
            push_social_comment_after_blog = push_social_comment_after_blog,
            push_social_new_group_msg = push_social_new_group_msg,
            push_social_likes = push_social_likes,
            push_schedule_event_booking = push_schedule_event_booking,
            avatar_type = avatar_type,
        )
    }

    /**
     * Although declared after fromJson, this property is initialized when the adapter is
     * constructed, so it is ready before any read. Its name order defines the indices used by the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("add_nutrition_exercise_calories", "push_social_profile_reaction", "push_social_new_follower", "push_social_private_message", "push_social_achievement", "push_social_comment_after_group_comment", "push_social_comment_after_blog_comment", "push_social_comment_after_group_msg", "push_social_comment_after_blog", "push_social_new_group_msg", "push_social_likes", "push_schedule_event_booking", "avatar_type")

    override fun toJson(writer: JsonWriter, value_: UserSettingsRequestBody?) {
        if (value_ == null) {
            // A null body cannot be written directly; a caller that needs null output must use the
            // adapter's nullSafe wrapper.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written. Whether a null property appears as a JSON null or is dropped
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("add_nutrition_exercise_calories")
        nullableIntAdapter.toJson(writer, value_.add_nutrition_exercise_calories)
        writer.name("push_social_profile_reaction")
        nullableIntAdapter.toJson(writer, value_.push_social_profile_reaction)
        writer.name("push_social_new_follower")
        nullableIntAdapter.toJson(writer, value_.push_social_new_follower)
        writer.name("push_social_private_message")
        nullableIntAdapter.toJson(writer, value_.push_social_private_message)
        writer.name("push_social_achievement")
        nullableIntAdapter.toJson(writer, value_.push_social_achievement)
        writer.name("push_social_comment_after_group_comment")
        nullableIntAdapter.toJson(writer, value_.push_social_comment_after_group_comment)
        writer.name("push_social_comment_after_blog_comment")
        nullableIntAdapter.toJson(writer, value_.push_social_comment_after_blog_comment)
        writer.name("push_social_comment_after_group_msg")
        nullableIntAdapter.toJson(writer, value_.push_social_comment_after_group_msg)
        writer.name("push_social_comment_after_blog")
        nullableIntAdapter.toJson(writer, value_.push_social_comment_after_blog)
        writer.name("push_social_new_group_msg")
        nullableIntAdapter.toJson(writer, value_.push_social_new_group_msg)
        writer.name("push_social_likes")
        nullableIntAdapter.toJson(writer, value_.push_social_likes)
        writer.name("push_schedule_event_booking")
        nullableIntAdapter.toJson(writer, value_.push_schedule_event_booking)
        writer.name("avatar_type")
        nullableIntAdapter.toJson(writer, value_.avatar_type)
        // Closes the object after the thirteenth pair.
        writer.endObject()
    }

    /**
     * Labels this adapter in logs and error messages.
     */
    override fun toString(): kotlin.String = "GeneratedJsonAdapter(UserSettingsRequestBody)"
}

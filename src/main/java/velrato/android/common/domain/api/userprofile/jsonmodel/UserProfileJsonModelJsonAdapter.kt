/*
 * Converts a user-profile JSON object to and from UserProfileJsonModel with Moshi. The Moshi
 * instance passed in supplies four value adapters, which are built once and shared by both
 * directions. fromJson reads each known key into a local and clears that key's bit in a presence
 * mask. It collects a message for every required field that came back null and throws them
 * together once the object has been read. It then builds the model directly if all 19 keys were
 * present, or through Kotlin's synthetic defaults constructor otherwise. toJson writes all 19 keys
 * back in one fixed order through the same adapters.
 */
package velrato.android.common.domain.api.userprofile.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.jvm.internal.DefaultConstructorMarker

class UserProfileJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileJsonModel>() {
    /**
     * selectName returns a key's position in this list (0 to 18), and the when branches and mask
     * bits in fromJson are numbered to match. Reordering or inserting a name means renumbering
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "is_online",
            "user_displayname", "user_avatar", "cover_photo", "pro", "gender", "nr_likes",
            "privacy_contact", "country", "city", "total_kcal", "total_min", "total_km",
            "fitness_points", "user_liked", "user_following", "nr_following", "nr_followers")
    /**
     * One Int adapter serves all five Int fields: user_id, pro, nr_likes, nr_following and
     * nr_followers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "userId")
    /**
     * Shared by the four Boolean fields: is_online, privacy_contact, user_liked and
     * user_following.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "online")
    /**
     * Shared by the six String fields: user_displayname, user_avatar, cover_photo, gender, country
     * and city.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "userDisplayName")
    /**
     * Used for total_kcal, total_min, total_km and fitness_points, the only fields where a null
     * read is kept as null instead of being recorded as an error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "totalKcal")
    override fun toString(): String = "GeneratedJsonAdapter(UserProfileJsonModel)"
    override fun fromJson(reader: JsonReader): UserProfileJsonModel {
        // The locals start at type defaults or null. They are placeholders only, because for any
        // key absent from the JSON the defaults constructor receives this value with the key's
        // mask bit still set.
        var result0 = 0
        var result1 = false
        var result2: String? = null
        var result3: String? = null
        var result4: String? = null
        var result5 = 0
        var result6: String? = null
        var result7 = 0
        var result8 = false
        var result9: String? = null
        var result10: String? = null
        var result11: Long? = null
        var result12: Long? = null
        var result13: Long? = null
        var result14: Long? = null
        var result15 = false
        var result16 = false
        var result17 = 0
        var result18 = 0
        // Bit n stands for the key at options index n. It starts at -1 (all bits set), and each
        // key read clears its bit.
        var mask0 = -1
        reader.beginObject()
        // Failures are collected rather than thrown at once, so a single exception can report
        // every bad field.
        var errors = emptySet<String>()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the adapter yields null for a non-null field, the previous value is kept
                    // and the failure goes into errors. A repeated key simply overwrites the
                    // earlier value.
                    result0 = intAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("userId", "user_id", reader, errors)
                        result0
                    }
                    // -2 is ~1, so this clears bit 0. Each later branch clears bit n with ~(1 shl
                    // n), for example -1025 = ~1024 for city at index 10.
                    mask0 = mask0 and -2
                }
                1 -> {
                    result1 = booleanAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("online", "is_online", reader, errors)
                        result1
                    }
                    mask0 = mask0 and -3
                }
                2 -> {
                    result2 = stringAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("userDisplayName", "user_displayname", reader, errors)
                        result2
                    }
                    mask0 = mask0 and -5
                }
                3 -> {
                    result3 = stringAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("userAvatar", "user_avatar", reader, errors)
                        result3
                    }
                    mask0 = mask0 and -9
                }
                4 -> {
                    result4 = stringAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("coverPhoto", "cover_photo", reader, errors)
                        result4
                    }
                    mask0 = mask0 and -17
                }
                5 -> {
                    result5 = intAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("pro", "pro", reader, errors)
                        result5
                    }
                    mask0 = mask0 and -33
                }
                6 -> {
                    result6 = stringAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("gender", "gender", reader, errors)
                        result6
                    }
                    mask0 = mask0 and -65
                }
                7 -> {
                    result7 = intAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("nrLikes", "nr_likes", reader, errors)
                        result7
                    }
                    mask0 = mask0 and -129
                }
                8 -> {
                    result8 = booleanAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("privacyContact", "privacy_contact", reader, errors)
                        result8
                    }
                    mask0 = mask0 and -257
                }
                9 -> {
                    result9 = stringAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("country", "country", reader, errors)
                        result9
                    }
                    mask0 = mask0 and -513
                }
                10 -> {
                    result10 = stringAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("city", "city", reader, errors)
                        result10
                    }
                    mask0 = mask0 and -1025
                }
                11 -> {
                    // A JSON null is stored as is and the bit is still cleared, so an explicit
                    // null yields null rather than the constructor's default.
                    result11 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                12 -> {
                    result12 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -4097
                }
                13 -> {
                    result13 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -8193
                }
                14 -> {
                    result14 = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -16385
                }
                15 -> {
                    result15 = booleanAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("userLiked", "user_liked", reader, errors)
                        result15
                    }
                    mask0 = mask0 and -32769
                }
                16 -> {
                    result16 = booleanAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("userFollowing", "user_following", reader, errors)
                        result16
                    }
                    mask0 = mask0 and -65537
                }
                17 -> {
                    result17 = intAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("nrFollowing", "nr_following", reader, errors)
                        result17
                    }
                    mask0 = mask0 and -131073
                }
                18 -> {
                    result18 = intAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("nrFollowers", "nr_followers", reader, errors)
                        result18
                    }
                    mask0 = mask0 and -262145
                }
                -1 -> {
                    // -1 means the name is not in options. Both the name and its value are
                    // consumed so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before any error is raised, so the reader is left after the
        // closing brace.
        reader.endObject()
        if (errors.isNotEmpty()) {
            // The exception message has one line for each recorded failure.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -524288 is -1 with bits 0 to 18 cleared (-(1 shl 19)), meaning all 19 keys were read.
        // Once errors is empty, each String local then holds a non-null value, so the !!
        // assertions hold.
        return if (mask0 == -524288) {
            UserProfileJsonModel(result0, result1, result2!!, result3!!, result4!!, result5,
                result6!!, result7, result8, result9!!, result10!!, result11, result12,
                result13, result14, result15, result16, result17, result18)
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the presence mask
            val localConstructorRef =
                UserProfileJsonModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                Long::class.javaObjectType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java)
            // The mask is passed with its set bits marking the absent keys, so that the synthetic
            // constructor substitutes defaults for those parameters. The trailing
            // DefaultConstructorMarker argument is null. For example, JSON missing only city gives
            // mask0 = -524288 + 1024 = -523264.
            localConstructorRef.newInstance(result0, result1, result2, result3, result4, result5,
                    result6, result7, result8, result9, result10, result11, result12,
                    result13, result14, result15, result16, result17, result18, mask0, null)
        }
    }

    /**
     * Writes every property under its JSON key, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: UserProfileJsonModel?) {
        // A null value cannot be written by this adapter itself; only a nullSafe() wrapper handles
        // null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("is_online")
        booleanAdapter.toJson(writer, value.online)
        writer.name("user_displayname")
        stringAdapter.toJson(writer, value.userDisplayName)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.userAvatar)
        writer.name("cover_photo")
        stringAdapter.toJson(writer, value.coverPhoto)
        writer.name("pro")
        intAdapter.toJson(writer, value.pro)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("nr_likes")
        intAdapter.toJson(writer, value.nrLikes)
        writer.name("privacy_contact")
        booleanAdapter.toJson(writer, value.privacyContact)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("total_kcal")
        // For a null Long, whether the key is written with null or dropped depends on the writer's
        // serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.totalKcal)
        writer.name("total_min")
        nullableLongAdapter.toJson(writer, value.totalMin)
        writer.name("total_km")
        nullableLongAdapter.toJson(writer, value.totalKm)
        writer.name("fitness_points")
        nullableLongAdapter.toJson(writer, value.fitnessPoints)
        writer.name("user_liked")
        booleanAdapter.toJson(writer, value.userLiked)
        writer.name("user_following")
        booleanAdapter.toJson(writer, value.userFollowing)
        writer.name("nr_following")
        intAdapter.toJson(writer, value.nrFollowing)
        writer.name("nr_followers")
        intAdapter.toJson(writer, value.nrFollowers)
        writer.endObject()
    }
}

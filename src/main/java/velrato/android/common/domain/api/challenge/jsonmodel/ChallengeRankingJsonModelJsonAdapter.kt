/*
 * Parses ChallengeRankingJsonModel from a JSON object and writes it back, using four value
 * adapters obtained once from Moshi when this adapter is built. Reading collects every problem
 * instead of stopping at the first. A null for a required field is reported through
 * ClusterCallbackDispatcher.addJsonReadError, and a required field never seen is reported through
 * addJsonParseError after the object is closed. If any message was collected, all of them are
 * thrown together; writing emits all seven keys in a fixed order.
 */
package velrato.android.common.domain.api.challenge.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class ChallengeRankingJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeRankingJsonModel>() {
    /**
     * Indices 0 to 6 of these names select the branches of the when in fromJson, so this order
     * must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_displayname", "user_id",
            "user_avatar", "unit", "in_progress", "dif_since_start", "ranking")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "user_displayname")

    /**
     * Shared by user_id and ranking.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "user_id")

    /**
     * Shared by user_avatar, unit and dif_since_start; unlike nullableStringAdapter, a null it
     * returns is treated as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "user_avatar")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "in_progress")

    override fun fromJson(reader: JsonReader): ChallengeRankingJsonModel {
        var user_displayname: String? = null

        // Required fields start as null so absence can be detected after the loop; each is
        // assigned only from a non-null value.
        var user_id: Long? = null
        var user_avatar: String? = null
        var unit: String? = null
        var in_progress: Boolean? = null
        var dif_since_start: String? = null
        var ranking: Long? = null
        // Replaced, not mutated: each addJson call receives the current set, and its return value
        // becomes the new set.
        var errorMessages: Set<String> = emptySet()
        reader.beginObject()
        // Cleared once a null value was already reported for the field, so it is not reported as missing too.
        var checkUserIdMissing = true
        var checkUserAvatarMissing = true
        var checkUnitMissing = true
        var checkInProgressMissing = true
        var checkDifSinceStartMissing = true
        var checkRankingMissing = true
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted and stored here because the property is nullable; a
                    // missing key also leaves it null.
                    user_displayname = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    val fieldName:String = "user_id"
                    val value = longAdapter.fromJson(reader)
                    // Example: {"user_id": null} records one read error and clears
                    // checkUserIdMissing, so the check after the loop adds no second message for
                    // the same field.
                    if (value == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError(fieldName, fieldName, reader, errorMessages)
                        checkUserIdMissing = false
                        // continue skips the assignment, so an earlier value from a repeated key
                        // stays in place; the recorded error still makes the call throw.
                        continue
                    }
                    user_id = value
                }
                2 -> {
                    val fieldName:String = "user_avatar"
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError(fieldName, fieldName, reader, errorMessages)
                        checkUserAvatarMissing = false
                        continue
                    }
                    user_avatar = value
                }
                3 -> {
                    val fieldName:String = "unit"
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError(fieldName, fieldName, reader, errorMessages)
                        checkUnitMissing = false
                        continue
                    }
                    unit = value
                }
                4 -> {
                    val fieldName:String = "in_progress"
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError(fieldName, fieldName, reader, errorMessages)
                        checkInProgressMissing = false
                        continue
                    }
                    in_progress = value
                }
                5 -> {
                    val fieldName:String = "dif_since_start"
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError(fieldName, fieldName, reader, errorMessages)
                        checkDifSinceStartMissing = false
                        continue
                    }
                    dif_since_start = value
                }
                6 -> {
                    val fieldName:String = "ranking"
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError(fieldName, fieldName, reader, errorMessages)
                        checkRankingMissing = false
                        continue
                    }
                    ranking = value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // -1 means no name in options matched; selectName leaves that name unread, so
                    // skipName and skipValue both run before the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-field checks, so the reader handed to
        // addJsonParseError is already past the whole object.
        reader.endObject()

        // Example: an object holding only user_id and ranking yields four messages, for
        // user_avatar, unit, in_progress and dif_since_start.
        if (checkUserIdMissing && user_id == null) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("user_id", "user_id", reader, errorMessages)
        }
        if (checkUserAvatarMissing && user_avatar == null) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("user_avatar", "user_avatar", reader, errorMessages)
        }
        if (checkUnitMissing && unit == null) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("unit", "unit", reader, errorMessages)
        }
        if (checkInProgressMissing && in_progress == null) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("in_progress", "in_progress", reader, errorMessages)
        }
        if (checkDifSinceStartMissing && dif_since_start == null) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("dif_since_start", "dif_since_start", reader, errorMessages)
        }
        if (checkRankingMissing && ranking == null) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("ranking", "ranking", reader, errorMessages)
        }
        if (errorMessages.isNotEmpty()) {
            // Messages are joined with newlines, so one exception reports every bad field at once.
            throw JsonDataException(errorMessages.joinToString("\n"))
        } else {
            // Each required local is non-null here, because a null one would have left either a
            // read or a parse message behind; so the !! operators cannot throw.
            return ChallengeRankingJsonModel(
                    user_displayname = user_displayname,
                    user_id = user_id!!,
                    user_avatar = user_avatar!!,
                    unit = unit!!,
                    in_progress = in_progress!!,
                    dif_since_start = dif_since_start!!,
                    ranking = ranking!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChallengeRankingJsonModel?) {
        // Unlike fromJson, nothing is validated on write, since the model's non-null property
        // types already rule out missing required values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_displayname")
        // user_displayname goes through the nullable adapter, so a null display name is passed on
        // to the writer as null.
        nullableStringAdapter.toJson(writer, value.user_displayname)
        writer.name("user_id")
        longAdapter.toJson(writer, value.user_id)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.user_avatar)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("in_progress")
        booleanAdapter.toJson(writer, value.in_progress)
        writer.name("dif_since_start")
        stringAdapter.toJson(writer, value.dif_since_start)
        writer.name("ranking")
        longAdapter.toJson(writer, value.ranking)
        writer.endObject()
    }

    /**
     * Capacity 50 is only a size hint; the text built is 21 + 25 + 1 = 47 characters.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("ChallengeRankingJsonModel").append(')') }
}

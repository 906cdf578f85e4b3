/*
 * Decodes one leaderboard entry JSON object into LeaderboardEntryJsonModel and writes it back, in
 * the style of a Moshi generated adapter. fromJson walks the object key by key, matches each key
 * against options by index, and routes the value to intAdapter or stringAdapter, while unknown
 * keys are skipped. Null values and absent keys are gathered into one error set that is checked
 * only after endObject, so a single JsonDataException reports every problem found. toJson writes
 * all five fields in a fixed order and rejects a null model.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class LeaderboardEntryJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaderboardEntryJsonModel>() {
    /**
     * Index order matters: selectName returns 0 for user_id through 4 for display_name, and those
     * indices are the branches of the when in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "user_id",
            "total_score",
            "rank",
            "avatar",
            "display_name",
        )

    /**
     * One Int adapter serves user_id, total_score and rank; it is resolved from moshi once, when
     * this adapter is built.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "user_id",
        )

    /**
     * Shared by avatar and display_name, as intAdapter is shared by the three numeric fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "avatar",
        )

    override fun fromJson(reader: JsonReader): LeaderboardEntryJsonModel? {
        // Collects problems across the whole object instead of stopping at the first; each helper
        // call returns the set that replaces this one.
        var errors = emptySet<String>()

        reader.beginObject()
        var user_id: Int? = null
        var total_score: Int? = null
        var rank: Int? = null
        var avatar: String? = null
        var display_name: String? = null
        // These flags mark a field whose key was present with a null value, so the checks after
        // endObject do not also report it as missing; for {"user_id": null} only the null is
        // reported for user_id.
        var user_id_error = false
        var total_score_error = false
        var rank_error = false
        var avatar_error = false
        var display_name_error = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name must
                    // be skipped before its value; an extra key such as "badge" is thus ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value_ = intAdapter.fromJson(reader)
                    when {
                        value_ == null -> {
                            errors = ClusterCallbackDispatcher.unexpectedNull("user_id", "user_id", reader, errors)
                            user_id_error = true
                        }
                        else -> {
                            // A repeated key overwrites the earlier value; a later null sets the
                            // flag but leaves the earlier value in place.
                            user_id = value_
                        }
                    }
                }
                1 -> {
                    val value_ = intAdapter.fromJson(reader)
                    when {
                        value_ == null -> {
                            errors = ClusterCallbackDispatcher.unexpectedNull("total_score", "total_score", reader, errors)
                            total_score_error = true
                        }
                        else -> {
                            total_score = value_
                        }
                    }
                }
                2 -> {
                    val value_ = intAdapter.fromJson(reader)
                    when {
                        value_ == null -> {
                            errors = ClusterCallbackDispatcher.unexpectedNull("rank", "rank", reader, errors)
                            rank_error = true
                        }
                        else -> {
                            rank = value_
                        }
                    }
                }
                3 -> {
                    val value_ = stringAdapter.fromJson(reader)
                    when {
                        value_ == null -> {
                            errors = ClusterCallbackDispatcher.unexpectedNull("avatar", "avatar", reader, errors)
                            avatar_error = true
                        }
                        else -> {
                            avatar = value_
                        }
                    }
                }
                4 -> {
                    val value_ = stringAdapter.fromJson(reader)
                    when {
                        value_ == null -> {
                            errors = ClusterCallbackDispatcher.unexpectedNull("display_name", "display_name", reader, errors)
                            display_name_error = true
                        }
                        else -> {
                            display_name = value_
                        }
                    }
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is read, because a key can appear anywhere
        // in it.
        if (!user_id_error && user_id == null) {
            errors = ClusterCallbackDispatcher.missingProperty("user_id", "user_id", reader, errors)
        }
        if (!total_score_error && total_score == null) {
            errors = ClusterCallbackDispatcher.missingProperty("total_score", "total_score", reader, errors)
        }
        if (!rank_error && rank == null) {
            errors = ClusterCallbackDispatcher.missingProperty("rank", "rank", reader, errors)
        }
        if (!avatar_error && avatar == null) {
            errors = ClusterCallbackDispatcher.missingProperty("avatar", "avatar", reader, errors)
        }
        if (!display_name_error && display_name == null) {
            errors = ClusterCallbackDispatcher.missingProperty("display_name", "display_name", reader, errors)
        }
        // All messages are joined with newlines into one exception; the !! assertions below are
        // reached only when errors is empty.
        return if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            LeaderboardEntryJsonModel(
                user_id = user_id!!,
                total_score = total_score!!,
                rank = rank!!,
                avatar = avatar!!,
                display_name = display_name!!,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LeaderboardEntryJsonModel?,
    ) {
        if (value_ == null) {
            // This adapter does not write a null model itself; the message points callers to
            // nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(
            writer,
            value_.user_id,
        )
        writer.name("total_score")
        intAdapter.toJson(
            writer,
            value_.total_score,
        )
        writer.name("rank")
        intAdapter.toJson(
            writer,
            value_.rank,
        )
        writer.name("avatar")
        stringAdapter.toJson(
            writer,
            value_.avatar,
        )
        writer.name("display_name")
        stringAdapter.toJson(
            writer,
            value_.display_name,
        )
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(LeaderboardEntryJsonModel)"
}

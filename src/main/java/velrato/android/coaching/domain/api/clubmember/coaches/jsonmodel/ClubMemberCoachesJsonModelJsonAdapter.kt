/*
 * Converts ClubMemberCoachesJsonModel to and from JSON by hand. fromJson walks the object key by
 * key and collects read and missing-key problems into one error set through
 * ClusterCallbackDispatcher, then throws them together after the object is closed. toJson writes
 * the single field back, using the same Long adapter that is resolved once from the Moshi
 * instance.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

/**
 * Moshi adapter for [ClubMemberCoachesJsonModel].
 */
class ClubMemberCoachesJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberCoachesJsonModel>() {

    /**
     * Index 0 is the only match selectName can report here; every other key comes back as -1.
     */
    private val options = JsonReader.Options.of("coach_member_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "coach_member_id")

    @Suppress("TooGenericExceptionThrown")
    override fun fromJson(reader: JsonReader): ClubMemberCoachesJsonModel? {

        var errors: Set<String> = setOf()
        var coach_member_id: Long? = null

        // Set only when the key held a null value, so the missing-key check below does not add a
        // second error for the same field.
        var coach_member_id_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // If the key appears twice, the later value wins. A null first and 42 second still
            // leaves the read error from the first pass in the set, so parsing fails.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader on the next key.
                    reader.skipValue()
                }
                0 -> {
                    val _v = longAdapter.fromJson(reader)
                    if (_v == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "coach_member_id",
                            "coach_member_id",
                            reader,
                            errors
                        )
                        coach_member_id_set = true
                    } else {
                        coach_member_id = _v
                    }
                }
            }
        }
        reader.endObject()
        // Reached only when the key never appeared in the object, for example for {}.
        if (coach_member_id == null && !coach_member_id_set) {
            errors = ClusterCallbackDispatcher.addJsonParseError(
                "coach_member_id",
                "coach_member_id",
                reader,
                errors
            )
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(
                errors.joinToString(
                    prefix = "",
                    separator = "\n",
                    postfix = "",
                    limit = -1,
                    truncated = "",
                    transform = null
                )
            )
        }

        // The !! relies on the error check above having thrown whenever no value was stored.
        return ClubMemberCoachesJsonModel(
            coach_member_id = coach_member_id!!
        )
    }

    @Suppress("TooGenericExceptionThrown")
    override fun toJson(writer: JsonWriter, value: ClubMemberCoachesJsonModel?) {
        // Null is refused instead of being written as a JSON null; callers that need that must
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("coach_member_id")
        // Output is a one-field object, for example {"coach_member_id":42}.
        longAdapter.toJson(writer, value.coach_member_id)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClubMemberCoachesJsonModel)"
}

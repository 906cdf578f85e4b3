/*
 * Converts JSON objects to and from UserClubMemberJsonModel by streaming through a JsonReader and
 * a JsonWriter. fromJson matches each key against the options table and reads its value into a
 * local with the long, string or int adapter, collecting errors for null numbers. Only after
 * endObject does it build the model, copying just the keys that were seen. toJson writes all six
 * keys in one fixed order, and both directions take Any and cast it to the model.
 */
package velrato.android.common.domain.api.user.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Moshi adapter for [UserClubMemberJsonModel]. Reading uses the no-args constructor
 * and only sets the properties that are present in the Json.
 */
class UserClubMemberJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * Index order here is the case order in fromJson, with 0 for club_id through 5 for member_pro;
     * reordering one without the other mixes up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("club_id",
          "super_club_id", "member_id", "external_member_id", "own_member_id",
          "member_pro")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "clubId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(),
          "externalMemberId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "memberPro")

    override fun fromJson(reader: JsonReader): Any {
        var clubId: Long? = null
        var superClubId: Long? = null
        var memberId: Long? = null
        var externalMemberId: String? = null
        var externalMemberIdSet = false
        var ownMemberId: String? = null
        var ownMemberIdSet = false
        var memberPro: Int? = null
        // Errors pile up across the whole object instead of failing on the first, so one exception
        // can list every bad key.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    clubId = longAdapter.fromJson(reader)
                    if (clubId == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("clubId", "club_id", reader, errors)
                    }
                }
                1 -> {
                    superClubId = longAdapter.fromJson(reader)
                    if (superClubId == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("superClubId", "super_club_id", reader, errors)
                    }
                }
                2 -> {
                    memberId = longAdapter.fromJson(reader)
                    if (memberId == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("memberId", "member_id", reader, errors)
                    }
                }
                // The Set flag tells an explicit JSON null apart from an absent key; both leave
                // externalMemberId null, but only a present key is copied onto the model.
                3 -> {
                    externalMemberId = nullableStringAdapter.fromJson(reader)
                    externalMemberIdSet = true
                }
                4 -> {
                    ownMemberId = nullableStringAdapter.fromJson(reader)
                    ownMemberIdSet = true
                }
                5 -> {
                    memberPro = intAdapter.fromJson(reader)
                    if (memberPro == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("memberPro", "member_pro", reader, errors)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key, so an unknown field such as "foo" is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Thrown only after endObject, so the whole object has been consumed; the error lines are
        // joined with newlines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // For example, {"club_id": 5, "member_pro": 1} gives clubId 5 and memberPro 1, with
        // superClubId and memberId at 0 and both strings null from the constructor defaults.
        val result = UserClubMemberJsonModel().apply {
            if (clubId != null) {
                this.clubId = clubId
            }
            if (superClubId != null) {
                this.superClubId = superClubId
            }
            if (memberId != null) {
                this.memberId = memberId
            }
            if (externalMemberIdSet) {
                this.externalMemberId = externalMemberId
            }
            if (ownMemberIdSet) {
                this.ownMemberId = ownMemberId
            }
            if (memberPro != null) {
                this.memberPro = memberPro
            }
        }
        return result
    }

    /**
     * A null model is rejected here, and wrapping the adapter with nullSafe() is the way to write
     * one; a value of another type fails at the cast below with ClassCastException.
     */
    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("club_id")
        longAdapter.toJson(writer, (value as UserClubMemberJsonModel).clubId)
        writer.name("super_club_id")
        longAdapter.toJson(writer, value.superClubId)
        writer.name("member_id")
        longAdapter.toJson(writer, value.memberId)
        writer.name("external_member_id")
        nullableStringAdapter.toJson(writer, value.externalMemberId)
        writer.name("own_member_id")
        nullableStringAdapter.toJson(writer, value.ownMemberId)
        writer.name("member_pro")
        intAdapter.toJson(writer, value.memberPro)
        writer.endObject()
    }

    /**
     * Fixed text naming the model this adapter handles.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserClubMemberJsonModel)"
}

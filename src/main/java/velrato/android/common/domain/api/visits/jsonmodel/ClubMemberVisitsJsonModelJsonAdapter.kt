/*
 * Reads and writes ClubMemberVisitsJsonModel JSON by hand, in the style of Moshi's generated
 * adapters. fromJson walks the object once, matching keys against the options table by index, then
 * checks each required field after endObject and gathers every problem before throwing one
 * JsonDataException. A bit mask records whether status_message appeared and picks between two
 * constructor calls.
 */
package velrato.android.common.domain.api.visits.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ClubMemberVisitsJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubMemberVisitsJsonModel>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches 0 to 6 in
     * fromJson must follow this order exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "club_id",
        "member_id",
        "check_in_timestamp",
        "check_out_timestamp",
        "status",
        "status_message"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "status_message")

    override fun fromJson(reader: JsonReader): ClubMemberVisitsJsonModel? {
        // Errors build up across all fields instead of stopping at the first, so one malformed
        // object reports every bad or missing key together.
        var errors = emptySet<String>()
        reader.beginObject()
        var id: Long? = null
        var club_id: Long? = null
        var member_id: Long? = null
        var check_in_timestamp: Long? = null
        var check_out_timestamp: Long? = null
        var status: String? = null
        var status_message: String? = null
        // All bits start set; bit 6 (value 64) is cleared only when the status_message key is
        // read, so -1 means absent and -65 means present.
        var mask0 = -1
        // Set only when a key was present but its value read as null, so the checks after
        // endObject skip that field and each field adds at most one error.
        var idFieldFound = false
        var clubIdFieldFound = false
        var memberIdFieldFound = false
        var checkInFieldFound = false
        var checkOuttFieldFound = false
        var statusFieldFound = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options without consuming it, so both
                    // the name and its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // A null value goes to ClusterCallbackDispatcher.addJsonReadError, whose
                    // result replaces errors; a later duplicate id key overwrites the value but
                    // cannot remove this error.
                    if (id == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("id", "id", reader, errors)
                        idFieldFound = true
                    }
                }
                1 -> {
                    club_id = longAdapter.fromJson(reader)
                    if (club_id == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("club_id", "club_id", reader, errors)
                        clubIdFieldFound = true
                    }
                }
                2 -> {
                    member_id = longAdapter.fromJson(reader)
                    if (member_id == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("member_id", "member_id", reader, errors)
                        memberIdFieldFound = true
                    }
                }
                3 -> {
                    check_in_timestamp = longAdapter.fromJson(reader)
                    if (check_in_timestamp == null) {
                        errors =
                            ClusterCallbackDispatcher.addJsonReadError("check_in_timestamp", "check_in_timestamp", reader, errors)
                        checkInFieldFound = true
                    }
                }
                4 -> {
                    check_out_timestamp = longAdapter.fromJson(reader)
                    if (check_out_timestamp == null) {
                        errors =
                            ClusterCallbackDispatcher.addJsonReadError("check_out_timestamp", "check_out_timestamp", reader, errors)
                        checkOuttFieldFound = true
                    }
                }
                5 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("status", "status", reader, errors)
                        statusFieldFound = true
                    }
                }
                6 -> {
                    status_message = nullableStringAdapter.fromJson(reader)
                    // status_message is nullable, so an explicit JSON null is kept; the mask step
                    // works out as -1 and 0xffffffbf giving -65.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is reported through addJsonParseError; a key that
        // appeared as null was already reported above.
        if (!idFieldFound && id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("id", "id", reader, errors)
        }
        if (!clubIdFieldFound && club_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("club_id", "club_id", reader, errors)
        }
        if (!memberIdFieldFound && member_id == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("member_id", "member_id", reader, errors)
        }
        if (!checkInFieldFound && check_in_timestamp == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("check_in_timestamp", "check_in_timestamp", reader, errors)
        }
        if (!checkOuttFieldFound && check_out_timestamp == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("check_out_timestamp", "check_out_timestamp", reader, errors)
        }
        if (!statusFieldFound && status == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("status", "status", reader, errors)
        }
        // Messages are joined one per line into a single exception, so the !! below run only when
        // every required value is non-null.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // With status_message present its read value is passed even if null, so {"status_message":
        // null} gives a null property.
        return if (mask0 == -65) {
            ClubMemberVisitsJsonModel(
                id!!,
                club_id!!,
                member_id!!,
                check_in_timestamp!!,
                check_out_timestamp!!,
                status!!,
                status_message
            )
        } else {
            // Without the key, the constructor's default fills status_message with an empty
            // string.
            ClubMemberVisitsJsonModel(
                id!!,
                club_id!!,
                member_id!!,
                check_in_timestamp!!,
                check_out_timestamp!!,
                status!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ClubMemberVisitsJsonModel?) {
        // Null is rejected here; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("club_id")
        longAdapter.toJson(writer, value.club_id)
        writer.name("member_id")
        longAdapter.toJson(writer, value.member_id)
        writer.name("check_in_timestamp")
        longAdapter.toJson(writer, value.check_in_timestamp)
        writer.name("check_out_timestamp")
        longAdapter.toJson(writer, value.check_out_timestamp)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("status_message")
        nullableStringAdapter.toJson(writer, value.status_message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClubMemberVisitsJsonModel)"
}

/*
 * Converts FlexibleScheduleJoinWaitingListRequestBody to and from a JSON object with one required
 * integer key, member_id. Unknown keys are skipped, a null value or a missing key adds an error to
 * the set, and fromJson throws one JsonDataException if the set is not empty.
 */
package velrato.android.common.domain.api.scheduleflexible.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Moshi JSON adapter for [FlexibleScheduleJoinWaitingListRequestBody].
 */
class FlexibleScheduleJoinWaitingListRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleJoinWaitingListRequestBody>() {
    /**
     * selectName returns 0 for member_id and -1 for any other name, which are the two branches in
     * fromJson.
     */
    private val options = JsonReader.Options.of(
        "member_id"
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        kotlin.collections.emptySet(), "member_id"
    )

    override fun toString(): String = "GeneratedJsonAdapter(FlexibleScheduleJoinWaitingListRequestBody)"

    override fun fromJson(reader: JsonReader): FlexibleScheduleJoinWaitingListRequestBody? {
        var memberId: Int? = null

        var errors = emptySet<String>()
        var member_id_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // On a null value, the read error is stored, member_id_set is raised so the
                    // missing-key check skips this key, and continue leaves memberId null.
                    memberId = intAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("member_id", "member_id", reader, errors)
                        member_id_set = true
                        continue
                    }
                }
                -1 -> {
                    // Both the unknown name and its value are skipped, so
                    // {"member_id":3,"extra":[1,2]} gives member 3.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a key that never appeared gets this parse error; an empty object {} produces
        // exactly this one error.
        if (!member_id_set && memberId == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("member_id", "member_id", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // memberId is non-null here, since a null value always came with an error and the throw
        // above.
        return FlexibleScheduleJoinWaitingListRequestBody(
            memberId!!
        )
    }

    /**
     * Requires a non-null body; callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FlexibleScheduleJoinWaitingListRequestBody?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("member_id")
        intAdapter.toJson(writer, value.member_id)

        writer.endObject()
    }
}

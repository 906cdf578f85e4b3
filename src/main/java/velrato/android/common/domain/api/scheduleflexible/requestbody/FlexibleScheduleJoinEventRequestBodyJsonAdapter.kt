/*
 * Converts FlexibleScheduleJoinEventRequestBody to and from a JSON object whose only required key
 * is participant_id. fromJson reads the object and then validates it: a null value records a read
 * error, an absent key records a parse error, and any errors at all end in one JsonDataException.
 */
package velrato.android.common.domain.api.scheduleflexible.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * Moshi JSON adapter for [FlexibleScheduleJoinEventRequestBody].
 */
class FlexibleScheduleJoinEventRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleJoinEventRequestBody>() {
    /**
     * Index 0 here must match the only numbered when branch in fromJson.
     */
    private val options = JsonReader.Options.of(
        "participant_id"
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        kotlin.collections.emptySet(), "participant_id"
    )

    override fun toString(): String = "GeneratedJsonAdapter(FlexibleScheduleJoinEventRequestBody)"

    override fun fromJson(reader: JsonReader): FlexibleScheduleJoinEventRequestBody? {
        var participantId: Int? = null

        var errors = emptySet<String>()
        var participant_id_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null records a read error and sets the flag, so the absent-key check
                    // below does not add a second error for the same key.
                    participantId = intAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError("participant_id", "participant_id", reader, errors)
                        participant_id_set = true
                        continue
                    }
                }
                -1 -> {
                    // Other keys are skipped together with their values. For example,
                    // {"participant_id":5,"x":1} still gives a body with participant 5.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!participant_id_set && participantId == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("participant_id", "participant_id", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // participantId cannot be null here, because every path that leaves it null also adds an
        // error, and any error throws above.
        return FlexibleScheduleJoinEventRequestBody(
            participantId!!
        )
    }

    /**
     * Throws on a null body instead of writing JSON null, and always writes the single
     * participant_id key.
     */
    override fun toJson(writer: JsonWriter, value: FlexibleScheduleJoinEventRequestBody?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("participant_id")
        intAdapter.toJson(writer, value.participant_id)

        writer.endObject()
    }
}

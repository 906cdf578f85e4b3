/*
 * Writes FlexibleScheduleClassDetailRequestBody as a one-key JSON object and parses it back,
 * requiring participant_id to be present and non-null. An explicit null is reported as a read
 * error and an absent key as a parse error. Either one leads to a JsonDataException after the
 * whole object has been read, and other keys are skipped.
 */
package velrato.android.common.domain.api.scheduleflexible.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FlexibleScheduleClassDetailRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleClassDetailRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("participant_id"))

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Integer.TYPE, emptySet(), "participant_id")

    override fun toString(): String = "GeneratedJsonAdapter(FlexibleScheduleClassDetailRequestBody)"

    override fun fromJson(reader: JsonReader): FlexibleScheduleClassDetailRequestBody? {
        var errors = setOf<String>()
        reader.beginObject()

        var participant_id: Int? = null
        // Set when the property was present but explicitly null, so it is not also reported as missing.
        var participantIdWasNull = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed along with their values, so the reader moves on to
                    // the next name.
                    reader.skipValue()
                }
                0 -> {
                    val it = intAdapter.fromJson(reader)
                    if (it != null) {
                        participant_id = it
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError("participant_id", "participant_id", reader, errors)
                        participantIdWasNull = true
                    }
                }
            }
        }

        reader.endObject()

        // The flag keeps a null participant_id from being reported twice. For example, {} reaches
        // here with participant_id null and the flag false, so only the missing-key error is
        // added.
        if (participant_id == null && !participantIdWasNull) {
            errors = ClusterCallbackDispatcher.addJsonParseError("participant_id", "participant_id", reader, errors)
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // The cast depends on the checks above having thrown when participant_id was missing or
        // null.
        return FlexibleScheduleClassDetailRequestBody(participant_id as Int)
    }

    override fun toJson(writer: JsonWriter, value_: FlexibleScheduleClassDetailRequestBody?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("participant_id")
        // The id is written as a plain number under its JSON key, and nothing else goes into the
        // object.
        intAdapter.toJson(writer, value_.participant_id)
        writer.endObject()
    }
}

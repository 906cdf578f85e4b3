/*
 * Maps ActivityPutJsonModel to a one-key JSON object holding act_inst_id as a long. fromJson skips
 * unknown keys and records in bit 0 of mask0 whether act_inst_id appeared. An explicit null is
 * collected as an error and thrown only after the whole object is read. toJson requires a non-null
 * model and writes the single key.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

/**
 * [com.squareup.moshi.JsonAdapter] for [ActivityPutJsonModel].
 */
class ActivityPutJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityPutJsonModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("act_inst_id")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "act_inst_id")

    override fun fromJson(reader: JsonReader): ActivityPutJsonModel? {
        var nullErrors: Set<JsonDataException> = emptySet()
        reader.beginObject()
        // Starts at 0L, the same as the constructor default, so the local holds a valid value
        // whether or not the key arrives.
        var act_inst_id = 0L
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        nullErrors = ClusterCallbackDispatcher.addUnexpectedNull("act_inst_id", "act_inst_id", reader, nullErrors)
                    } else {
                        act_inst_id = value
                    }
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }

        reader.endObject()
        if (nullErrors.size != 0) {
            throw JsonDataException(nullErrors.joinToString("\n"))
        }
        // mask0 is -2 only when the key was read: {"act_inst_id": 42} yields 42, while {} or an
        // object with only unknown keys yields the default 0.
        return if (mask0 == -2) ActivityPutJsonModel(act_inst_id) else ActivityPutJsonModel()
    }

    override fun toJson(writer: JsonWriter, value: ActivityPutJsonModel?) {
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("act_inst_id")
        longAdapter.toJson(writer, value.act_inst_id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivityPutJsonModel)"
    }
}

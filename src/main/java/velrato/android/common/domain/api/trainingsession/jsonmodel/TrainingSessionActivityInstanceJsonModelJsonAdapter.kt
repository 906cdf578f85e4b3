/*
 * Converts TrainingSessionActivityInstanceJsonModel to and from a JSON object whose only field is
 * activity_instance_id, and hands the number itself to a Long adapter from Moshi. Reading walks
 * the object's keys, skips unknown ones and gathers problems in a set before the model is built;
 * writing rejects a null model.
 */
package velrato.android.common.domain.api.trainingsession.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class TrainingSessionActivityInstanceJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingSessionActivityInstanceJsonModel>() {

    /**
     * Matching keys against this prebuilt list gives index 0 for activity_instance_id and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activity_instance_id")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "activity_instance_id")

    override fun toJson(writer: JsonWriter, value: TrainingSessionActivityInstanceJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activity_instance_id")
        longAdapter.toJson(writer, value.activity_instance_id)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TrainingSessionActivityInstanceJsonModel? {
        // Errors for null or missing properties are collected and reported together
        var set: Set<String> = emptySet()
        var bool1 = false
        var activity_instance_id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unknown keys and their values are dropped, so extra fields from the server
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the key appears twice, the later value overwrites the earlier one.
                    activity_instance_id = longAdapter.fromJson(reader)
                    if (activity_instance_id == null) {
                        // An explicit JSON null is recorded here and flagged through bool1, so the
                        // missing-field check after the loop adds no second error for it.
                        set = ClusterCallbackDispatcher.addJsonReadError("activity_instance_id", "activity_instance_id", reader, set)
                        bool1 = true
                    }
                }
            }
        }
        reader.endObject()
        // Only a field that never appeared reaches this branch, because a null value was already
        // reported inside the loop.
        if (!bool1 and (activity_instance_id == null)) {
            set = ClusterCallbackDispatcher.addJsonParseError("activity_instance_id", "activity_instance_id", reader, set)
        }
        if (set.size != 0) throw JsonDataException(set.joinToString("\n"))
        return TrainingSessionActivityInstanceJsonModel(activity_instance_id!!)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TrainingSessionActivityInstanceJsonModel)"
    }
}

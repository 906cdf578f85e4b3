/*
 * Converts TrainingSessionHeartRateJsonModel to and from a JSON object with the fields hr and ts.
 * It writes them in that order but reads them in any order, and one Int adapter from Moshi handles
 * both numbers. Unknown keys are skipped, and each field's null or missing error goes into one
 * set, which stops parsing with every message joined by newlines.
 */
package velrato.android.common.domain.api.trainingsession.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class TrainingSessionHeartRateJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingSessionHeartRateJsonModel>() {

    /**
     * selectName returns 0 for hr, 1 for ts and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hr", "ts")

    /**
     * Serves both fields, since they share the Int type.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "hr")

    override fun toJson(writer: JsonWriter, value: TrainingSessionHeartRateJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hr")
        intAdapter.toJson(writer, value.hr)
        writer.name("ts")
        intAdapter.toJson(writer, value.ts)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TrainingSessionHeartRateJsonModel? {
        // Errors for null or missing properties are collected and reported together
        var set: Set<String> = emptySet()
        var bool1 = false
        var bool2 = false
        var hr: Int? = null
        var ts: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hr = intAdapter.fromJson(reader)
                    if (hr == null) {
                        // A present but null value is flagged through bool1, so the check after
                        // the loop adds no second error for hr; bool2 does the same for ts.
                        set = ClusterCallbackDispatcher.addJsonReadError("hr", "hr", reader, set)
                        bool1 = true
                    }
                }
                1 -> {
                    ts = intAdapter.fromJson(reader)
                    if (ts == null) {
                        set = ClusterCallbackDispatcher.addJsonReadError("ts", "ts", reader, set)
                        bool2 = true
                    }
                }
            }
        }
        reader.endObject()
        // Each field is checked on its own, so an empty object {} reports two errors together, one
        // for hr and one for ts.
        if (!bool1 and (hr == null)) {
            set = ClusterCallbackDispatcher.addJsonParseError("hr", "hr", reader, set)
        }
        if (!bool2 and (ts == null)) {
            set = ClusterCallbackDispatcher.addJsonParseError("ts", "ts", reader, set)
        }
        if (set.size != 0) throw JsonDataException(set.joinToString("\n"))
        return TrainingSessionHeartRateJsonModel(hr!!, ts!!)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TrainingSessionHeartRateJsonModel)"
    }
}

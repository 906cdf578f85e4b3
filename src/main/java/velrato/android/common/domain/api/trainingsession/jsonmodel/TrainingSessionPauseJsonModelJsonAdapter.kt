/*
 * Reads and writes a pause made of two required long timestamps, ts_start and ts_end, through one
 * shared long adapter. fromJson collects null and missing-field errors for both keys and throws
 * them together as one JsonDataException before building the pause. toJson writes both keys in the
 * same order.
 */
package velrato.android.common.domain.api.trainingsession.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class TrainingSessionPauseJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingSessionPauseJsonModel>() {
    /**
     * Index 0 is ts_start and index 1 is ts_end, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "ts_start",
            "ts_end")

    /**
     * One primitive long adapter serves both fields, although it was looked up under the ts_start
     * name.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
            "ts_start")

    override fun fromJson(reader: JsonReader): TrainingSessionPauseJsonModel? {
        var _errors: Set<String> = emptySet()

        reader.beginObject()
        var tsStart: Long? = null
        var tsEnd: Long? = null
        // Set when a key arrives with a null result, so the later missing-key check does not add a
        // second error for it.
        var tsStart_wasNull = false
        var tsEnd_wasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tsStart = longAdapter.fromJson(reader)
                    if (tsStart == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("ts_start", "ts_start", reader, _errors)
                        tsStart_wasNull = true
                    }
                }
                1 -> {
                    tsEnd = longAdapter.fromJson(reader)
                    if (tsEnd == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("ts_end", "ts_end", reader, _errors)
                        tsEnd_wasNull = true
                    }
                }
            }
        }
        reader.endObject()
        // Reached only for keys never seen in the object. For example, {"ts_start": 5} leaves
        // tsEnd null with no flag set, which gives one missing-field error for ts_end.
        if (!tsStart_wasNull && tsStart == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("ts_start", "ts_start", reader, _errors)
        }
        if (!tsEnd_wasNull && tsEnd == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("ts_end", "ts_end", reader, _errors)
        }

        if (_errors.isNotEmpty()) {
            throw JsonDataException(_errors.joinToString("\n"))
        }
        // Both values are non-null here, because any null would have left an error in the set and
        // thrown above.
        return TrainingSessionPauseJsonModel(
                tsStart!!,
                tsEnd!!)
    }

    /**
     * Rejects a null pause instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: TrainingSessionPauseJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ts_start")
        longAdapter.toJson(writer, value.ts_start)
        writer.name("ts_end")
        longAdapter.toJson(writer, value.ts_end)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) { append("GeneratedJsonAdapter(").append("TrainingSessionPauseJsonModel").append(')') }
}

/*
 * Reads and writes WorkoutResponse JSON by hand using Moshi's streaming reader and writer.
 * fromJson matches each object key against options by index and decodes it with that field's
 * adapter. It collects problems in an error set and, once the whole object is read, throws them
 * joined by newlines; otherwise it builds the response. toJson writes all three keys in a fixed
 * order.
 */
package velrato.android.features.ai_workout_generator.domain.api.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class WorkoutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutResponse>() {

    /**
     * The key order here fixes the indexes 0, 1 and 2 that selectName returns below, so reordering
     * it means changing the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "result", "error")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val resultAdapter: JsonAdapter<AiWorkoutJsonModel> =
        moshi.adapter(AiWorkoutJsonModel::class.java, emptySet(), "result")
    private val errorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): WorkoutResponse {
        var errors: Set<String> = emptySet()
        reader.beginObject()

        var type: String? = null
        var result: AiWorkoutJsonModel? = null
        var error: String? = null
        var typeMissing = false

        while (reader.hasNext()) {
            // A key not in options gives -1; its name and value are skipped, so unknown keys are
            // ignored.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("type", "type", reader, errors)
                        // Marks that type was present but null, so the absent-key check below does
                        // not record a second error for it.
                        typeMissing = true
                    } else {
                        type = value
                    }
                }
                1 -> { result = resultAdapter.fromJson(reader) }
                2 -> { error = errorAdapter.fromJson(reader) }
                else -> {}
            }
        }
        reader.endObject()

        if (type == null && !typeMissing) {
            errors = ClusterCallbackDispatcher.addJsonParseError("type", "type", reader, errors)
        }

        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        // Reached only when the error set is empty; result and error stay null when their keys are
        // absent.
        return WorkoutResponse(type = type!!, result = result, error = error)
    }

    override fun toJson(writer: JsonWriter, value: WorkoutResponse?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type"); stringAdapter.toJson(writer, value.type)
        writer.name("result"); resultAdapter.toJson(writer, value.result)
        writer.name("error"); errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WorkoutResponse)"
}

/*
 * Reads and writes ActivityDeleteBatchJsonModel with Moshi's streaming API. successes is decoded
 * as a list of strings. errors is handed to the adapter Moshi supplies for
 * ActivityDeleteBatchErrorJsonModel, so the nested object follows that adapter's rules.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ActivityDeleteBatchJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityDeleteBatchJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("successes", "errors")
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "successes"
    )
    private val errorJsonModelAdapter: JsonAdapter<ActivityDeleteBatchErrorJsonModel> = moshi.adapter(ActivityDeleteBatchErrorJsonModel::class.java, emptySet(), "errors")

    override fun fromJson(reader: JsonReader): ActivityDeleteBatchJsonModel? {
        var successes: List<String>? = null
        var errors: ActivityDeleteBatchErrorJsonModel? = null
        // It is named moshiErrors because errors is taken by the model field. It gathers
        // null-value problems, and only for successes.
        var moshiErrors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringListAdapter.fromJson(reader)
                    if (value == null) {
                        moshiErrors = ClusterCallbackDispatcher.addUnexpectedNullError("successes", "successes", reader, moshiErrors)
                    } else {
                        successes = value
                    }
                }
                1 -> {
                    // A missing errors key leaves errors null. Whatever errorJsonModelAdapter
                    // returns, including null, is stored without a check.
                    errors = errorJsonModelAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (moshiErrors.isNotEmpty()) {
            throw JsonDataException(moshiErrors.joinToString("\n"))
        }
        // For example, {"successes":["1","2"]} yields successes ["1","2"] with errors null, while
        // {"successes":null} throws JsonDataException after the whole object is read.
        return ActivityDeleteBatchJsonModel(successes ?: emptyList(), errors)
    }

    override fun toJson(writer: JsonWriter, value: ActivityDeleteBatchJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("successes")
        stringListAdapter.toJson(writer, value.successes)
        writer.name("errors")
        // The errors value goes to the nested adapter even when it is null, which leaves null
        // handling to that adapter.
        errorJsonModelAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivityDeleteBatchJsonModel)"
}

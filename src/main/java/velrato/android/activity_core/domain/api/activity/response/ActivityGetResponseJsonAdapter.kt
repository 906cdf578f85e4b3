/*
 * Converts ActivityGetResponse to and from a JSON object with Moshi, following the same read,
 * collect and validate pattern as the batch-delete adapter but over two keys. fromJson reads keys
 * into local slots, gathers null-value and absence errors into one set, and constructs the
 * response only if that set is empty. toJson writes result_count and then result under the same
 * key names it reads.
 */
package velrato.android.activity_core.domain.api.activity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class ActivityGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityGetResponse>() {
    /**
     * Index 0 maps to result_count and 1 to result in fromJson's when; any other key yields -1 and
     * is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result_count", "result")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "result_count")
    /**
     * The list type is built as a parameterized type so Moshi picks an adapter for
     * ActivityJsonModel elements, which a plain List class literal cannot carry.
     */
    private val listAdapter: JsonAdapter<List<ActivityJsonModel>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, ActivityJsonModel::class.java), emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(ActivityGetResponse)"

    override fun fromJson(reader: JsonReader): ActivityGetResponse {
        var _errors: Set<String> = emptySet()
        reader.beginObject()
        var result_count: Int? = null
        var result_countErrorOccurred: Boolean = false
        var result: List<ActivityJsonModel>? = null
        var resultErrorOccurred: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _temp = intAdapter.fromJson(reader)
                    // A null count records a read error and sets the flag so the absence check
                    // below skips this field; the list branch does the same.
                    if (_temp == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("result_count", "result_count", reader,
                                _errors)
                        result_countErrorOccurred = true
                    } else {
                        result_count = _temp
                    }
                }
                1 -> {
                    val _temp_1 = listAdapter.fromJson(reader)
                    if (_temp_1 == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("result", "result", reader, _errors)
                        resultErrorOccurred = true
                    } else {
                        result = _temp_1
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen gets a parse error: {"result":[]} fails with one error for
        // result_count, while the empty list itself is accepted.
        if (!result_countErrorOccurred && result_count == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("result_count", "result_count", reader, _errors)
        }
        if (!resultErrorOccurred && result == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, _errors)
        }
        if (_errors.isNotEmpty()) throw JsonDataException(_errors.joinToString("\n"))
        // These !! calls hold because any collected error was thrown just above.
        return ActivityGetResponse(
                result_count = result_count!!,
                result = result!!
        )
    }

    /**
     * Refuses a null value; wrap the adapter with nullSafe() to write one.
     */
    override fun toJson(writer: JsonWriter, value: ActivityGetResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result_count")
        intAdapter.toJson(writer, value.result_count)
        writer.name("result")
        listAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}

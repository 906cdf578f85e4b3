/*
 * Reads and writes FoodPlanPutResponse as a JSON object whose only known key is result, skipping
 * any other keys. A null or missing result is collected as an error and raised as a
 * JsonDataException once the object has been fully read.
 */
package velrato.android.common.domain.api.foodplan.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.foodplan.jsonmodel.FoodPlanPutResultJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FoodPlanPutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FoodPlanPutResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val foodPlanPutResultJsonModelAdapter: JsonAdapter<FoodPlanPutResultJsonModel> = moshi.adapter<FoodPlanPutResultJsonModel>(FoodPlanPutResultJsonModel::class.java, emptySet(), "result")
    override fun fromJson(reader: JsonReader): FoodPlanPutResponse? {
        // Set when result appears as JSON null, so the check after the loop does not report it
        // again as missing.
        var resultReported = false
        var result: FoodPlanPutResultJsonModel? = null

        var _errors = emptySet<String?>()
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val value = this.foodPlanPutResultJsonModelAdapter.fromJson(reader)
                    if (value == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("result", "result", reader, _errors)
                        resultReported = true
                        continue
                    }
                    result = value
                    continue
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A present-but-null result has already been reported inside the loop; only a key that
        // never appeared reaches this branch.
        if (result == null && !resultReported) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("result", "result", reader, _errors)
        }

        if (_errors.isNotEmpty()) {
            throw JsonDataException(_errors.joinToString("\n"))
        } else {
            // The !! holds because an empty error set means result was assigned.
            return FoodPlanPutResponse(result!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: FoodPlanPutResponse?) {
        // Writing a null response throws; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("result")
            this.foodPlanPutResultJsonModelAdapter.toJson(writer, value.result)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(FoodPlanPutResponse)"
}

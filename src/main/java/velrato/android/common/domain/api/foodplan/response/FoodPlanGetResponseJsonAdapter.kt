/*
 * Converts FoodPlanGetResponse to and from JSON with Moshi, delegating each field to a per-type
 * adapter built once in the constructor. Reading walks the object key by key and records a message
 * for each required field that is null or absent. It throws one JsonDataException listing all of
 * them only after the whole object is consumed. The result list is the one field allowed to be
 * null or missing. Writing emits all five keys in a fixed order and rejects a null response.
 */
package velrato.android.common.domain.api.foodplan.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.foodplan.jsonmodel.FoodPlanJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FoodPlanGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FoodPlanGetResponse>() {
    /**
     * Key order here fixes the indexes that selectName returns in fromJson: 0 for statuscode
     * through 4 for result.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage", "result_count", "timestamp", "result")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "statuscode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "statusmessage")
    /**
     * Shared by result_count and timestamp, which are both Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "result_count")
    private val nullableListOfNullableEAdapter: JsonAdapter<List<FoodPlanJsonModel>?> = moshi.adapter<List<FoodPlanJsonModel>?>(Types.newParameterizedType(List::class.java, FoodPlanJsonModel::class.java), emptySet(), "result")

    override fun fromJson(reader: JsonReader): FoodPlanGetResponse? {
        // Each Reported flag marks a field that was present but null, so the missing-field check
        // after the loop does not add a second message for it.
        var statuscodeReported = false
        var statuscode: Int? = null

        var statusmessageReported = false
        var statusmessage: String? = null

        var result_countReported = false
        var result_count: Long? = null

        var timestampReported = false
        var timestamp: Long? = null

        // Errors accumulate here instead of throwing at once, so one exception can name every bad
        // field.
        var _errors = emptySet<String?>()
        reader.beginObject()
        var result: List<FoodPlanJsonModel>? = null

        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one; a later null still
            // adds a read error.
            when (reader.selectName(this.options)) {
                0 -> {
                    val value = this.intAdapter.fromJson(reader)
                    if (value == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("statuscode", "statuscode", reader, _errors)
                        statuscodeReported = true
                        continue
                    }
                    statuscode = value
                    continue
                }
                1 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("statusmessage", "statusmessage", reader, _errors)
                        statusmessageReported = true
                        continue
                    }
                    statusmessage = value
                    continue
                }
                2 -> {
                    val value = this.longAdapter.fromJson(reader)
                    if (value == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("result_count", "result_count", reader, _errors)
                        result_countReported = true
                        continue
                    }
                    result_count = value
                    continue
                }
                3 -> {
                    val value = this.longAdapter.fromJson(reader)
                    if (value == null) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader, _errors)
                        timestampReported = true
                        continue
                    }
                    timestamp = value
                    continue
                }
                4 -> {
                    // No null check: a JSON null here is kept as a null result without adding an
                    // error.
                    result = this.nullableListOfNullableEAdapter.fromJson(reader)
                    continue
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A required key that never appeared gets a parse error; for example, a body with only
        // statuscode and result yields three messages, for statusmessage, result_count and
        // timestamp.
        if (!statuscodeReported && statuscode == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("statuscode", "statuscode", reader, _errors)
        }

        if (!statusmessageReported && statusmessage == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("statusmessage", "statusmessage", reader, _errors)
        }

        if (!result_countReported && result_count == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("result_count", "result_count", reader, _errors)
        }

        if (!timestampReported && timestamp == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader, _errors)
        }

        // The !! assertions below hold because reaching this branch means every required field was
        // set.
        if (_errors.isNotEmpty()) {
            throw JsonDataException(_errors.joinToString("\n"))
        } else {
            return FoodPlanGetResponse(
                statuscode!!,
                statusmessage!!,
                result_count!!,
                timestamp!!,
                result
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FoodPlanGetResponse?) {
        if (value == null) {
            // Null input is refused; callers that must write null have to wrap this adapter with
            // nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("statuscode")
            this.intAdapter.toJson(writer, value.statuscode)
            writer.name("statusmessage")
            this.stringAdapter.toJson(writer, value.statusmessage)
            writer.name("result_count")
            this.longAdapter.toJson(writer, value.result_count)
            writer.name("timestamp")
            this.longAdapter.toJson(writer, value.timestamp)
            writer.name("result")
            this.nullableListOfNullableEAdapter.toJson(writer, value.result)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(FoodPlanGetResponse)"
}

/*
 * Parses and writes ChallengesApiResponse JSON. fromJson matches each name against a fixed option
 * list, decodes the value with an adapter for its type, and tracks for each field whether it was
 * read as null. After the object closes, each required field that never appeared adds an error,
 * and any collected errors are thrown together as one JsonDataException before the response is
 * built. toJson writes the five fields back in a fixed order.
 */
package velrato.android.virtuagym.domain.api.challenge.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.domain.model.challenge.ChallengeJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ChallengesApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengesApiResponse>() {

    /**
     * The order of these names sets the indexes that selectName returns, so it must stay in line
     * with the 0 to 4 branches in fromJson. Reordering one without the other puts values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "statuscode", "statusmessage", "result_count", "timestamp",
            "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "statuscode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "statusmessage")

    /**
     * Both result_count and timestamp use this adapter, since both are Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "result_count")

    /**
     * Types.newParameterizedType builds the List<ChallengeJsonModel> type, so Moshi resolves an
     * adapter for the element type rather than for a raw List.
     */
    private val listAdapter: JsonAdapter<List<ChallengeJsonModel>> =
            moshi.adapter<List<ChallengeJsonModel>>(Types.newParameterizedType(List::class.java,
            ChallengeJsonModel::class.java), emptySet(), "result")

    override fun fromJson(reader: JsonReader): ChallengesApiResponse {
        var errors = emptySet<String>()
        reader.beginObject()
        var statuscode: Int? = null
        var statuscodeSet = false
        var statusmessage: String? = null
        var statusmessageSet = false
        var resultCount: Long? = null
        var resultCountSet = false
        var timestamp: Long? = null
        var timestampSet = false
        var result: List<ChallengeJsonModel>? = null
        // Names may arrive in any order. A repeated name overwrites the earlier value, but an
        // error recorded for an earlier null stays in the set.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statuscode = intAdapter.fromJson(reader)
                    if (statuscode == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("statuscode", "statuscode", reader, errors)
                        statuscodeSet = true
                    }
                }
                1 -> {
                    statusmessage = stringAdapter.fromJson(reader)
                    if (statusmessage == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("statusmessage", "statusmessage", reader, errors)
                        statusmessageSet = true
                    }
                }
                2 -> {
                    resultCount = longAdapter.fromJson(reader)
                    if (resultCount == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("result_count", "result_count", reader, errors)
                        resultCountSet = true
                    }
                }
                3 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader, errors)
                        timestampSet = true
                    }
                }
                // result has no Set flag and no error path, so if it is absent or null the list
                // stays null and the response is still built.
                4 -> result = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each check adds a parse error only when the field was never read, because a field read
        // as null has already gone through addJsonReadError and set its flag. For example,
        // {"statuscode":200,"statusmessage":"OK","result_count":0} yields one error for timestamp,
        // and the call throws.
        if (statuscode == null && !statuscodeSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("statuscode", "statuscode", reader, errors)
        }
        if (statusmessage == null && !statusmessageSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("statusmessage", "statusmessage", reader, errors)
        }
        if (resultCount == null && !resultCountSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("result_count", "result_count", reader, errors)
        }
        if (timestamp == null && !timestampSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("timestamp", "timestamp", reader, errors)
        }
        // The !! unwraps below are reached only when the error set is empty.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ChallengesApiResponse(
            statuscode = statuscode!!,
            statusmessage = statusmessage!!,
            result_count = resultCount!!,
            timestamp = timestamp!!,
            result = result
        )
    }

    /**
     * Names are written in the fixed order statuscode, statusmessage, result_count, timestamp,
     * result, whatever order they were read in. A null value itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value: ChallengesApiResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statuscode")
        intAdapter.toJson(writer, value.statuscode)
        writer.name("statusmessage")
        stringAdapter.toJson(writer, value.statusmessage)
        writer.name("result_count")
        longAdapter.toJson(writer, value.result_count)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("result")
        listAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChallengesApiResponse)"
    }
}

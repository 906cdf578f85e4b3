/*
 * Moshi adapter that turns a services response object into ClubServicesApiResponse and back,
 * covering the result list plus the statuscode, statusmessage, timestamp and result_count keys,
 * and skipping anything else. Parsing happens in a single pass into locals. A null from any
 * adapter is handed to addJsonReadError and only remembered, and the resulting set is turned into
 * one JsonDataException once the closing brace has been read. Only fields that were actually
 * present are then copied onto a new instance. Writing emits the same five keys in a fixed order.
 */
package velrato.android.common.domain.api.club.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ClubServicesApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubServicesApiResponse>() {
    /**
     * The position of each name here is the number selectName returns, and the when branches below
     * rely on it, e.g. statusmessage is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "statuscode",
        "statusmessage", "timestamp", "result_count")

    /**
     * Built from the parameterized type MutableList<ClubServiceJsonModel>, so Moshi supplies a
     * collection adapter that reads each array element with the ClubServiceJsonModel adapter.
     */
    private val mutableListOfNullableEAdapter: JsonAdapter<List<ClubServiceJsonModel>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, ClubServiceJsonModel::class.java), emptySet(),
            "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "statusMessage")

    /**
     * Used for both timestamp and result_count, since both are Long values.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "timestamp")

    override fun fromJson(reader: JsonReader): ClubServicesApiResponse? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        // Each local stays null unless its key is seen and its adapter returns a value.
        var list: List<ClubServiceJsonModel>? = null
        var statusCode: Int? = null
        var statusMessage: String? = null
        var timestamp: Long? = null
        var resultCount: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is still pending after selectName returns -1, so the name
                    // and its value are both skipped before the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = mutableListOfNullableEAdapter.fromJson(reader)
                    // The loop keeps going after a null result, so later bad fields are reported
                    // in the same exception.
                    if (list == null) errors = ClusterCallbackDispatcher.addJsonReadError("result",
                        "result", reader, errors)
                }
                1 -> {
                    statusCode = intAdapter.fromJson(reader)
                    if (statusCode == null) errors = ClusterCallbackDispatcher.addJsonReadError("statusCode",
                        "statuscode", reader, errors)
                }
                2 -> {
                    statusMessage = stringAdapter.fromJson(reader)
                    if (statusMessage == null) errors = ClusterCallbackDispatcher.addJsonReadError("statusMessage",
                        "statusmessage", reader, errors)
                }
                3 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) errors = ClusterCallbackDispatcher.addJsonReadError("timestamp",
                        "timestamp", reader, errors)
                }
                4 -> {
                    resultCount = longAdapter.fromJson(reader)
                    if (resultCount == null) errors = ClusterCallbackDispatcher.addJsonReadError("resultCount",
                        "result_count", reader, errors)
                }
            }
        }
        reader.endObject()
        // The object is fully consumed before this throw; all collected messages go into one
        // exception, one message per line.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        // A missing result key leaves the instance's empty ArrayList in place, so getResults
        // returns an empty list rather than null; a repeated key keeps the last value read.
        return ClubServicesApiResponse().apply {
            if(list != null) this.result = list
            if(statusCode != null) this.statusCode = statusCode
            if(statusMessage != null) this.statusMessage = statusMessage
            if(timestamp != null) this.timestamp = timestamp
            if(resultCount != null) this.resultCount = resultCount
        }
    }

    override fun toJson(writer: JsonWriter, value: ClubServicesApiResponse?) {
        val clubServicesApiResponse = value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // All five keys are written on every call, in the same order the options list names them.
        writer.beginObject()
        writer.name("result")
        mutableListOfNullableEAdapter.toJson(writer, clubServicesApiResponse.result)

        writer.name("statuscode")
        intAdapter.toJson(writer, clubServicesApiResponse.statusCode)

        writer.name("statusmessage")
        stringAdapter.toJson(writer, clubServicesApiResponse.statusMessage)

        writer.name("timestamp")
        longAdapter.toJson(writer, clubServicesApiResponse.timestamp)

        writer.name("result_count")
        longAdapter.toJson(writer, clubServicesApiResponse.resultCount)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(ClubServicesApiResponse); the buildString argument is only a
     * starting capacity.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("ClubServicesApiResponse").append(')') }
}

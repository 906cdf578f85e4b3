/*
 * Reads and writes BaseApiResponse JSON through Moshi, mapping four status keys to their fields
 * with an Int, a String and one shared Long adapter. fromJson walks the object once and collects a
 * message for every key whose value reads as null. It throws those messages together only after
 * the object is closed, so one bad field does not stop the rest from being consumed. Keys that are
 * present and non-null override the class defaults; absent keys leave the defaults. getResults has
 * no key here, so results are neither read nor written.
 */
package velrato.android.common.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import java.lang.reflect.Type

/**
 * Generated json adapter for BaseApiResponse.
 */
class BaseApiResponseJsonAdapter<JsonModelType>(
        moshi: Moshi,
        types: Array<Type>
) : JsonAdapter<BaseApiResponse<JsonModelType>>() {

    /**
     * The index order here matches the when branches in fromJson: 0 statuscode, 1 statusmessage, 2
     * timestamp, 3 result_count.
     */
    private val jsonOptions = JsonReader.Options.of(
            "statuscode",
            "statusmessage",
            "timestamp",
            "result_count")
    private val statusCodeAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "statusCode")
    private val statusMessageAdapter = moshi.adapter<String>(String::class.java, emptySet(), "statusMessage")
    /**
     * Used for both timestamp and result_count, since both are Long.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "timestamp")

    init {
        // The single type argument is only checked; no field read or written here depends on
        // JsonModelType.
        if (types.size != 1) {
            throw IllegalArgumentException(
                    "TypeVariable mismatch: Expecting 1 type for generic type variables [JsonModelType], but received ${types.size}")
        }
    }

    override fun fromJson(reader: JsonReader): BaseApiResponse<JsonModelType>? {
        // Each addJsonReadError call returns a set that replaces this one, and the set is only
        // checked after endObject.
        var errorsBuilder = setOf<String>()
        // These stay null when a key is absent, which leaves the matching default in place.
        var statusCode: Int? = null
        var statusMessage: String? = null
        var timestamp: Long? = null
        var resultCount: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                0 -> {
                    // A key that appears twice keeps its last value.
                    statusCode = statusCodeAdapter.fromJson(reader)
                    if (statusCode == null)
                        errorsBuilder = ClusterCallbackDispatcher.addJsonReadError("statusCode", "statuscode", reader, errorsBuilder)
                }
                1 -> {
                    statusMessage = statusMessageAdapter.fromJson(reader)
                    if (statusMessage == null)
                        errorsBuilder = ClusterCallbackDispatcher.addJsonReadError("statusMessage", "statusmessage", reader, errorsBuilder)
                }
                2 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null)
                        errorsBuilder = ClusterCallbackDispatcher.addJsonReadError("timestamp", "timestamp", reader, errorsBuilder)
                }
                3 -> {
                    resultCount = longAdapter.fromJson(reader)
                    if (resultCount == null)
                        errorsBuilder = ClusterCallbackDispatcher.addJsonReadError("resultCount", "result_count", reader, errorsBuilder)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Joining with newlines reports every bad field in one exception; for example, a null
        // statuscode and a null timestamp give two lines.
        if (errorsBuilder.isNotEmpty()) throw JsonDataException(errorsBuilder.joinToString("\n"))
        return BaseApiResponse<JsonModelType>().apply {
            // Only non-null values replace defaults, so a reply without timestamp keeps 0L.
            statusCode?.let { this.statusCode = it }
            statusMessage?.let { this.statusMessage = it }
            timestamp?.let { this.timestamp = it }
            resultCount?.let { this.resultCount = it }
        }
    }

    override fun toJson(writer: JsonWriter, value: BaseApiResponse<JsonModelType>?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all four keys every time, defaults included, in the same order as jsonOptions.
        writer.beginObject()
        writer.name("statuscode")
        statusCodeAdapter.toJson(writer, value.statusCode)
        writer.name("statusmessage")
        statusMessageAdapter.toJson(writer, value.statusMessage)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("result_count")
        longAdapter.toJson(writer, value.resultCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BaseApiResponse)"
}

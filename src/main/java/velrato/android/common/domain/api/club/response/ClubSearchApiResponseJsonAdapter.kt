/*
 * Reads and writes ClubSearchApiResponse JSON by hand with Moshi, mapping five known keys to the
 * nested club model and to the inherited status fields and skipping all other keys. fromJson walks
 * the object once and keeps each value in a local. When an adapter returns null, the field is
 * passed to addJsonReadError and the returned set is kept. After the object is closed, fromJson
 * either throws every collected message at once or builds a fresh response, overwriting only the
 * fields that arrived. The adapters are created once from the Moshi passed in and reused for every
 * call.
 */
package velrato.android.common.domain.api.club.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class ClubSearchApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubSearchApiResponse>() {
    /**
     * selectName returns the index of the matched name in this list, and the when branches below
     * match on those indexes, so reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result",
        "statuscode", "statusmessage", "timestamp", "result_count")

    private val clubV1JsonModelAdapter: JsonAdapter<ClubV1JsonModel> =
        moshi.adapter(ClubV1JsonModel::class.java, emptySet(), "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "statusMessage")

    /**
     * Shared by the timestamp and result_count keys, since both are read and written as Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "timestamp")

    override fun fromJson(reader: JsonReader): ClubSearchApiResponse? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        // Locals start null, so after the loop a null means either the key never appeared or its
        // adapter returned null, which also recorded an error.
        var resultModel: ClubV1JsonModel? = null
        var statusCode: Int? = null
        var statusMessage: String? = null
        var timestamp: Long? = null
        var resultCount: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its whole
                    // value must be skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    resultModel = clubV1JsonModelAdapter.fromJson(reader)
                    // A null here does not stop the loop; the remaining keys are still read, so
                    // every bad field is in errors before anything is thrown.
                    if (resultModel == null) errors = ClusterCallbackDispatcher.addJsonReadError("result",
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
        // Throwing only after endObject means the whole object has been consumed; the messages are
        // joined one per line, so two bad fields give a two-line message.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        // Keys that never appeared keep what the new instance starts with, e.g. a body without
        // result leaves the default ClubV1JsonModel(); a key that appears twice keeps its last
        // value.
        return ClubSearchApiResponse().apply {
            if(resultModel != null) this.result = resultModel
            if(statusCode != null) this.statusCode = statusCode
            if(statusMessage != null) this.statusMessage = statusMessage
            if(timestamp != null) this.timestamp = timestamp
            if(resultCount != null) this.resultCount = resultCount
        }
    }

    override fun toJson(writer: JsonWriter, value: ClubSearchApiResponse?) {
        val clubSearchApiResponse = value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Every call writes all five keys in this fixed order, whatever their values.
        writer.beginObject()
        writer.name("result")
        clubV1JsonModelAdapter.toJson(writer, clubSearchApiResponse.result)

        writer.name("statuscode")
        intAdapter.toJson(writer, clubSearchApiResponse.statusCode)

        writer.name("statusmessage")
        stringAdapter.toJson(writer, clubSearchApiResponse.statusMessage)

        writer.name("timestamp")
        longAdapter.toJson(writer, clubSearchApiResponse.timestamp)

        writer.name("result_count")
        longAdapter.toJson(writer, clubSearchApiResponse.resultCount)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(ClubSearchApiResponse); the number given to buildString is only
     * an initial capacity.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("ClubSearchApiResponse").append(')') }
}

/*
 * Reads and writes TrainingSessionGetResponse as a JSON object with the keys data, timestamp and
 * meta. fromJson walks the object once and decodes each known key through a child adapter built
 * from the Moshi instance. It skips unknown keys and gathers every problem into a set of messages
 * rather than stopping at the first one. After the object closes, it adds errors for required
 * fields that never appeared. It then either throws one JsonDataException joining all the messages
 * or builds the response. toJson writes the three fields in a fixed order.
 */
package velrato.android.common.domain.api.trainingsession.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.trainingsession.jsonmodel.TrainingSessionJsonModel
import velrato.android.networking.api.pagination.PaginationMetaJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class TrainingSessionGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingSessionGetResponse>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 is data, 1 is timestamp, 2
     * is meta, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "timestamp", "meta")
    /**
     * The child adapters are created once per adapter instance and shared by fromJson and toJson.
     */
    private val listOfNullableTypeAdapter: JsonAdapter<List<TrainingSessionJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TrainingSessionJsonModel::class.java),
            emptySet(), "data")
    private val longTypeAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "timestamp")
    private val paginationMetaNullableAdapter = moshi.adapter<PaginationMetaJsonModel>(PaginationMetaJsonModel::class.java, emptySet(), "meta")

    override fun fromJson(reader: JsonReader): TrainingSessionGetResponse? {
        var errorMessages = emptySet<String>()
        reader.beginObject()
        var data: List<TrainingSessionJsonModel>? = null
        var timestamp: Long? = null
        // Set only when the key held null and a read error was already added, so the absence check
        // after the loop does not report the same field twice.
        var timestampMissingInJson = false
        var meta: PaginationMetaJsonModel? = null
        var metaMissingInJson = false
        // Bit 0 stays set until the data key is read, and it decides whether the empty-list
        // default is used.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = listOfNullableTypeAdapter.fromJson(reader)
                    if (data == null) {
                        // A null data value is reported but sets no flag; the absence checks after
                        // the loop cover only timestamp and meta.
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("data_",
                            "data", reader, errorMessages)
                    }
                    // Clears bit 0, so -1 becomes 0xfffffffe, the value tested after the loop.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    timestamp = longTypeAdapter.fromJson(reader)
                    if (timestamp == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("timestamp",
                            "timestamp", reader, errorMessages)
                        timestampMissingInJson = true
                    }
                }

                2 -> {
                    meta = paginationMetaNullableAdapter.fromJson(reader)
                    if (meta == null) {
                        errorMessages = ClusterCallbackDispatcher.addJsonReadError("meta",
                            "meta", reader, errorMessages)
                        metaMissingInJson = true
                    }
                }

                -1 -> {
                    // Consumes both the name and the value of an unknown key so the reader lands
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null timestamp with no recorded read error means the key never appeared, so JSON
        // holding only data and meta adds a parse error here.
        if (!timestampMissingInJson && (timestamp == null)) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("timestamp",
                "timestamp", reader, errorMessages)
        }
        if (!metaMissingInJson && (meta == null)) {
            errorMessages = ClusterCallbackDispatcher.addJsonParseError("meta", "meta", reader,
                errorMessages)
        }

        // All messages go, one per line, into a single exception, so a payload lacking both
        // timestamp and meta reports both.
        if (errorMessages.isNotEmpty()) {
            throw JsonDataException(errorMessages.joinToString("\n"))
        } else {
            // The data key was present, so data is non-null here: a null value would have added an
            // error and thrown above.
            if (mask0 == 0xfffffffe.toInt()) {
                return TrainingSessionGetResponse(
                    data = data as List<TrainingSessionJsonModel>,
                    timestamp = timestamp!!,
                    meta = meta!!)
            } else {
                // The data key was absent (the mask is still -1), so the list falls back to empty,
                // matching the class default.
                return TrainingSessionGetResponse(
                    data = data ?: emptyList(),
                    timestamp = timestamp!!,
                    meta = meta!!
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: TrainingSessionGetResponse?) {
        if (value == null) {
            // A null value is rejected; a caller that must write null wraps this adapter with
            // nullSafe.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfNullableTypeAdapter.toJson(writer, value.data)
        writer.name("timestamp")
        longTypeAdapter.toJson(writer, value.timestamp)
        writer.name("meta")
        paginationMetaNullableAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrainingSessionGetResponse)"
}

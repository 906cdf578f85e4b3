/*
 * Moshi adapter for the zone response wrapper. fromJson reads only the data key and skips any
 * other key. It returns a response only when data was present and non-null; otherwise it throws a
 * JsonDataException that lists the problem. toJson writes the single data field through the
 * delegate adapter.
 */
package velrato.android.features.devices.domain.api.obvador.zones.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.features.devices.domain.api.obvador.zones.jsonmodel.ObvadorZoneDataJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class ObvadorZoneGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ObvadorZoneGetResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<ObvadorZoneDataJsonModel> = moshi.adapter(
        ObvadorZoneDataJsonModel::class.java, emptySet(), "data"
    )

    override fun fromJson(reader: JsonReader): ObvadorZoneGetResponse {
        var errors: Set<String> = emptySet()
        // Marks an explicit null, so the missing check below does not report the same key a second
        // time.
        var dataSetter = false
        var data: ObvadorZoneDataJsonModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = dataAdapter.fromJson(reader)
                    if (result == null) {
                        // The first argument passed is data_ while the JSON name is data; both go
                        // to ClusterCallbackDispatcher unchanged.
                        errors = ClusterCallbackDispatcher.addUnexpectedNull("data_", "data", reader, errors)
                        dataSetter = true
                    } else {
                        data = result
                    }
                }
            }
        }
        reader.endObject()

        // For example, {"zones_only":1} skips the unknown key and leaves data null and dataSetter
        // false, so data is recorded as missing.
        if (data == null && !dataSetter) {
            errors = ClusterCallbackDispatcher.addMissingProperty("data_", "data", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ObvadorZoneGetResponse(data!!)
    }

    /**
     * A null response is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ObvadorZoneGetResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ObvadorZoneGetResponse)"
}

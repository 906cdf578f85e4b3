/*
 * Converts FlexibleScheduleFilterGetResponse to and from a JSON object whose only recognised key
 * is data. It hands the nested value to a FlexibleScheduleFilterJsonModel adapter fetched once
 * from Moshi. Reading consumes the whole object and skips other keys. A null or absent data value
 * becomes a JsonDataException. Writing always emits the single data key.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleFilterJsonModel
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

class FlexibleScheduleFilterGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlexibleScheduleFilterGetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val flexibleScheduleFilterJsonModelAdapter: JsonAdapter<FlexibleScheduleFilterJsonModel> = moshi.adapter(FlexibleScheduleFilterJsonModel::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): FlexibleScheduleFilterGetResponse? {
        var set: Set<String> = emptySet()
        reader.beginObject()
        var data_: FlexibleScheduleFilterJsonModel? = null
        // Set when data was present but read as null, so the absent-key check below does not add a
        // second message for the same field.
        var data_IsDirty = false
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index != -1) {
                // Only index 0 exists, so a plain if stands in for the when used by the adapters
                // with more keys.
                if (index == 0) {
                    data_ = flexibleScheduleFilterJsonModelAdapter.fromJson(reader)
                    if (data_ == null) {
                        set = ClusterCallbackDispatcher.addJsonReadError("data_", "data", reader, set)
                        data_IsDirty = true
                    }
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // An object with no data key, such as {}, reaches this check with data_ null and the flag
        // false, and the read fails.
        if (!data_IsDirty && data_ == null) {
            set = ClusterCallbackDispatcher.addJsonParseError("data_", "data", reader, set)
        }
        if (set.isNotEmpty()) {
            throw JsonDataException(set.joinToString("\n"))
        }
        // If data appears several times, the last value read is kept; the !! holds only when the
        // error calls above grew set for a null field.
        return FlexibleScheduleFilterGetResponse(data = data_!!)
    }

    override fun toJson(writer: JsonWriter, value: FlexibleScheduleFilterGetResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        flexibleScheduleFilterJsonModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FlexibleScheduleFilterGetResponse)"
}

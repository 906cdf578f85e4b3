/*
 * Converts FlexibleScheduleEventDetailCostJsonModel to and from JSON with Moshi. It reads and
 * writes only the "attributes" key and hands its value to the adapter that Moshi provides for
 * FlexibleScheduleEventDetailAttributeJsonModel. That inner adapter's exceptions pass straight
 * through.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

class FlexibleScheduleEventDetailCostJsonModelJsonAdapter(moshi: Moshi
) : JsonAdapter<FlexibleScheduleEventDetailCostJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes")
    /**
     * Looked up once from the given Moshi and used by both fromJson and toJson.
     */
    private val flexibleScheduleEventDetailAttributeJsonModelAdapter: JsonAdapter<FlexibleScheduleEventDetailAttributeJsonModel> = moshi.adapter(FlexibleScheduleEventDetailAttributeJsonModel::class.java, emptySet(), "attributes")
    override fun fromJson(reader: JsonReader): FlexibleScheduleEventDetailCostJsonModel? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var attributes: FlexibleScheduleEventDetailAttributeJsonModel? = null
        var attributesSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key's name and value are both skipped, so extra keys do not fail
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = flexibleScheduleEventDetailAttributeJsonModelAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("attributes", "attributes", reader, errors)
                        // An explicit null is recorded as a read error and flagged, so it is not
                        // also reported as missing below.
                        attributesSet = true
                    } else {
                        attributes = value
                    }
                }
            }
        }
        reader.endObject()
        // If "attributes" never appears, for example in {}, this adds the missing-field error that
        // later becomes a JsonDataException.
        if (attributes == null && !attributesSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("attributes", "attributes", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The assertion relies on the checks above having recorded an error whenever attributes
        // stayed null.
        return FlexibleScheduleEventDetailCostJsonModel(
                attributes = attributes!!
        )
    }

    override fun toJson(writer: JsonWriter, value: FlexibleScheduleEventDetailCostJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        flexibleScheduleEventDetailAttributeJsonModelAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(FlexibleScheduleEventDetailCostJsonModel)"
}

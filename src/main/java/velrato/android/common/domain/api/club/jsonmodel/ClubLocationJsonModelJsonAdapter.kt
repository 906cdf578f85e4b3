/*
 * Moshi adapter that turns a JSON object into a ClubLocationJsonModel and back. fromJson walks the
 * object once, matching names against options and decoding both values with one shared String
 * adapter. Null values are collected as errors and thrown together after the object is closed.
 * toJson always writes both fields.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

@Suppress("unused")
class ClubLocationJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubLocationJsonModel>() {

    /**
     * Index order matters: selectName returns 0 for lat and 1 for lng, matching the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lat",
        "lng"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "lat"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ClubLocationJsonModel)"

    override fun fromJson(reader: JsonReader): ClubLocationJsonModel? {
        var lat: String? = null
        var lng: String? = null

        // Errors accumulate rather than throw at once, so a body with both values null reports
        // both fields in one exception.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so extra fields such as
                    // {"lat":"1","x":2} are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) {
                        lat = value
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "lat",
                            "lat",
                            reader,
                            errors
                        )
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) {
                        lng = value
                    } else {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "lng",
                            "lng",
                            reader,
                            errors
                        )
                    }
                }
            }
        }
        reader.endObject()
        // The check comes after endObject, so the whole object has been read before failing;
        // {"lat":null} throws here.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Only values seen in the JSON overwrite the defaults, so {"lat":"52.1"} gives lat "52.1"
        // and lng "".
        return ClubLocationJsonModel().apply {
            lat?.let {
                this.lat = it
            }
            lng?.let {
                this.lng = it
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ClubLocationJsonModel?) {
        // A null model is rejected instead of being written as JSON null; a caller needing that
        // wraps the adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lat")
        stringAdapter.toJson(writer, value.lat)
        writer.name("lng")
        stringAdapter.toJson(writer, value.lng)
        writer.endObject()
    }
}

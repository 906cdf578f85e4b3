/*
 * Converts TrainingSessionGpsStartPointJsonModel to and from JSON with Moshi, in the same way as
 * the GPS point adapter but with only lat, lng and alt. fromJson accepts keys in any order and
 * skips unknown ones. It collects a read error for a null value and a parse error for a missing
 * key, then throws them together as one JsonDataException. toJson writes the three fields in a
 * fixed order.
 */
package velrato.android.common.domain.api.gpstracking.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

class TrainingSessionGpsStartPointJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingSessionGpsStartPointJsonModel>() {
    /**
     * Indices 0, 1 and 2 map to lat, lng and alt in the when below; -1 means the key was not
     * recognized.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "alt")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(), "lat")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "alt")

    override fun fromJson(reader: JsonReader): TrainingSessionGpsStartPointJsonModel? {
        var errors = kotlin.collections.emptySet<String>()
        reader.beginObject()
        var lat: Double? = null
        var latSet = false
        var lng: Double? = null
        var lngSet = false
        var alt: Int? = null
        var altSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping only the name would leave the value to be read as the next key.
                    reader.skipValue()
                }
                0 -> {
                    // Marking the key as seen before reading keeps a present-but-null lat out of
                    // the missing-field check below.
                    latSet = true
                    val _val = doubleAdapter.fromJson(reader)
                    if (_val == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("lat", "lat", reader, errors)
                    } else {
                        lat = _val
                    }
                }
                1 -> {
                    lngSet = true
                    val _val = doubleAdapter.fromJson(reader)
                    if (_val == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("lng", "lng", reader, errors)
                    } else {
                        lng = _val
                    }
                }
                2 -> {
                    altSet = true
                    val _val = intAdapter.fromJson(reader)
                    if (_val == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("alt", "alt", reader, errors)
                    } else {
                        alt = _val
                    }
                }
            }
        }
        reader.endObject()
        // lat stays null whenever latSet is false, so this fires exactly when the key never
        // appeared, for example for an object holding only lng and alt.
        if (!latSet && lat == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("lat", "lat", reader, errors)
        }
        if (!lngSet && lng == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("lng", "lng", reader, errors)
        }
        // Same check as above with the operands swapped; the outcome is the same.
        if (alt == null && !altSet) {
            errors = ClusterCallbackDispatcher.addJsonParseError("alt", "alt", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with an empty error set, so every field is non-null and the !! assertions
        // hold.
        return TrainingSessionGpsStartPointJsonModel(
            lat!!,
            lng!!,
            alt!!
        )
    }

    override fun toJson(writer: JsonWriter, value: TrainingSessionGpsStartPointJsonModel?) {
        // Callers that want null written out must wrap the adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.name("alt")
        intAdapter.toJson(writer, value.alt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrainingSessionGpsStartPointJsonModel)"
}

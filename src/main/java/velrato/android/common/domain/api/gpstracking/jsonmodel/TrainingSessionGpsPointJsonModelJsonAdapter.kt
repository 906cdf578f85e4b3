/*
 * Converts TrainingSessionGpsPointJsonModel to and from JSON with Moshi. fromJson walks the object
 * once, sends each recognized key's value to a primitive adapter and notes that the key was seen.
 * It then checks for missing keys and throws a single JsonDataException holding every collected
 * error. toJson writes the four fields in a fixed order.
 */
package velrato.android.common.domain.api.gpstracking.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

import kotlin.KotlinNullPointerException

class TrainingSessionGpsPointJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingSessionGpsPointJsonModel>() {
    /**
     * Option indices drive the when below: 0 is lat, 1 is lng, 2 is alt, 3 is ts, and any other
     * key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "alt", "ts")

    /**
     * One double adapter serves both lat and lng.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(), "lat")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "alt")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "ts")

    override fun fromJson(reader: JsonReader): TrainingSessionGpsPointJsonModel? {
        // Errors are gathered rather than thrown at once, so one exception can report every bad or
        // missing field.
        var errors = kotlin.collections.emptySet<String>()
        reader.beginObject()
        var lat: Double? = null
        var latSet = false
        var lng: Double? = null
        var lngSet = false
        var alt: Int? = null
        var altSet = false
        var ts: Long? = null
        var tsSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both its name and its value skipped, or the next
                    // selectName would read the value as a key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The flag is set before reading, so a present-but-null value counts as a read
                    // error, not a missing field; a repeated key overwrites the earlier value.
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
                3 -> {
                    tsSet = true
                    val _val = longAdapter.fromJson(reader)
                    if (_val == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("ts", "ts", reader, errors)
                    } else {
                        ts = _val
                    }
                }
            }
        }
        reader.endObject()
        // A field that never appeared gets its own error, separate from a null value. For example,
        // JSON holding only lat, lng and alt adds one error here, for ts.
        if (!latSet && lat == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("lat", "lat", reader, errors)
        }
        if (!lngSet && lng == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("lng", "lng", reader, errors)
        }
        if (!altSet && alt == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("alt", "alt", reader, errors)
        }
        if (!tsSet && ts == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("ts", "ts", reader, errors)
        }
        // All errors from the loop and from the checks above are joined with newlines into one
        // message.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These !! assertions cannot fail: each field is either set non-null or has added an
        // error, and any error was thrown above.
        return TrainingSessionGpsPointJsonModel(
            lat!!,
            lng!!,
            alt!!,
            ts!!
        )
    }

    override fun toJson(writer: JsonWriter, value: TrainingSessionGpsPointJsonModel?) {
        // Null has to be handled by wrapping this adapter with nullSafe(); writing null directly
        // throws.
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
        writer.name("ts")
        longAdapter.toJson(writer, value.ts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrainingSessionGpsPointJsonModel)"
}

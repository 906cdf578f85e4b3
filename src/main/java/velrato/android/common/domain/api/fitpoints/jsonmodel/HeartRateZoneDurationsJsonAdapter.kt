/*
 * Converts between a JSON object with keys z0 to z5 and a HeartRateZoneDurations, using one Moshi
 * float adapter for every value. fromJson reads the object in a single pass and matches keys by
 * index against a precomputed options table. It then checks which keys never yielded a value. Null
 * values and absent keys are gathered into one error set, and a non-empty set ends the parse with
 * one JsonDataException. toJson writes the six keys back in a fixed order.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

internal class HeartRateZoneDurationsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<HeartRateZoneDurations>() {
    /**
     * selectName returns a key's position in this list, so its order must match the when branches
     * 0 to 5 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("z0", "z1",
            "z2", "z3", "z4", "z5")

    /**
     * One adapter serves all six fields; "z0" is only the field name Moshi attaches to lookup
     * error messages.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
            "z0")

    public override fun fromJson(reader: JsonReader): HeartRateZoneDurations? {
        var _errors = emptySet<String>()
        // Each flag marks a key whose value came back null, so the absent-key check after the loop
        // skips it and that field is reported only once.
        var _z0 = false
        var _z1 = false
        var _z2 = false
        var _z3 = false
        var _z4 = false
        var _z5 = false

        reader.beginObject()

        var z0: Float? = null
        var z1: Float? = null
        var z2: Float? = null
        var z3: Float? = null
        var z4: Float? = null
        var z5: Float? = null

        // A repeated key is read again each time it appears; the last non-null value is the one
        // kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // z0
                    val fromJson = floatAdapter.fromJson(reader)
                    // A null from the adapter makes `!!` throw; the catch records it, sets the
                    // flag and continues, skipping the assignment so z0 keeps its earlier value.
                    z0 = try {
                        fromJson!!
                    } catch (e: NullPointerException) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("z0", "z0", reader, _errors)
                        _z0 = true
                        continue
                    }
                }
                1 -> {
                    // z1
                    val fromJson = floatAdapter.fromJson(reader)
                    z1 = try {
                        fromJson!!
                    } catch (e: NullPointerException) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("z1", "z1", reader, _errors)
                        _z1 = true
                        continue
                    }
                }
                2 -> {
                    // z2
                    val fromJson = floatAdapter.fromJson(reader)
                    z2 = try {
                        fromJson!!
                    } catch (e: NullPointerException) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("z2", "z2", reader, _errors)
                        _z2 = true
                        continue
                    }
                }
                3 -> {
                    // z3
                    val fromJson = floatAdapter.fromJson(reader)
                    z3 = try {
                        fromJson!!
                    } catch (e: NullPointerException) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("z3", "z3", reader, _errors)
                        _z3 = true
                        continue
                    }
                }
                4 -> {
                    // z4
                    val fromJson = floatAdapter.fromJson(reader)
                    z4 = try {
                        fromJson!!
                    } catch (e: NullPointerException) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("z4", "z4", reader, _errors)
                        _z4 = true
                        continue
                    }
                }
                5 -> {
                    // z5
                    val fromJson = floatAdapter.fromJson(reader)
                    z5 = try {
                        fromJson!!
                    } catch (e: NullPointerException) {
                        _errors = ClusterCallbackDispatcher.addJsonReadError("z5", "z5", reader, _errors)
                        _z5 = true
                        continue
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Together these drop an unknown key and its whole value, so
                    // "extra":[1,{"a":2}] is passed over including its nested parts.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"z0":1,"z1":null,"z2":2,"z3":3,"z4":4}, z1 was flagged in the loop, so
        // only z5, which never appeared, reaches addJsonParseError.
        if (!_z0 && z0 == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("z0", "z0", reader, _errors)
        }
        if (!_z1 && z1 == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("z1", "z1", reader, _errors)
        }
        if (!_z2 && z2 == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("z2", "z2", reader, _errors)
        }
        if (!_z3 && z3 == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("z3", "z3", reader, _errors)
        }
        if (!_z4 && z4 == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("z4", "z4", reader, _errors)
        }
        if (!_z5 && z5 == null) {
            _errors = ClusterCallbackDispatcher.addJsonParseError("z5", "z5", reader, _errors)
        }

        // Joining one entry per line lets the caller see every bad or absent key of this object in
        // one exception.
        if (_errors.isNotEmpty()) {
            throw JsonDataException(_errors.joinToString(separator = "\n"))
        }
        // Reached only when no errors were collected; the `!!` calls rely on each still-null field
        // having added an entry above.
        return HeartRateZoneDurations(
                z0 = z0!!,
                z1 = z1!!,
                z2 = z2!!,
                z3 = z3!!,
                z4 = z4!!,
                z5 = z5!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: HeartRateZoneDurations?) {
        // Null is refused rather than written as JSON null; a nullSafe() wrapper deals with nulls
        // before they get here.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("z0")
        floatAdapter.toJson(writer, value.z0)
        writer.name("z1")
        floatAdapter.toJson(writer, value.z1)
        writer.name("z2")
        floatAdapter.toJson(writer, value.z2)
        writer.name("z3")
        floatAdapter.toJson(writer, value.z3)
        writer.name("z4")
        floatAdapter.toJson(writer, value.z4)
        writer.name("z5")
        floatAdapter.toJson(writer, value.z5)
        writer.endObject()
    }

    /**
     * The number given to buildString is only an initial capacity hint and does not limit the
     * text.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("HeartRateZoneDurations").append(')')
    }
}

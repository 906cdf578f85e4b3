/*
 * Maps a JSON object with keys z0 to z5 onto a HeartRateZones of six Ints and back, sharing one
 * Moshi Int adapter across all fields. Keys are matched by index, null values are flagged inside
 * the loop, and absent keys are found after it. Every problem is then thrown together as one
 * JsonDataException. Serialization emits all six keys in order.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

internal class HeartRateZonesJsonAdapter(
        moshi: Moshi
) : JsonAdapter<HeartRateZones>() {
    /**
     * The indexes 0 to 5 returned by selectName come from this order; reordering these names
     * without the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("z0", "z1",
            "z2", "z3", "z4", "z5")

    /**
     * A single adapter decodes every zone value; "z0" only labels the field in Moshi's lookup
     * error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "z0")

    public override fun fromJson(reader: JsonReader): HeartRateZones? {
        // Starts empty and is replaced by the set each ClusterCallbackDispatcher call returns, so
        // problems from all six keys accumulate before anything is thrown.
        var _errors = emptySet<String>()
        var _z0 = false
        var _z1 = false
        var _z2 = false
        var _z3 = false
        var _z4 = false
        var _z5 = false

        reader.beginObject()

        var z0: Int? = null
        var z1: Int? = null
        var z2: Int? = null
        var z3: Int? = null
        var z4: Int? = null
        var z5: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // z0
                    val fromJson = intAdapter.fromJson(reader)
                    // When the Int adapter yields null, the caught NullPointerException becomes a
                    // read error, _z0 is set, and continue leaves z0 unassigned.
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
                    val fromJson = intAdapter.fromJson(reader)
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
                    val fromJson = intAdapter.fromJson(reader)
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
                    val fromJson = intAdapter.fromJson(reader)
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
                    val fromJson = intAdapter.fromJson(reader)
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
                    val fromJson = intAdapter.fromJson(reader)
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
                    // Unknown keys are tolerated: the name and its full value are skipped, so an
                    // extra key such as "id":7 has no effect on the result.
                    reader.skipValue()
                }
            }
        }
        // Must follow the loop so the closing brace is consumed and the reader is left positioned
        // after this object.
        reader.endObject()
        // A key counts as absent only if it was neither assigned nor flagged; for example, input
        // holding every key except z3 sends only z3 here.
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

        // Messages are joined with newlines into a single JsonDataException; nothing is returned
        // once any problem exists.
        if (_errors.isNotEmpty()) {
            throw JsonDataException(_errors.joinToString(separator = "\n"))
        }
        // Each `!!` depends on every null field having left an entry in _errors above.
        return HeartRateZones(
                z0 = z0!!,
                z1 = z1!!,
                z2 = z2!!,
                z3 = z3!!,
                z4 = z4!!,
                z5 = z5!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: HeartRateZones?) {
        // Throws instead of writing JSON null; callers that need nulls wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // For HeartRateZones(1,2,3,4,5,6) this writes {"z0":1,"z1":2,"z2":3,"z3":4,"z4":5,"z5":6}.
        writer.beginObject()
        writer.name("z0")
        intAdapter.toJson(writer, value.z0)
        writer.name("z1")
        intAdapter.toJson(writer, value.z1)
        writer.name("z2")
        intAdapter.toJson(writer, value.z2)
        writer.name("z3")
        intAdapter.toJson(writer, value.z3)
        writer.name("z4")
        intAdapter.toJson(writer, value.z4)
        writer.name("z5")
        intAdapter.toJson(writer, value.z5)
        writer.endObject()
    }

    /**
     * The capacity argument is only a starting size for the builder, not a length limit.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("HeartRateZones").append(')')
    }
}

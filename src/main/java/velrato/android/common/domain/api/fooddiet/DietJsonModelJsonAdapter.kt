/*
 * Turns a JSON object into a DietJsonModel and back by hand, using Moshi's reader and writer.
 * fromJson matches each key against a fixed option list and keeps the values in local nullable
 * variables. It collects problems in one set and throws them together after the object closes, and
 * only then builds the model. The three longs are required, while the four strings fall back to
 * empty text when their keys are absent. toJson writes all seven keys in one fixed order, so a
 * written object holds every key that fromJson requires.
 */
package velrato.android.common.domain.api.fooddiet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class DietJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<DietJsonModel>() {
    /**
     * Key order here fixes the indexes that selectName returns, from carb at 0 to select at 6,
     * matching the branches in fromJson, so reordering one list means reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carb",
            "protein",
            "fat",
            "name",
            "description",
            "type",
            "select")
    /**
     * One long adapter is shared by carb, protein and fat, and the string adapter below by the
     * four text fields.
     */
    private val nonNullableLongAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "carb")
    private val nonNullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")
    override fun fromJson(reader: JsonReader): DietJsonModel {
        // Entries pile up here instead of throwing at the first problem, so one exception can
        // report every bad field of the object.
        var _missingProperties: Set<String> = emptySet()
        reader.beginObject()
        // Each value starts as null, so after the loop null means the key never arrived or carried
        // a null.
        var carb: Long? = null
        // Set when an explicit null was read, so the value is not also reported as missing
        var _carbNull: Boolean = false
        var protein: Long? = null
        var _proteinNull: Boolean = false
        var fat: Long? = null
        var _fatNull: Boolean = false
        var name: String? = null
        var description: String? = null
        var type: String? = null
        var select: String? = null
        // A key that appears twice overwrites the earlier value, since each branch simply assigns.
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            when (_name) {
            -1 -> {
                // Unknown name and value
                reader.skipName()
                // Skipping the value as well leaves the reader on the next key, so unknown keys
                // are ignored.
                reader.skipValue()
            }
            0 -> {
                // Read value into 'carb'
                val _value = nonNullableLongAdapter.fromJson(reader)
                // A null carb records a read error and marks _carbNull:
                // {"carb":null,"protein":1,"fat":2} leaves carb null with _carbNull true, so the
                // check after the loop adds no second entry for it.
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("carb", "carb",
                            reader,
                            _missingProperties)
                    _carbNull = true
                } else {
                    carb = _value
                }
            }
            1 -> {
                // Read value into 'protein'
                val _value = nonNullableLongAdapter.fromJson(reader)
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("protein", "protein",
                            reader,
                            _missingProperties)
                    _proteinNull = true
                } else {
                    protein = _value
                }
            }
            2 -> {
                // Read value into 'fat'
                val _value = nonNullableLongAdapter.fromJson(reader)
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("fat", "fat",
                            reader,
                            _missingProperties)
                    _fatNull = true
                } else {
                    fat = _value
                }
            }
            3 -> {
                // Read value into 'name'
                val _value = nonNullableStringAdapter.fromJson(reader)
                // A null string is recorded as an error, not turned into an empty default; only an
                // absent key yields empty text.
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("name", "name",
                            reader,
                            _missingProperties)
                } else {
                    name = _value
                }
            }
            4 -> {
                // Read value into 'description'
                val _value = nonNullableStringAdapter.fromJson(reader)
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("description", "description",
                            reader,
                            _missingProperties)
                } else {
                    description = _value
                }
            }
            5 -> {
                // Read value into 'type'
                val _value = nonNullableStringAdapter.fromJson(reader)
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("type", "type",
                            reader,
                            _missingProperties)
                } else {
                    type = _value
                }
            }
            6 -> {
                // Read value into 'select'
                val _value = nonNullableStringAdapter.fromJson(reader)
                if (_value == null) {
                    _missingProperties = ClusterCallbackDispatcher.addJsonReadError("select", "select",
                            reader,
                            _missingProperties)
                } else {
                    select = _value
                }
            }
            }
        }
        reader.endObject()
        // Presence can only be judged once every key has been seen, so these checks follow the end
        // of the object: {"protein":1,"fat":2} arrives here with carb null and _carbNull false, so
        // carb is reported as absent.
        if (carb == null && !_carbNull) {
            _missingProperties = ClusterCallbackDispatcher.addJsonParseError("carb", "carb", reader,
                    _missingProperties)
        }
        if (protein == null && !_proteinNull) {
            _missingProperties = ClusterCallbackDispatcher.addJsonParseError("protein", "protein", reader,
                    _missingProperties)
        }
        if (fat == null && !_fatNull) {
            _missingProperties = ClusterCallbackDispatcher.addJsonParseError("fat", "fat", reader, _missingProperties)
        }

        // All collected entries become one JsonDataException, one per line, so no partly filled
        // model leaves this method.
        if (_missingProperties.isNotEmpty()) {
            throw JsonDataException(_missingProperties.joinToString(separator = "\n"))
        }
        // The !! rely on every null long having added an entry to the set above; the strings
        // become empty text when their keys were absent.
        return DietJsonModel(
                carb = carb!!,
                protein = protein!!,
                fat = fat!!,
                name = name ?: "",
                description = description ?: "",
                type = type ?: "",
                select = select ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: DietJsonModel?) {
        // A null model is rejected rather than written as JSON null; callers that need that wrap
        // the adapter with nullSafe(), as the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written every time, empty strings included, in the same order as the
        // option list.
        writer.beginObject()
        writer.name("carb")
        nonNullableLongAdapter.toJson(writer, value.carb)
        writer.name("protein")
        nonNullableLongAdapter.toJson(writer, value.protein)
        writer.name("fat")
        nonNullableLongAdapter.toJson(writer, value.fat)
        writer.name("name")
        nonNullableStringAdapter.toJson(writer, value.name)
        writer.name("description")
        nonNullableStringAdapter.toJson(writer, value.description)
        writer.name("type")
        nonNullableStringAdapter.toJson(writer, value.type)
        writer.name("select")
        nonNullableStringAdapter.toJson(writer, value.select)
        writer.endObject()
    }

    /**
     * The capacity 40 only pre-sizes the builder for this short fixed text.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DietJsonModel").append(')')
    }
}

/*
 * Converts FoodPortionJsonModel to and from JSON with Moshi by matching six fixed keys. Reading
 * walks the object once and looks up each key in options by index. Each value goes to a per-type
 * adapter taken from the Moshi instance, and any key that never appears keeps its default. Bad
 * values are collected rather than thrown at once, so one JsonDataException reports every failed
 * field after the whole object is consumed.
 */
package velrato.android.common.domain.api.foodportion.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

/**
 * GeneratedJsonAdapter for [FoodPortionJsonModel]
 */
@Suppress("RedundantVisibilityModifier")
public class FoodPortionJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FoodPortionJsonModel>() {
    /**
     * selectName returns the position of a key in this list, so 0 is id and 5 is default. The
     * order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "weight", "amount",
            "unit", "default")

    /**
     * Used for both id and weight, since both are plain Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * Only name accepts null. A JSON null here replaces the default with null, unlike unit, which
     * is read through the non-null stringAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(),
            "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "unit")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "default")

    override fun fromJson(reader: JsonReader): FoodPortionJsonModel? {
        // These start from the same defaults as the data class, so a key missing from the JSON
        // leaves its field at zero, empty or false.
        var id: Int = 0
        var name: String? = ""
        var weight: Int = 0
        var amount: Double = 0.0
        var unit: String = ""
        var default: Boolean = false
        // Holds messages for failed fields, so reading goes on past the first bad value.
        var error: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    // A null id is recorded as an error and not stored. Weight, amount, unit and
                    // default follow the same pattern, and each keeps its default when it fails.
                    if (value == null) error = ClusterCallbackDispatcher.addJsonReadError("id", "id", reader, error) else id = value
                }
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) error = ClusterCallbackDispatcher.addJsonReadError("weight", "weight", reader, error) else weight = value
                }
                3 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) error = ClusterCallbackDispatcher.addJsonReadError("amount", "amount", reader, error) else amount = value
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) error = ClusterCallbackDispatcher.addJsonReadError("unit", "unit", reader, error) else unit = value
                }
                5 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) error = ClusterCallbackDispatcher.addJsonReadError("default", "default", reader, error) else default = value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any exception is thrown, so the reader has consumed the
        // whole object even when the result is rejected.
        reader.endObject()
        if (error.isNotEmpty()) {
            // Example: a null id and a null unit give one exception whose message is the two
            // entries joined by a newline.
            throw JsonDataException(error.joinToString("\n"))
        } else {
            var result = FoodPortionJsonModel(
                    id = id,
                    name = name,
                    weight = weight,
                    amount = amount,
                    unit = unit,
                    default = default
            )
            return result
        }
    }

    /**
     * Writes all six keys in a fixed order, mirroring the keys that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: FoodPortionJsonModel?) {
        if (value == null) {
            // A null model is rejected outright. Callers that need null output must wrap this
            // adapter with nullSafe.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("weight")
        intAdapter.toJson(writer, value.weight)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("default")
        booleanAdapter.toJson(writer, value.default)
        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(FoodPortionJsonModel)", which is 42 characters, so the 43
     * passed in is only a starting capacity that fits it.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FoodPortionJsonModel").append(')')
    }
}

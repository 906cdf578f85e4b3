/*
 * Converts between JSON objects and FoodMealJsonModel with Moshi. Reading records in slot whether
 * portion_id appeared, so its default of 0 can be kept when it is absent. It collects null or
 * missing amount and weight into one error set, thrown as a JsonDataException before the model is
 * built. Writing always emits all three fields.
 */
package velrato.android.common.domain.api.fooddefinition.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FoodMealJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FoodMealJsonModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("portion_id", "amount", "weight")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "portion_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "amount")

    override fun fromJson(reader: JsonReader): FoodMealJsonModel {
        // -2 once portion_id was present, otherwise its default is used.
        var slot = -1
        reader.beginObject()
        var portion_id = 0
        var amount: String? = null
        var weight: String? = null
        // These flags separate a field that was present but null from one that never appeared, so
        // each problem is reported once: the first through addJsonReadError inside the loop, the
        // second through addJsonParseError after it.
        var amountSetToNull = false
        var weightSetToNull = false
        var join_jsonobject_error: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A null portion_id is recorded as an error while slot still changes, so the
                    // read then fails at the throw below and the placeholder 0 is never used.
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("portion_id",
                                "portion_id", reader, join_jsonobject_error)
                    } else {
                        portion_id = value
                    }
                    // Assigned outright rather than masked because portion_id is the only field
                    // here with a default.
                    slot = 0xfffffffe.toInt()
                }
                1 -> {
                    amount = stringAdapter.fromJson(reader)
                    if (amount == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("amount",
                                "amount", reader, join_jsonobject_error)
                        amountSetToNull = true
                    }
                }
                2 -> {
                    weight = stringAdapter.fromJson(reader)
                    if (weight == null) {
                        join_jsonobject_error = ClusterCallbackDispatcher.addJsonReadError("weight",
                                "weight", reader, join_jsonobject_error)
                        weightSetToNull = true
                    }
                }
            }
        }
        reader.endObject()
        // A missing amount is reported here only if it was not already reported as an explicit
        // null.
        if (!amountSetToNull && amount == null) {
            join_jsonobject_error = ClusterCallbackDispatcher.addJsonParseError("amount",
                    "amount", reader, join_jsonobject_error)
        }
        if (!weightSetToNull && weight == null) {
            join_jsonobject_error = ClusterCallbackDispatcher.addJsonParseError("weight",
                    "weight", reader, join_jsonobject_error)
        }
        if (join_jsonobject_error.size != 0) {
            throw JsonDataException(join_jsonobject_error.joinToString("\n"))
        }
        // With portion_id seen, its value is passed through; otherwise the named call leaves
        // portion_id at its default of 0. For example, {"amount":"1","weight":"100"} takes the
        // second branch.
        return when (slot) {
            0xfffffffe.toInt() -> FoodMealJsonModel(portion_id, amount!!, weight!!)
            else -> FoodMealJsonModel(amount = amount!!, weight = weight!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: FoodMealJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("portion_id")
        intAdapter.toJson(writer, value.portion_id)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("weight")
        stringAdapter.toJson(writer, value.weight)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FoodMealJsonModel)"
    }
}

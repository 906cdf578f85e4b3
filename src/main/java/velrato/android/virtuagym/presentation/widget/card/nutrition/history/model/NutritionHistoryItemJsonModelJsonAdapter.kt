/*
 * Converts NutritionHistoryItemJsonModel to and from JSON objects keyed by snake_case names.
 * Reading matches each key against a fixed options table and decodes the value with a shared int
 * or string adapter. Any value that decodes to null is collected as an error instead of stopping
 * at once. After the object closes, all errors are thrown together; otherwise a model is built in
 * which only the keys actually present overwrite the defaults. Writing always emits all five keys
 * in the same order.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher
import kotlin.KotlinNullPointerException

internal class NutritionHistoryItemJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NutritionHistoryItemJsonModel>() {
    /**
     * The order here sets the indices returned by selectName; 0–4 in fromJson must stay in the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "calories_perc",
        "carbs_perc",
        "fats_perc",
        "proteins_perc",
        "date",
    )

    /**
     * One int adapter serves all four percentage fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "caloriesPerc",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "date",
    )

    override fun toString(): String = "GeneratedJsonAdapter(NutritionHistoryItemJsonModel)"

    override fun fromJson(reader: JsonReader): NutritionHistoryItemJsonModel? {
        // Errors pile up across the whole object, so one exception can report several bad fields.
        var errors = emptySet<String>()
        reader.beginObject()

        // The locals start as null so that "key absent" can be told apart from a decoded value.
        var caloriesPerc: Int? = null
        var carbsPerc: Int? = null
        var fatsPerc: Int? = null
        var proteinsPerc: Int? = null
        var date: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the adapter returns null, the field is added to errors and the local
                    // stays null.
                    caloriesPerc = intAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "caloriesPerc",
                            "calories_perc",
                            reader,
                            errors,
                        )
                        null
                    }
                }
                1 -> {
                    carbsPerc = intAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "carbsPerc",
                            "carbs_perc",
                            reader,
                            errors,
                        )
                        null
                    }
                }
                2 -> {
                    fatsPerc = intAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "fatsPerc",
                            "fats_perc",
                            reader,
                            errors,
                        )
                        null
                    }
                }
                3 -> {
                    proteinsPerc = intAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "proteinsPerc",
                            "proteins_perc",
                            reader,
                            errors,
                        )
                        null
                    }
                }
                4 -> {
                    date = stringAdapter.fromJson(reader) ?: run {
                        errors = ClusterCallbackDispatcher.addJsonReadError(
                            "date",
                            "date",
                            reader,
                            errors,
                        )
                        null
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // endObject must be reached before errors are thrown, so the whole object is read even
        // when some fields fail.
        reader.endObject()

        if (errors.isNotEmpty()) {
            // The exception message joins each collected error on its own line.
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Missing keys keep the model's defaults. For example, {"calories_perc":80} gives
        // caloriesPerc 80, the other percentages 0 and an empty date.
        return NutritionHistoryItemJsonModel().apply {
            caloriesPerc?.let { this.caloriesPerc = it }
            carbsPerc?.let { this.carbsPerc = it }
            fatsPerc?.let { this.fatsPerc = it }
            proteinsPerc?.let { this.proteinsPerc = it }
            date?.let { this.date = it }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: NutritionHistoryItemJsonModel?,
    ) {
        // A null model is refused rather than written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every field is written, including default zeros and an empty date.
        writer.beginObject()
        writer.name("calories_perc")
        intAdapter.toJson(writer, value.caloriesPerc)
        writer.name("carbs_perc")
        intAdapter.toJson(writer, value.carbsPerc)
        writer.name("fats_perc")
        intAdapter.toJson(writer, value.fatsPerc)
        writer.name("proteins_perc")
        intAdapter.toJson(writer, value.proteinsPerc)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.endObject()
    }
}

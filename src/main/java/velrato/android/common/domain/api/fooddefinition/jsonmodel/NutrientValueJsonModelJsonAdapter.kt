/*
 * Converts between NutrientValueJsonModel and a JSON object whose keys are numeric strings, with
 * each of the model's 29 nullable Double properties tied to one key. Reading walks the object
 * once. For each name it finds the key's position in the options table, stores the parsed value in
 * a local and clears that position's bit in a mask. Once the object is closed, the mask picks
 * either the plain constructor or a reflective call to the default-arguments constructor, so
 * absent keys take the property defaults rather than null. Writing emits the keys in the same
 * order, so the key-to-property pairing matches in both directions.
 */
package velrato.android.common.domain.api.fooddefinition.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker

class NutrientValueJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<NutrientValueJsonModel>() {
    /**
     * A key's position in this list is the index selectName returns, and it must match both the
     * when branch and the mask bit used below. Reordering or inserting a key here without shifting
     * both silently pairs values with the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("203", "204", "205", "208", "221", "268",
        "269", "291", "301", "303", "304", "305", "306", "307", "309", "312", "317", "319", "323", "328",
        "401", "404", "405", "415", "418", "431", "601", "606", "645")

    /**
     * One boxed-Double adapter serves every field because all 29 share the type. Requesting
     * javaObjectType gives java.lang.Double, so the adapter works with Double? and a JSON null can
     * be stored.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double>(Double::class.javaObjectType, setOf(), "protein")

    /**
     * Never returns null itself: it either builds a model or lets the reader throw, for example
     * from beginObject when the next token is not an object.
     */
    override fun fromJson(reader: JsonReader): NutrientValueJsonModel? {
        reader.beginObject()

        // Locals start as null, but it is the mask, not these nulls, that decides whether a
        // property default is used.
        var protein: Double? = null
        var fat: Double? = null
        var carbohydrate: Double? = null
        var calories: Double? = null
        var alcohol: Double? = null
        var kilojoule: Double? = null
        var sugars: Double? = null
        var fiber: Double? = null
        var calcium: Double? = null
        var iron: Double? = null
        var magnesium: Double? = null
        var phosphorus: Double? = null
        var potassium: Double? = null
        var sodium: Double? = null
        var zinc: Double? = null
        var copper: Double? = null
        var selenium: Double? = null
        var vitaminA: Double? = null
        var vitaminE: Double? = null
        var vitaminD: Double? = null
        var vitaminC: Double? = null
        var vitaminB1: Double? = null
        var vitaminB2: Double? = null
        var vitaminB6: Double? = null
        var vitaminB12: Double? = null
        var folic: Double? = null
        var cholesterol: Double? = null
        var fattyAcidsSaturated: Double? = null
        var fattyAcidsUnsaturated: Double? = null

        // Each bit that is still set marks a key that was absent from the JSON
        var mask0 = -1
        // Keys may arrive in any order; a repeated key overwrites the earlier local and clears the
        // same bit again.
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, or -1 when the name is not
            // listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unlisted name is consumed together with its value, so the reader lands on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null still clears its bit, so the model receives an
                    // explicit null instead of the property default.
                    protein = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    fat = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    carbohydrate = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    calories = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    alcohol = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    kilojoule = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    sugars = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    fiber = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    calcium = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    iron = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    magnesium = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    phosphorus = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    potassium = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    sodium = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    zinc = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    copper = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    selenium = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    vitaminA = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    vitaminE = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    vitaminD = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    vitaminC = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    vitaminB1 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    vitaminB2 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    vitaminB6 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    vitaminB12 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    folic = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    cholesterol = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    fattyAcidsSaturated = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    fattyAcidsUnsaturated = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
            }
        }
        // Consumes the closing brace; the mask is only complete once the loop has seen every name.
        reader.endObject()
        // The 29 key bits occupy positions 0 to 28 and bits 29 to 31 are never cleared, so
        // 0xe0000000 means every key was seen. If only "203" is missing, bit 0 stays set and mask0
        // is 0xe0000001, which falls through to the reflective path.
        if (mask0 == 0xe0000000.toInt()) {
            // Every key was present, so all arguments are passed positionally and no reflection is
            // needed.
            return NutrientValueJsonModel(
                    protein,
                    fat,
                    carbohydrate,
                    calories,
                    alcohol,
                    kilojoule,
                    sugars,
                    fiber,
                    calcium,
                    iron,
                    magnesium,
                    phosphorus,
                    potassium,
                    sodium,
                    zinc,
                    copper,
                    selenium,
                    vitaminA,
                    vitaminE,
                    vitaminD,
                    vitaminC,
                    vitaminB1,
                    vitaminB2,
                    vitaminB6,
                    vitaminB12,
                    folic,
                    cholesterol,
                    fattyAcidsSaturated,
                    fattyAcidsUnsaturated,
            )
        }
        // Some keys were missing: the synthetic default-arguments constructor fills them in from the mask
        val constructor = NutrientValueJsonModel::class.java.getDeclaredConstructor(
                *Array<Class<*>>(29) { Double::class.javaObjectType },
                Int::class.java,
                DefaultConstructorMarker::class.java,
        )
        // Arguments must follow the constructor's property order. mask0 is passed unchanged, and
        // each set bit among 0 to 28 makes the constructor discard that argument and use the
        // declared default. The trailing null fills the marker parameter.
        return constructor.newInstance(
                protein,
                fat,
                carbohydrate,
                calories,
                alcohol,
                kilojoule,
                sugars,
                fiber,
                calcium,
                iron,
                magnesium,
                phosphorus,
                potassium,
                sodium,
                zinc,
                copper,
                selenium,
                vitaminA,
                vitaminE,
                vitaminD,
                vitaminC,
                vitaminB1,
                vitaminB2,
                vitaminB6,
                vitaminB12,
                folic,
                cholesterol,
                fattyAcidsSaturated,
                fattyAcidsUnsaturated,
                mask0,
                null,
        )
    }

    /**
     * A null model is rejected with an exception instead of being written as JSON null; writing a
     * nullable value requires the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: NutrientValueJsonModel?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in the same order as options, and each name must stay paired with the
        // same property that fromJson assigns for it.
        writer.name("203")
        nullableDoubleAdapter.toJson(writer, value.protein)

        writer.name("204")
        nullableDoubleAdapter.toJson(writer, value.fat)

        writer.name("205")
        nullableDoubleAdapter.toJson(writer, value.carbohydrate)

        writer.name("208")
        nullableDoubleAdapter.toJson(writer, value.calories)

        writer.name("221")
        nullableDoubleAdapter.toJson(writer, value.alcohol)

        writer.name("268")
        nullableDoubleAdapter.toJson(writer, value.kilojoule)

        writer.name("269")
        nullableDoubleAdapter.toJson(writer, value.sugars)

        writer.name("291")
        nullableDoubleAdapter.toJson(writer, value.fiber)

        writer.name("301")
        nullableDoubleAdapter.toJson(writer, value.calcium)

        writer.name("303")
        nullableDoubleAdapter.toJson(writer, value.iron)

        writer.name("304")
        nullableDoubleAdapter.toJson(writer, value.magnesium)

        writer.name("305")
        nullableDoubleAdapter.toJson(writer, value.phosphorus)

        writer.name("306")
        nullableDoubleAdapter.toJson(writer, value.potassium)

        writer.name("307")
        nullableDoubleAdapter.toJson(writer, value.sodium)

        writer.name("309")
        nullableDoubleAdapter.toJson(writer, value.zinc)

        writer.name("312")
        nullableDoubleAdapter.toJson(writer, value.copper)

        writer.name("317")
        nullableDoubleAdapter.toJson(writer, value.selenium)

        writer.name("319")
        nullableDoubleAdapter.toJson(writer, value.vitaminA)

        writer.name("323")
        nullableDoubleAdapter.toJson(writer, value.vitaminE)

        writer.name("328")
        nullableDoubleAdapter.toJson(writer, value.vitaminD)

        writer.name("401")
        nullableDoubleAdapter.toJson(writer, value.vitaminC)

        writer.name("404")
        nullableDoubleAdapter.toJson(writer, value.vitaminB1)

        writer.name("405")
        nullableDoubleAdapter.toJson(writer, value.vitaminB2)

        writer.name("415")
        nullableDoubleAdapter.toJson(writer, value.vitaminB6)

        writer.name("418")
        nullableDoubleAdapter.toJson(writer, value.vitaminB12)

        writer.name("431")
        nullableDoubleAdapter.toJson(writer, value.folic)

        writer.name("601")
        nullableDoubleAdapter.toJson(writer, value.cholesterol)

        writer.name("606")
        nullableDoubleAdapter.toJson(writer, value.fattyAcidsSaturated)

        writer.name("645")
        nullableDoubleAdapter.toJson(writer, value.fattyAcidsUnsaturated)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NutrientValueJsonModel)"
}

/*
 * Converts FoodDefinitionJsonRequestBody to and from JSON with Moshi, handing each field to an
 * adapter built once in the constructor. Reading matches each key against a fixed options table,
 * collects values into locals, and gathers every problem into one error set before building the
 * object. Writing emits all ten keys in a fixed order. On read, name, type, language and
 * nutrition_values are required, while the other six may be absent or null.
 */
package velrato.android.common.domain.api.fooddefinition.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view.ClusterCallbackDispatcher

class FoodDefinitionJsonRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FoodDefinitionJsonRequestBody>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the branches in
     * fromJson; for example "group_code" is index 7 and fills groupCode.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "brand", "searchfield", "image", "type", "language",
            "description", "group_code", "nutrition_values", "meal_products")

    /**
     * Shared by the required string fields name and language; brand, searchfield, image and
     * description use the nullable adapter below.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "brand")

    /**
     * Uses the primitive int class for the required type field, while group_code uses the boxed
     * class so it can hold null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "type")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "group_code")

    private val nutrientValueJsonModelAdapter: JsonAdapter<velrato.android.common.domain.api.fooddefinition.jsonmodel.NutrientValueJsonModel>
            = moshi.adapter(velrato.android.common.domain.api.fooddefinition.jsonmodel.NutrientValueJsonModel::class.java, emptySet(), "nutrition_values")

    /**
     * Reads and writes meal_products as a JSON object whose values are FoodMealJsonModel, built
     * from a parameterized Map<String, FoodMealJsonModel> type.
     */
    private val mealProductsAdapter: JsonAdapter<Map<String, velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodMealJsonModel>?>
            = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodMealJsonModel::class.java),
            emptySet(), "meal_products")

    override fun toString(): String = "GeneratedJsonAdapter(FoodDefinitionJsonRequestBody)"

    override fun fromJson(reader: JsonReader): FoodDefinitionJsonRequestBody {
        var name: String? = null
        var nameSet = false
        var brand: String? = null
        var searchfield: String? = null
        var image: String? = null
        var type: Int? = null
        var typeSet = false
        var language: String? = null
        var languageSet = false
        var description: String? = null
        var groupCode: Int? = null
        var nutritionValues: velrato.android.common.domain.api.fooddefinition.jsonmodel.NutrientValueJsonModel? = null
        var nutritionValuesSet = false
        var mealProducts: Map<String, velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodMealJsonModel>? = null

        // Collects every missing or null required field, so one exception can report all of them
        // instead of stopping at the first.
        var errors: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // For a required field, a present but null value records a read error and sets
                    // the matching flag; the flag only stops the missing-field check after the
                    // loop from adding a second error for the same key.
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("name",
                            "name", reader, errors)
                        nameSet = true
                    } else {
                        name = value
                    }
                }
                // Optional fields take whatever the nullable adapter returns, so an explicit null
                // and an absent key both leave the local null.
                1 -> brand = nullableStringAdapter.fromJson(reader)
                2 -> searchfield = nullableStringAdapter.fromJson(reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                4 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("type",
                            "type", reader, errors)
                        typeSet = true
                    } else {
                        type = value
                    }
                }
                5 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("language",
                            "language", reader, errors)
                        languageSet = true
                    } else {
                        language = value
                    }
                }
                6 -> description = nullableStringAdapter.fromJson(reader)
                7 -> groupCode = nullableIntAdapter.fromJson(reader)
                8 -> {
                    val value = nutrientValueJsonModelAdapter.fromJson(reader)
                    if (value == null) {
                        errors = ClusterCallbackDispatcher.addJsonReadError("nutrition_values",
                            "nutrition_values", reader, errors)
                        nutritionValuesSet = true
                    } else {
                        nutritionValues = value
                    }
                }
                9 -> mealProducts = mealProductsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its flag false and its local null, so it gets
        // a parse error here; for example, a body with no "type" key adds one error for type.
        if (!nameSet && name == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("name", "name",
                reader, errors)
        }
        if (!typeSet && type == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("type", "type", reader,
                errors)
        }
        if (!languageSet && language == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("language", "language",
                reader, errors)
        }
        if (!nutritionValuesSet && nutritionValues == null) {
            errors = ClusterCallbackDispatcher.addJsonParseError("nutrition_values",
                "nutrition_values", reader, errors)
        }

        // All collected messages are joined by newlines into one JsonDataException; for example, a
        // missing name plus "language": null yields two lines.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        // The non-null assertions hold because each required local is null only when an error was
        // added above, and any error would already have thrown.
        return FoodDefinitionJsonRequestBody(
            name = name!!,
            brand = brand,
            searchfield = searchfield,
            image = image,
            type = type!!,
            language = language!!,
            description = description,
            group_code = groupCode,
            nutrition_values = nutritionValues!!,
            meal_products = mealProducts
        )
    }

    override fun toJson(writer: JsonWriter, value: FoodDefinitionJsonRequestBody?) {
        // A null body is rejected instead of written; callers that need null output wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in the same order as the options table, and nullable fields go
        // through nullable adapters so their null values reach the writer as nulls.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value.brand)
        writer.name("searchfield")
        nullableStringAdapter.toJson(writer, value.searchfield)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("group_code")
        nullableIntAdapter.toJson(writer, value.group_code)
        writer.name("nutrition_values")
        nutrientValueJsonModelAdapter.toJson(writer, value.nutrition_values)
        writer.name("meal_products")
        mealProductsAdapter.toJson(writer, value.meal_products)
        writer.endObject()
    }
}

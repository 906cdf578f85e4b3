/*
 * Holds a set of nutrient amounts parsed from a JSON object whose keys are numeric strings, each
 * bound by a Moshi annotation to a named Double property. Every property is mutable, so values can
 * be changed after parsing.
 */
package velrato.android.common.domain.api.fooddefinition.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at compile time. A key missing from the JSON leaves its
 * property at the 0.0 default, but an explicit JSON null stores null, so readers must still handle
 * null. For example, {"203": 4.5, "204": null} gives protein 4.5, fat null and 0.0 for every other
 * field.
 */
@JsonClass(generateAdapter = true)
data class NutrientValueJsonModel(
        @Json(name = "203") var protein: Double? = 0.0,
        @Json(name = "204") var fat: Double? = 0.0,
        @Json(name = "205") var carbohydrate: Double? = 0.0,
        @Json(name = "208") var calories: Double? = 0.0,
        @Json(name = "221") var alcohol: Double? = 0.0,
        @Json(name = "268") var kilojoule: Double? = 0.0,
        @Json(name = "269") var sugars: Double? = 0.0,
        @Json(name = "291") var fiber: Double? = 0.0,
        @Json(name = "301") var calcium: Double? = 0.0,
        @Json(name = "303") var iron: Double? = 0.0,
        @Json(name = "304") var magnesium: Double? = 0.0,
        @Json(name = "305") var phosphorus: Double? = 0.0,
        @Json(name = "306") var potassium: Double? = 0.0,
        @Json(name = "307") var sodium: Double? = 0.0,
        @Json(name = "309") var zinc: Double? = 0.0,
        @Json(name = "312") var copper: Double? = 0.0,
        @Json(name = "317") var selenium: Double? = 0.0,
        @Json(name = "319") var vitaminA: Double? = 0.0,
        @Json(name = "323") var vitaminE: Double? = 0.0,
        @Json(name = "328") var vitaminD: Double? = 0.0,
        @Json(name = "401") var vitaminC: Double? = 0.0,
        @Json(name = "404") var vitaminB1: Double? = 0.0,
        @Json(name = "405") var vitaminB2: Double? = 0.0,
        @Json(name = "415") var vitaminB6: Double? = 0.0,
        @Json(name = "418") var vitaminB12: Double? = 0.0,
        @Json(name = "431") var folic: Double? = 0.0,
        @Json(name = "601") var cholesterol: Double? = 0.0,
        @Json(name = "606") var fattyAcidsSaturated: Double? = 0.0,
        @Json(name = "645") var fattyAcidsUnsaturated: Double? = 0.0
)

package velrato.android.common.domain.model.nutrientdefinition

/**
 * Definition of a nutrient.
 */
class NutrientDefinition

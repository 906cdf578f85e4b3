/*
 * Lists the four macro nutrients, each with a name and unit string resource, a global nutrient
 * number and a display position.
 */
package velrato.android.common.domain.model.nutrient

import velrato.android.virtuagym.pro.huxsport.R

enum class MacroNutrient(val nameResId: Int, override val nutrientNumber: Int, val unitResId: Int, val displayOrder: Int) : Nutrient {
    /**
     * displayOrder runs from 0 for KCAL up to 3 for FATS.
     */
    KCAL(R.string.calories, 208, R.string.kcal, 0),
    CARBS(R.string.carbohydrates, 205, R.string.gram_short, 1),
    PROTEIN(R.string.proteins, 203, R.string.gram_short, 2),
    FATS(R.string.fats, 204, R.string.gram_short, 3);

    companion object
}

package velrato.android.common.domain.model.nutrient

import velrato.android.virtuagym.pro.huxsport.R

/**
 * Enum for the micro [Nutrient]s, each with its nutrient number.
 * @property nutrientNumber NutrientNumbers that are used to uniquely identify a nutrient globally. The numbers are based on
 *  "List of Units and Tags for Food Composition Data" from European Food Information Resource: http://www.langual
 *  .ul.ie/uploaded/file/LanguaL1_TagList.pdf
 */
enum class MicroNutrient(val nameResId: Int, override val nutrientNumber: Int, val unitResId: Int) : Nutrient {
    /**
     * nutrientNumber must be unique across both MicroNutrient and MacroNutrient, since it
     * identifies a nutrient globally.
     */
    SUGARS(R.string.sugars, 269, R.string.gram_short),
    ALCOHOL(R.string.alcohol, 221, R.string.gram_short),
    /**
     * Kilojoule is kept as a separate nutrient from KCAL, with its own unit string.
     */
    KILOJOULE(R.string.kilojoule, 268, R.string.killojoule_short),
    FIBER(R.string.fiber, 291, R.string.gram_short),
    CALCIUM(R.string.calcium, 301, R.string.milligram_short),
    IRON(R.string.iron, 303, R.string.milligram_short),
    MAGNESIUM(R.string.magnesium, 304, R.string.milligram_short),
    PHOSPHORUS(R.string.phosphorus, 305, R.string.milligram_short),
    POTASSIUM(R.string.potassium, 306, R.string.milligram_short),
    SODIUM(R.string.sodium, 307, R.string.milligram_short),
    ZINC(R.string.zinc, 309, R.string.milligram_short),
    COPPER(R.string.copper, 312, R.string.milligram_short),
    /**
     * Units differ per entry (gram, milligram, microgram); values must be interpreted in the unit
     * given by unitResId.
     */
    SELENIUM(R.string.selenium, 317, R.string.microgram_short),
    VITAMIN_A(R.string.vitamin_a, 319, R.string.microgram_short),
    VITAMIN_E(R.string.vitamin_e, 323, R.string.milligram_short),
    VITAMIN_D(R.string.vitamin_d, 328, R.string.microgram_short),
    VITAMIN_C(R.string.vitamin_c, 401, R.string.milligram_short),
    VITAMIN_B1(R.string.vitamin_b1, 404, R.string.milligram_short),
    VITAMIN_B2(R.string.vitamin_b2, 405, R.string.milligram_short),
    VITAMIN_B6(R.string.vitamin_b6, 415, R.string.milligram_short),
    VITAMIN_B12(R.string.vitamin_b12, 418, R.string.microgram_short),
    FOLIC(R.string.folic, 431, R.string.microgram_short),
    /**
     * Numbers are not in ascending order here, so iteration order is declaration order, not
     * numeric order.
     */
    FAT_UNSATURATED(R.string.fat_unsaturated, 645, R.string.gram_short),
    FAT_SATURATED(R.string.fat_saturated, 606, R.string.gram_short),
    CHOLESTEROL(R.string.cholesterol, 601, R.string.milligram_short);

    companion object
}

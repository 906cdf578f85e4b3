package velrato.android.common.domain.model.nutrient

/**
 * A nutrient that is natively present in some kind of food. All nutrients contained in our calorie tracker implement this
 * interface.
 * @property nutrientNumber NutrientNumbers that are used to uniquely identify a nutrient globally. The numbers are based on
 *  "List of Units and Tags for Food Composition Data" from European Food Information Resource: http://www.langual
 *  .ul.ie/uploaded/file/LanguaL1_TagList.pdf
 */
interface Nutrient {
    /**
     * Implementations are expected to be enums, because NutrientValue casts every Nutrient to
     * Enum.
     */
    val nutrientNumber: Int

    companion object
}

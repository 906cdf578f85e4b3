/*
 * Pairs an amount with a nutrient enum constant. Two records are equal when both their amount and
 * their nutrient constant match.
 */
package velrato.android.common.domain.model.nutrient

import velrato.android.common.domain.sync.movetolibrary.SyncableObject

class NutrientValue(val value: Double, nutrient: Nutrient) : SyncableObject() {

    // Every nutrient is one of the nutrient enums
    val nutrient: Enum<*> = nutrient as Enum<*>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NutrientValue) return false

        // compareTo is used rather than ==, so that equality matches Double.hashCode for NaN and
        // signed zero.
        if (value.compareTo(other.value) != 0) return false
        if (nutrient != other.nutrient) return false

        return true
    }

    /**
     * Combines the hashes of the amount and the constant with a multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + nutrient.hashCode()
        return result
    }

    override fun toString(): String {
        return "NutrientValue(value=$value, nutrient=$nutrient)"
    }

}

/*
 * Converts weights between kilograms and pounds, passing each result to
 * ExtensionsUtils.parseRoundedFloat with 1 as its first argument. The Weight overloads convert
 * only from the other unit and otherwise return the argument itself.
 */
package velrato.android.common.domain.conversion

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.extensions.ExtensionsUtils

@StabilityInferred(parameters = 1)
object WeightConverter {

    // 0.45359236 is the number of kilograms in one pound
    fun kgToLbs(kg: Float): Float {
        return ExtensionsUtils.parseRoundedFloat(1, kg / 0.45359236f)
    }

    fun convertToLbs(value: Weight): Weight {
        // A weight in pounds, or in any unit other than KG, is returned unchanged.
        if (value.unit == WeightUnit.KG) {
            return Weight(kgToLbs(value.value), WeightUnit.LBS)
        }
        return value
    }

    fun lbsToKg(lbs: Float): Float {
        return ExtensionsUtils.parseRoundedFloat(1, lbs * 0.45359236f)
    }

    fun convertToKg(value: Weight): Weight {
        if (value.unit == WeightUnit.LBS) {
            return Weight(lbsToKg(value.value), WeightUnit.KG)
        }
        return value
    }

}

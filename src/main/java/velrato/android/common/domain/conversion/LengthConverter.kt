/*
 * Converts lengths between inches and centimeters by the factor 2.54.
 */
package velrato.android.common.domain.conversion

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object LengthConverter {

    // Inches to centimeters
    fun toCentimeters(length: Float): Float {
        // A negative input yields a positive result, e.g. -1 gives 2.54.
        return Math.abs(length) * 2.54f
    }

    // Centimeters to inches
    fun toInch(length: Float): Float {
        return length / 2.54f
    }

}

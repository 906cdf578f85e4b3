/*
 * Serializable height whose value is clamped to a range that depends on its unit. toCentimeters
 * returns CM values directly, and converts INCH values through LengthConverter before rounding.
 * Equality uses the clamped value and the unit.
 */
package velrato.android.common.data.unit

import velrato.android.common.domain.conversion.LengthConverter
import java.io.Serializable
import kotlin.math.roundToInt

class Height(
    value: Int,
    val unit: HeightUnit,
) : Serializable {

    companion object

    /**
     * Out-of-range input is clamped rather than rejected: Height(300, CM) stores 250 and
     * Height(40, INCH) stores 48, so different inputs can compare equal.
     */
    val value: Int = when (unit) {
        HeightUnit.CM -> value.coerceIn(30, 250)
        HeightUnit.INCH -> value.coerceIn(48, 95)
    }

    fun toCentimeters(): Int {
        return when (unit) {
            HeightUnit.CM -> value
            HeightUnit.INCH -> LengthConverter.toCentimeters(value.toFloat()).roundToInt()
        }
    }

    override fun equals(other: Any?): Boolean {
        return (other is Height) && (value == other.value) && (unit == other.unit)
    }

    override fun hashCode(): Int {
        return 31 * value + unit.hashCode()
    }

}

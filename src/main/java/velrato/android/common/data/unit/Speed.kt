/*
 * Serializable speed in a SpeedUnit. It keeps its raw value and also exposes roundedValue, derived
 * with parseRoundedFloat using 1.
 */
package velrato.android.common.data.unit

import androidx.annotation.FloatRange
import velrato.android.common.extensions.parseRoundedFloat
import java.io.Serializable

class Speed(
    @FloatRange(from = 0.0) val value: Float,
    val unit: SpeedUnit
) : Serializable {

    companion object

    val roundedValue = parseRoundedFloat(1, value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Speed) return false

        // Compares the parseRoundedFloat(1, …) results rather than the raw values, and hashCode
        // applies the same call so the two stay consistent.
        return parseRoundedFloat(1, value) == parseRoundedFloat(1, other.value) && unit == other.unit
    }

    override fun hashCode(): Int {
        var result = parseRoundedFloat(1, value).hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }

}

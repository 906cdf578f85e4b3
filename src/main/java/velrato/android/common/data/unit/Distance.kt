/*
 * Serializable distance in a DistanceUnit. Only the value produced by parseRoundedFloat is stored,
 * and equals and hashCode compare that stored value together with the unit.
 */
package velrato.android.common.data.unit

import androidx.annotation.FloatRange
import velrato.android.common.extensions.parseRoundedFloat
import java.io.Serializable

class Distance(
    @FloatRange(from = 0.0) value: Float,
    val unit: DistanceUnit
) : Serializable {

    /**
     * Stores the constructor argument as passed through parseRoundedFloat with 2, so the raw
     * argument is never kept.
     */
    val value: Float = parseRoundedFloat(2, value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Distance) return false

        if (value != other.value) return false

        if (unit != other.unit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }

}

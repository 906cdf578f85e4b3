package velrato.android.common.data.unit

import androidx.annotation.FloatRange
import java.io.Serializable

/**
 * A body or load weight in kilograms or pounds. Equality compares both the amount and the unit:
 * 10 KG never equals 22 LBS. WeightConverter converts between the units; UserWeight is the user's
 * own weight, kept within bounds.
 */
open class Weight(
    @FloatRange(from = 0.0) value: Float,
    open val unit: WeightUnit
) : Serializable {

    open var value: Float = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Weight) return false
        return value == other.value && unit == other.unit
    }

    override fun hashCode(): Int = 31 * value.hashCode() + unit.hashCode()

    override fun toString(): String = "Weight(value=$value, unit=$unit)"
}

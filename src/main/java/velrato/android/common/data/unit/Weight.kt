package velrato.android.common.data.unit

import androidx.annotation.FloatRange
import velrato.android.common.extensions.formatDecimalTrimmed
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

    /** The amount as the set rows and the history show it: one decimal at most, e.g. 12.5, 20. */
    fun toDisplayString(): String = value.formatDecimalTrimmed(1)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Weight) return false
        return value == other.value && unit == other.unit
    }

    override fun hashCode(): Int = 31 * value.hashCode() + unit.hashCode()

    override fun toString(): String = "Weight(value=$value, unit=$unit)"
}

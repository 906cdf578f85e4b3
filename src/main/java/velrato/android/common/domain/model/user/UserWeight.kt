package velrato.android.common.domain.model.user

import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.extensions.parseRoundedFloat
import kotlin.math.max
import kotlin.math.min

class UserWeight(
        val id: Long,
        value: Float,
        unit: WeightUnit): Weight(value, unit) {
    override val unit: WeightUnit = unit
        get
    /**
     * Every write passes through the clamp. E.g. 75.46 becomes 75.5, 5 becomes 20.0, 1000 becomes
     * 799.9, whatever the unit.
     */
    override var value: Float = clamp(value)
        set(value) {
            field = clamp(value)
        }

    // Rounded to one decimal and clamped between 20.0 and 799.9
    private fun clamp(value: Float): Float = min(max(value.parseRoundedFloat(1), 20.0f), 799.9f)

    /**
     * Equality also requires the same id, so equal weights of different users differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is UserWeight && id == other.id && value == other.value && unit == other.unit
    }
}

package velrato.android.common.data.unit

import androidx.annotation.FloatRange
import java.io.Serializable

/**
 * A body or load weight in kilograms or pounds. Data class, so equality compares both the amount
 * and the unit: 10 KG never equals 22 LBS. WeightConverter converts between the units.
 */
data class Weight(
    @FloatRange(from = 0.0) val value: Float,
    val unit: WeightUnit
) : Serializable

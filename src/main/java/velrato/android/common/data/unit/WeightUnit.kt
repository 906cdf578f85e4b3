package velrato.android.common.data.unit

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

enum class WeightUnit(@param:StringRes val nameResId: Int, val initial: String) {
    /**
     * The initial is the short label of the unit, as the API and the stored settings write it.
     */
    KG(R.string.weight_unit_metric, "kg"), LBS(R.string.weight_unit_imperial, "lbs");
}

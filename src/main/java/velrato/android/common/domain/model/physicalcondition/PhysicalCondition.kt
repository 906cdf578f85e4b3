/*
 * Lists physical conditions, each with a technical name, display string resource, bmrFactor and
 * palFactor; NORMAL uses 1.0 for both factors.
 */
package velrato.android.common.domain.model.physicalcondition

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

enum class PhysicalCondition(
        val technicalName: String,
        @StringRes val nameResId: Int,
        val bmrFactor: Double,
        val palFactor: Double) {
    NORMAL("normal", R.string.physical_normal, 1.0, 1.0),
    WHEELCHAIR("wheelchair", R.string.physical_wheelchair, 0.85, 0.77);
}

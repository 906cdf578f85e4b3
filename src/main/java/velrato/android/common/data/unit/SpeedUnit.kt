/*
 * Speed units, kilometres or miles per hour, each with its name string resource.
 */
package velrato.android.common.data.unit

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

enum class SpeedUnit(@StringRes val nameResId: Int) {
    KPH(R.string.speed_unit_metric), MPH(R.string.speed_unit_imperial)
}

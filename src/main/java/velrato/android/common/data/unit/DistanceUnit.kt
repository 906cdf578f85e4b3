/*
 * Distance units, each pairing a string resource for its name with a short label.
 */
package velrato.android.common.data.unit

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

enum class DistanceUnit(@param:StringRes val nameResId: Int, val initial: String) {
    KM(R.string.distance_unit_metric, "km"), MILES(R.string.distance_unit_imperial, "mls");


}

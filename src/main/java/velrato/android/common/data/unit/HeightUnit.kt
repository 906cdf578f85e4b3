/*
 * Height units, each with a name string resource and a short display label.
 */
package velrato.android.common.data.unit

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

enum class HeightUnit(@param:StringRes val nameResId: Int, val initial: String) {
    CM(R.string.cm, "cm"), INCH(R.string.inch, "inch");


}

/*
 * Lists the body regions a measurement can belong to; each region carries a string resource id
 * used as its displayed title.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.model

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

enum class MeasurementBodyPart(@StringRes val titleResId: Int) {
    TOTAL(R.string.total),
    TORSO(R.string.torso),
    RIGHT_ARM(R.string.right_arm),
    LEFT_ARM(R.string.left_arm),
    RIGHT_LEG(R.string.right_leg),
    LEFT_LEG(R.string.left_leg),
    VISCERAL(R.string.visceral)
}

/*
 * Units for food portions, each carrying the string resource used for its name.
 */
package velrato.android.common.data.unit

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

enum class FoodPortionUnit(@param:StringRes val nameResId: Int) {
    GRAM(R.string.gram), ML(R.string.ml);


}

/*
 * Holds one grid entry: a drawable, a warning flag, a title and a subtitle.
 */
package velrato.android.compose.bottomsheet

import androidx.annotation.DrawableRes

class GridOption(
    @DrawableRes val resId: Int,
    val warning: Boolean,
    val title: String,
    val subtitle: String
)

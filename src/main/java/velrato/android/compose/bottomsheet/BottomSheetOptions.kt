/*
 * Contract for a bottom-sheet option: an optional image, a required name string resource and a
 * warning flag.
 */
package velrato.android.compose.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface BottomSheetOptions {
    @DrawableRes
    fun optionImageResId(): Int?

    @StringRes
    fun optionNameResId(): Int

    fun isWarning(): Boolean
}

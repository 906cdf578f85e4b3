/*
 * Lists the club contact choices for a bottom sheet, each backed only by a name string resource.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

import androidx.annotation.StringRes
import velrato.android.compose.bottomsheet.BottomSheetOptions
import velrato.android.virtuagym.pro.huxsport.R

enum class ClubContactBottomSheetOptions(
    @StringRes private val optionNameResId: Int
) : BottomSheetOptions {
    CALL(R.string.call),
    EMAIL(R.string.email_capitalized),
    WEBSITE(R.string.website),
    FACEBOOK(R.string.facebook);

    /**
     * No entry is a warning or has an image, so the entries differ only in their name.
     */
    override fun isWarning(): Boolean = false

    override fun optionImageResId(): Int? = null

    override fun optionNameResId(): Int = optionNameResId
}

/*
 * Lists the club contact options, each with the string resource used as its label in the options
 * dialog.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

enum class ClubContactOption (
        @StringRes
        val nameResId: Int) {
    CALL(R.string.call),
    EMAIL(R.string.email_capitalized),
    WEBSITE(R.string.website),
    FACEBOOK(R.string.facebook)
}

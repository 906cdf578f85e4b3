/*
 * Pairs each club quick action with an icon drawable and a title string.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Both resources are public properties that callers read directly, and the entries follow
 * declaration order in values() and ordinal.
 */
enum class ClubQuickActionOptions(
    @DrawableRes val optionImageResId: Int,
    @StringRes val optionTitleResId: Int
) {
    CHAT(R.drawable.ic_chat, R.string.contact),
    SCHEDULE(R.drawable.ic_clock, R.string.schedule),
    VISITS(R.drawable.ic_visits, R.string.visits),
    PURCHASES(R.drawable.ic_shopping_cart, R.string.club_quick_action_purchases),
    MEMBERSHIPS(R.drawable.ic_document, R.string.club_quick_action_memberships),
    INVOICES(R.drawable.ic_wallet, R.string.club_quick_action_invoices)
}

/*
 * Pairs each string value used in privacy settings with an enum constant and a display-name string
 * resource. fromTechnicalValue performs the reverse lookup from a string.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import velrato.android.virtuagym.pro.huxsport.R
import androidx.annotation.StringRes

enum class UserPrivacySettingsValueOption(val technicalValue: String, @StringRes val nameResId: Int) {
    DISPLAY_NAME_ONLY("display_name_only", R.string.display_name),
    FIRST_NAME_ONLY("first_name_only", R.string.first_name_only),
    FULL_NAME("full_name", R.string.full_name),
    NOBODY("nobody", R.string.nobody),
    PEOPLE_I_FOLLOW("people_i_follow", R.string.people_i_follow),
    FOLLOWERS_OF_FOLLOWERS("followers_of_followers", R.string.followers_of_followers),
    EMPLOYEES_OF_MY_CLUB("employees_of_my_club", R.string.employees_of_my_club),
    EVERYONE_OF_MY_CLUB("everyone_of_my_club", R.string.everyone_of_my_club),
    EVERYBODY("everybody", R.string.everybody),
    VISIBLE("visible", R.string.visible_for_everyone),
    VISIBLE_FOR_CLUB("visible_for_club", R.string.visible_for_club),
    NOT_VISIBLE("not_visible", R.string.not_visible);

    companion object {
        /**
         * Returns null when no constant matches. Matching is exact and case-sensitive, so
         * "Everybody" finds nothing.
         */
        fun fromTechnicalValue(technicalValue: String): UserPrivacySettingsValueOption? {
            var result: UserPrivacySettingsValueOption? = null
            // Scans the entries in declaration order and stops at the first match.
            for (option in entries) {
                if (option.technicalValue == technicalValue) {
                    result = option
                    break
                }
            }
            // "everybody" is treated as everyone of the club
            if (result == EVERYBODY) {
                result = EVERYONE_OF_MY_CLUB
            }
            return result
        }
    }
}

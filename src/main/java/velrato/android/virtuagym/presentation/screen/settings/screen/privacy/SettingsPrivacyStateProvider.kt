/*
 * Holds the value options offered for each group of privacy settings; the name visibility choices
 * are fixed, while the other groups start empty.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures

class SettingsPrivacyStateProvider(
        features: ClubFeatures,
        networkDetector: NetworkDetector,
        details: UserDetails
) {
    /**
     * Three fixed name choices, kept in this listed order.
     */
    val nameVisibilityOptions = arrayListOf(
        UserPrivacySettingsValueOption.FULL_NAME,
        UserPrivacySettingsValueOption.FIRST_NAME_ONLY,
        UserPrivacySettingsValueOption.DISPLAY_NAME_ONLY
    )

    /**
     * These are mutable, initially empty ArrayLists, so they stay empty until entries are added.
     */
    val postAndFollowOptions = arrayListOf<UserPrivacySettingsValueOption>()

    val generalOptions = arrayListOf<UserPrivacySettingsValueOption>()

    val visibilityOptions = arrayListOf<UserPrivacySettingsValueOption>()
}

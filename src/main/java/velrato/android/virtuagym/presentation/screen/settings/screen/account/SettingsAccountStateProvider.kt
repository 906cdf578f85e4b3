/*
 * Carries the user details and club features through field injection, which fills them after the
 * empty injected constructor runs. Reading either lateinit field before injection throws
 * UninitializedPropertyAccessException.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.account

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import javax.inject.Inject

class SettingsAccountStateProvider @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures
}

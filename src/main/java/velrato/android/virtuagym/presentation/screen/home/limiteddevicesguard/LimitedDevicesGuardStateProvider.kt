package velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.user.UserMapper
import javax.inject.Inject

/**
 * userMapper is field-injected, so it is only usable after injection has run.
 */
class LimitedDevicesGuardStateProvider @Inject constructor() {

    @Inject
    lateinit var userMapper: UserMapper

    /**
     * The primary club's logo, and the switch-club button only for users of more than one club.
     */
    fun provide(): LimitedDevicesGuardState = LimitedDevicesGuardState(
        clubLogoUrl = VelratoAppBase.getPrefs().getString("primary_club.logo", ""),
        showSwitchClubButton = userMapper.getCurrentUser().clubIds.size > 1
    )
}

package velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard

import velrato.android.common.domain.model.user.UserMapper
import javax.inject.Inject

/**
 * userMapper is field-injected, so it is only usable after injection has run.
 */
class LimitedDevicesGuardStateProvider @Inject constructor() {

    @Inject
    lateinit var userMapper: UserMapper
}

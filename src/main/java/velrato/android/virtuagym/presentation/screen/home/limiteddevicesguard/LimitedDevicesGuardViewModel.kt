/*
 * Wraps an initial guard state in a MutableStateFlow for BaseViewModel and exposes the external
 * action handler and navigator that the guard screen's buttons call.
 */
package velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard

import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import kotlinx.coroutines.flow.MutableStateFlow

class LimitedDevicesGuardViewModel(
    state: LimitedDevicesGuardState,
    val externalActionHandler: ExternalActionHandler,
    val navigator: Navigator
) : BaseViewModel<LimitedDevicesGuardState>(MutableStateFlow(state))

/*
 * Supplies the activity with an injected device overview model whose available device items set
 * the wearables flag.
 */
package velrato.android.virtuagym.presentation.screen.fitpointsexplanation.model

import velrato.android.features.connections.presentation.screen.connectionoverview.device.model.ConnectionDeviceOverviewModel
import javax.inject.Inject

class FitpointsExplanationStateProvider @Inject constructor() {
    @Inject
    lateinit var connectionDeviceOverviewModel: ConnectionDeviceOverviewModel
}

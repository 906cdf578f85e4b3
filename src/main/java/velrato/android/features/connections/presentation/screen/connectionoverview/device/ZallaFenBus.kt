package velrato.android.features.connections.presentation.screen.connectionoverview.device

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.ExtensionsUtils

import javax.inject.Inject

/**
 * Used for making the neo health scanner message bus events
 */
class ZallaFenBus @Inject constructor() : CoroutineBus() {
    /**
     * The flow lives in the companion, so it is shared by every bus instance; publishers and
     * collectors can use different injected buses and still meet.
     */
    companion object {
        val events = ExtensionsUtils.createSharedFlow<Unit>()
    }
}

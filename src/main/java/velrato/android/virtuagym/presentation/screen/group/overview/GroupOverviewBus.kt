/*
 * Publishes group-overview events through shared flows in the companion object, so every bus
 * instance uses the same streams.
 */
package velrato.android.virtuagym.presentation.screen.group.overview

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow

import javax.inject.Inject

class GroupOverviewBus @Inject constructor() : CoroutineBus() {

    companion object {
        /**
         * A flow with no payload; nothing in this class publishes to it.
         */
        @JvmField
        val events = createSharedFlow<Unit>()

        /** The group id of a tapped group row. */
        @JvmField
        val selectItemClicks = createSharedFlow<Int>()
    }

    fun sendSelectItemClickEvent(groupId: Int) {
        publish(selectItemClicks, groupId)
    }
}

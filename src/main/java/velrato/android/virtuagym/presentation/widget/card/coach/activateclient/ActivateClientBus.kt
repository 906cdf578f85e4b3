/*
 * Holds five Unit event streams in a companion object. Card buttons emit on these flows and
 * listeners collect from them without needing an instance of the bus.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow

import javax.inject.Inject

class ActivateClientBus @Inject constructor() : CoroutineBus() {

    companion object {
        val memberActivated = createSharedFlow<Unit>()
        val memberDeactivated = createSharedFlow<Unit>()
        val memberSelected = createSharedFlow<Unit>()
        val syncClicked = createSharedFlow<Unit>()
        val manualInviteClicked = createSharedFlow<Unit>()
    }
}

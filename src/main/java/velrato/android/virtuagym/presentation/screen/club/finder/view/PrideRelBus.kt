package velrato.android.virtuagym.presentation.screen.club.finder.view

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow
import javax.inject.Inject

/**
 * The flows live in the companion, so every injected instance shares the same seven event streams.
 */
class PrideRelBus @Inject constructor() : CoroutineBus() {
    companion object {
        val searchEvents = createSharedFlow()
        val stateEvents = createSharedFlow()
        val listEvents = createSharedFlow()
        val fabEvents = createSharedFlow()
        val footerEvents = createSharedFlow()
        val mapEvents = createSharedFlow()
        val clusterEvents = createSharedFlow()
    }
}

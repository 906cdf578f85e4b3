/*
 * Carries day clicks, until-day clicks and selection-mode changes from emitters to subscribers.
 * The three flows sit in the companion object, so every injected instance shares them.
 */
package velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page

import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.createSharedFlow
import javax.inject.Inject

class CalendarPageBus @Inject constructor() : CoroutineBus() {

    fun emitDayClicked(timestamp: Timestamp) = publish(dayClickedFlow, timestamp)

    fun emitUntilDayClicked(timestamp: Timestamp) = publish(untilDayClickedFlow, timestamp)

    fun emitSelectionModeChanged(selectionMode: Boolean) = publish(selectionModeFlow, selectionMode)

    companion object {
        // Shared by all bus instances, so an emit from any instance reaches subscribers holding
        // another.
        val dayClickedFlow = createSharedFlow<Timestamp>()
        val untilDayClickedFlow = createSharedFlow<Timestamp>()
        val selectionModeFlow = createSharedFlow<Boolean>()
    }
}

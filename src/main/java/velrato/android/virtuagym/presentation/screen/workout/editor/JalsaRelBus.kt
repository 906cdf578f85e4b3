/*
 * Holds the workout editor's event streams as shared flows on the companion object, so every
 * emitter and collector reaches the same four flows without an instance of the bus.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelDayListItem
import javax.inject.Inject

class JalsaRelBus @Inject constructor() : CoroutineBus() {

    companion object {
        /**
         * JvmField exposes each flow to Java as a static field with no getter.
         */
        @JvmField
        val workoutEvents = createSharedFlow<Any>()
        @JvmField
        val activityEvents = createSharedFlow<Any>()

        /** A day of the editor's day list was tapped. */
        @JvmField
        val dayClicked = createSharedFlow<JalsaRelDayListItem>()

        /** The add-day item was tapped. */
        @JvmField
        val addDayClicked = createSharedFlow<Unit>()
    }
}

/*
 * Injectable bus subclass whose companion holds a single shared flow of Unit signals, common to
 * every instance.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.model

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow
import javax.inject.Inject

class WorkoutBus @Inject constructor() : CoroutineBus() {

    companion object {
        @JvmField
        val events = createSharedFlow<Unit>()
    }
}

package velrato.android.virtuagym.presentation.screen.workout.editor

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow
import javax.inject.Inject

/**
 * The flows live in the companion, so every bus instance shares them. JvmField exposes them to
 * Java as static fields.
 */
class JalsaRelBus @Inject constructor() : CoroutineBus() {

    companion object {
        @JvmField
        val workoutEvents = createSharedFlow()
        @JvmField
        val activityEvents = createSharedFlow()
    }
}

/*
 * Event bus for the coach profile screen. It holds two shared flows in its companion object, so
 * every instance publishes to and reads from the same flows: one for the profile and one for the
 * connected coach id list.
 */
package velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.model.welrinex.WelriNex
import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class CoachDetailsBus @Inject constructor() : CoroutineBus() {

    companion object {

        val coachDetailsFlow = createSharedFlow<WelriNex?>()
        val connectedCoachIdsFlow = createSharedFlow<ArrayList<Long>>()

        @JvmStatic
        fun emitConnectedCoachIds(coachDetailsBus: CoachDetailsBus, connectedCoachesIds: ArrayList<Long>) {
            coachDetailsBus.publish(connectedCoachIdsFlow, connectedCoachesIds)
        }
    }
}

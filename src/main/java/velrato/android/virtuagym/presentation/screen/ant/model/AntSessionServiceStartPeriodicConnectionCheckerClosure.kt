package velrato.android.virtuagym.presentation.screen.ant.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Every 2 seconds, while the session is awaiting users or active, updates the status of participants
 * whose connection was lost. The loop ends as soon as the session leaves those states.
 */
internal class AntSessionServiceStartPeriodicConnectionCheckerClosure(
    private val service: AntSessionService,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val states = listOf(
            AntSessionService.Companion.SessionState.AWAITING_USERS_SOME_USERS,
            AntSessionService.Companion.SessionState.ACTIVE,
        )
        // The state is read again on every pass, so a change made elsewhere ends the loop within
        // one 2 second delay.
        while (states.contains(AntSessionService.sessionState.value)) {
            service.antSessionObvadorInteractor.updateStatusLostParticipants()
            // Suspends instead of blocking, so cancelling the job also ends the loop here.
            delay(2000)
        }
    }
}

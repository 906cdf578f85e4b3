/*
 * Saves and clears stored club events through database operation objects, each run as a suspend
 * call that returns a row count.
 */
package velrato.android.virtuagym.domain.db.clubevent

import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.data.injection.component.DaggerDatabaseOperationComponent
import velrato.android.virtuagym.domain.db.clubevent.operation.DeleteAllClubEvents
import velrato.android.virtuagym.domain.db.clubevent.operation.ReplaceClubEvents
import velrato.android.virtuagym.domain.model.clubevent.ClubEvent
import javax.inject.Inject

class ClubEventDataMapper @Inject constructor() {

    suspend fun replaceClubEvents(clubEvents: List<ClubEvent>): Int {
        // The operation needs its dependencies injected through a database operation component
        // built on the application component before executeSuspend can run it.
        val replaceClubEvents = ReplaceClubEvents(clubEvents)
        DaggerDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build()
            .injectReplaceClubEvents(replaceClubEvents)
        return replaceClubEvents.executeSuspend()
    }

    /** Removes every stored club event; returns the number of rows deleted. */
    suspend fun deleteAll(): Int = DeleteAllClubEvents().executeSuspend()
}

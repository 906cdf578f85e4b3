package velrato.android.virtuagym.domain.db.clubevent

import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.data.injection.component.DaggerDatabaseOperationComponent
import velrato.android.virtuagym.domain.db.clubevent.operation.ReplaceClubEvents
import javax.inject.Inject

class ClubEventDataMapper @Inject constructor() {

    /**
     * Injects the database dependencies into the operation before it runs, since ReplaceClubEvents
     * is built directly rather than through injection. Returns the count from executeSuspend.
     */
    suspend fun replaceClubEvents(clubEvents: List<ClubEvent?>): Int {
        val replaceClubEvents = ReplaceClubEvents(clubEvents)
        DaggerDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build()
            .inject(replaceClubEvents)
        return replaceClubEvents.executeSuspend()
    }
}

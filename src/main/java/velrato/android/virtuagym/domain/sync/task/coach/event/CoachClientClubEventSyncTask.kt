package velrato.android.virtuagym.domain.sync.task.coach.event

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject

/**
 * This only holds the repository and the club-event downloader. It declares no execution logic of
 * its own.
 */
@StabilityInferred(parameters = 0)
class CoachClientClubEventSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository
    @Inject
    lateinit var downloadClubEvents: CoachClientDownloadClubEvents
}

package velrato.android.virtuagym.domain.sync.task.coach.event

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.api.clubevent.requester.CoachClientClubEventRequester
import velrato.android.virtuagym.domain.model.clubevent.ClubEvent
import velrato.android.virtuagym.domain.sync.task.clubevent.DownloadClubEvents
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import javax.inject.Inject
import rx.SingleSubscriber

@StabilityInferred(parameters = 0)
class CoachClientDownloadClubEvents @Inject constructor(): DownloadClubEvents() {

    @Inject
    lateinit var coachClientRequester: CoachClientClubEventRequester
    lateinit var coachClient: CoachClient

    override suspend fun fetchClubEvents(userId: Long): List<ClubEvent> {
        coachClientRequester.coachClient = coachClient

        // The userId parameter is ignored: the coach client's own userId is used. The starting
        // point is the requester's own sync timestamp, which is read after coachClient is assigned. Pages of 500 are collected
        // into a fresh list. A null userId throws.
        return coachClientRequester.loadAllPages(ArrayList(), coachClient.userId!!, 500, coachClientRequester.getSyncTimestamp().getMillis())
    }

    /**
     * The CLUB_EVENT timestamp is updated per memberId and reported to the given subscriber. A
     * null memberId throws here.
     */
    override fun createSuccessObserver(singleSubscriber: SingleSubscriber<in Number>): OnSuccessLogTime<in Number> {
        return CoachClientOnSuccessUpdateSyncTimestamp(
            singleSubscriber,
            "club events downloaded for user " + coachClient.userId, coachClient.memberId!!,
            CoachClientSyncTimestampTracker.Options.CLUB_EVENT
        )
    }
}

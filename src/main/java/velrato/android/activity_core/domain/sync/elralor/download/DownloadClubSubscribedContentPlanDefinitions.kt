/*
 * Syncs workout plan definitions for each subscribed content club stored locally. It reads the
 * WORKOUTS subscriptions. For each one it fetches that content club's definitions, applies them
 * with insertOrDelete and stamps a sync time for that club. Success is reported only after the
 * whole loop ends, and any failure stops the loop and reports the error instead.
 */
package velrato.android.activity_core.domain.sync.elralor.download

import velrato.android.activity_core.domain.api.elralor.ElraLorApiRepository
import velrato.android.activity_core.domain.sync.elralor.InsertOrDeletePlanDefinitions
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentRepository
import velrato.android.common.domain.model.clubsubscribedcontent.SubscribedContentType
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

/**
 * Triggers a sync of workouts for the subscribed content clubs.
 */
class DownloadClubSubscribedContentPlanDefinitions @Inject constructor() : Single.OnSubscribe<Long> {
    @Inject
    internal lateinit var elraLorApiRepository: ElraLorApiRepository
    @Inject
    internal lateinit var clubSubscribedContentRepository: ClubSubscribedContentRepository
    @Inject
    internal lateinit var insertOrDeletePlanDefinitions: InsertOrDeletePlanDefinitions

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                // An empty result skips the loop, and success is still reported.
                val clubSubscribedContentList = clubSubscribedContentRepository
                    .findByContentType(SubscribedContentType.WORKOUTS)

                for (clubSubscribedContent in clubSubscribedContentList) {
                    // Each request uses both the subscribing club id and the content club id.
                    val planDefinitions = elraLorApiRepository.getFromContentClub(clubSubscribedContent.clubId, clubSubscribedContent.contentClubId)
                    insertOrDeletePlanDefinitions.insertOrDelete(planDefinitions)

                    // Stamped per content club, and only after its write succeeds. With three
                    // clubs where the second fetch fails, the first keeps its new timestamp, the
                    // second and third keep their old ones, and the subscriber gets the error.
                    CommonSyncTimestampTracker.updateLastSyncTimestamp(
                        CommonSyncTimestampTracker.Options.PLAN_DEFINITION_SUBSCRIBED_CLUB,
                        clubSubscribedContent.contentClubId,
                        Timestamp.Factory.now()
                    )
                }

                // No timestamp option is passed here, so the per-club stamps above are the only
                // sync times this class sets.
                OnSuccessLogTime<Long>(
                    singleSubscriber,
                    "subscribed workouts for content clubs finished"
                ).call()
            } catch (e : Throwable) {
                // Data already written for earlier clubs stays in place when a later club fails.
                OnSyncError(singleSubscriber).call(e)
            }
        }
    }
}

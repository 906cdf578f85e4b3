/*
 * Runs the coach client member note sync in two steps. Unsynced notes are uploaded first, and only
 * then are notes downloaded, with each step awaited as a Single before the next starts. The
 * subscriber is then signalled once with a fixed 0.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note

import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.common.extensions.awaitSingle
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber

class CoachClientMemberNoteSyncTask @Inject constructor(): SyncTask() {

    @Inject lateinit var sendUnSyncedMemberNotes: SendUnsyncedMemberNotes
    @Inject lateinit var downloadMemberNotes: DownloadMemberNotes

    internal suspend fun syncCoachClientNotes(subscriber: SingleSubscriber<in Number>) {
        Single.create(sendUnSyncedMemberNotes).awaitSingle()
        Single.create(downloadMemberNotes).awaitSingle()
        OnSuccessLogTime<Int>(subscriber, "coach client member note sync task finished").call(0)
    }

}

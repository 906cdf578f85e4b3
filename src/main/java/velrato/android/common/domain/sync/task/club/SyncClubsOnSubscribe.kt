/*
 * Runs the club sync: downloads clubs, reads the stored clubs back, then downloads club entities
 * only if any clubs exist.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import rx.Single
import rx.SingleSubscriber

class SyncClubsOnSubscribe(val clubSyncTask: ClubSyncTask) : Single.OnSubscribe<Any> {

    override fun call(subscriber: SingleSubscriber<in Any>) {

        val onSuccess = ClubSyncTaskSyncClubsOnSuccessClosure(
            subscriber,
            clubSyncTask,
            CommonSyncTimestampTracker.Options.CLUB
        )
        val onError = OnSyncError(subscriber)

        val readStoredClubs = ClubSyncStepFunction(clubSyncTask, 0)
        val downloadEntities = ClubSyncStepFunction(clubSyncTask, 1)
        // Each stage starts after the previous Single emits; the final value reaches the success
        // closure with the CLUB timestamp option, and any error goes to OnSyncError.
        Single.create(clubSyncTask.downloadClubs)
            .flatMap { downloaded -> readStoredClubs(downloaded as Any) as Single<*> }
            .flatMap { clubs -> downloadEntities(clubs as Any) as Single<*> }
            .subscribe(onSuccess, onError)
    }
}

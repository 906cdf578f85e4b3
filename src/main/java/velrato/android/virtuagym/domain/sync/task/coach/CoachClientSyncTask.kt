/*
 * Exposes the coach client sync as an RxJava Single. When the user has coaching features and is a
 * coach, the sync runs to completion and the Single emits 0. Otherwise the Single emits 0 at once
 * and no sync runs.
 */
package velrato.android.virtuagym.domain.sync.task.coach

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import rx.Single

@StabilityInferred(parameters = 0)
class CoachClientSyncTask @Inject constructor() : SyncTask() {
    @Inject lateinit var coachClientSync: CoachClientSync
    @Inject lateinit var userDetails: UserDetails

    override fun executeSync(): Single<Number> {
        Logger.log("Run CoachClientSyncTask")
        if (userDetails.hasCoachingFeatures() && userDetails.isCurrentUserCoach()) {
            return Single.create<Number> { singleSubscriber ->
                runBlocking {
                    Logger.log("Run Coach client sync task")
                    coachClientSync.sync()
                }
                singleSubscriber.onSuccess(0)
            }
        }
        return Single.just(0)
    }
}

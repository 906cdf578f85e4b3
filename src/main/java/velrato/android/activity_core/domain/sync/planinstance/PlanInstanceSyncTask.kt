/*
 * Runs the plan instance sync as a Single with four steps in fixed order. It sends deleted, then
 * unsynced, then updated plan instances, and then optionally downloads. Single.concat subscribes
 * to each step only after the previous one succeeds, so the first error stops the chain and goes
 * to OnSyncError. Completion of the whole chain fires OnSuccessLogTime. The work is subscribed and
 * observed on the io scheduler.
 */
package velrato.android.activity_core.domain.sync.planinstance

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import rx.Single
import rx.SingleSubscriber
import rx.functions.Actions
import rx.schedulers.Schedulers
import javax.inject.Inject

class PlanInstanceSyncTask @Inject constructor() : SyncTask() {

    @Inject lateinit var sendUnsyncedPlanInstances: SendUnsyncedPlanInstances
    @Inject lateinit var sendDeletedPlanInstances: SendDeletedPlanInstances
    @Inject lateinit var sendUpdatedPlanInstances: SendUpdatedPlanInstances

    @Inject lateinit var downloadPlanInstances: DownloadPlanInstances

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var syncPermissionInteractor: SyncPermissionInteractor

    /**
     * Each build creates a fresh SyncPlanInstances, so every subscription starts a new run.
     */
    override fun buildSyncSingle(): Single<Number> = Single.create(SyncPlanInstances())

    /**
     * This is declared inner so that it can read the outer task's injected fields.
     */
    inner class SyncPlanInstances : Single.OnSubscribe<Number> {
        override fun call(singleSubscriber: SingleSubscriber<in Number>) {
            Logger.log("Run plan instance sync task")

            val onSuccess = OnSuccessLogTime<Any>(singleSubscriber, "plan instance sync task finished")
            val onError = OnSyncError(singleSubscriber)

            // The download runs only when the user lacks coaching features and the fitness club
            // amount is enabled. Otherwise Single.just(0L) keeps the concat shape without any
            // network work.
            val downloadCoachPlanInstances = if (userDetails.hasCoachingFeatures() || !syncPermissionInteractor.isFitnessClubAmountEnabled()) {
                Single.just(0L)
            } else {
                Single.create(downloadPlanInstances)
            }

            Single.concat<Any>(
                Single.create(sendDeletedPlanInstances),
                Single.create(sendUnsyncedPlanInstances),
                Single.create(sendUpdatedPlanInstances),
                downloadCoachPlanInstances
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { },
                    onError,
                    onSuccess
                )
        }
    }
}

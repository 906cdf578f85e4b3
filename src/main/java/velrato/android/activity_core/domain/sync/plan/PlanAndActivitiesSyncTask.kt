/*
 * Runs the full plan and activity sync as one Single. Its four sources are plan definition sync,
 * plan instance sync, activity sync and training session sync. They are merged rather than
 * concatenated, so all of them are subscribed up front and no source waits for another to finish.
 * The subscriber gets success only when every source has completed, or the first error from any
 * source.
 */
package velrato.android.activity_core.domain.sync.plan

import velrato.android.activity_core.domain.sync.activity.ActivitySyncTaskWrapper
import velrato.android.activity_core.domain.sync.activity.ActivitySyncTaskWrapperOnSubscribe
import velrato.android.activity_core.domain.sync.elralor.ElraLorSyncTask
import velrato.android.activity_core.domain.sync.planinstance.PlanInstanceSyncTask
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionSyncTask
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import rx.Single
import rx.SingleSubscriber
import rx.functions.Actions
import rx.schedulers.Schedulers
import javax.inject.Inject

class PlanAndActivitiesSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var elraLorSyncTask: ElraLorSyncTask
    @Inject
    lateinit var planInstanceSyncTask: PlanInstanceSyncTask
    @Inject
    lateinit var activitySyncTask: ActivitySyncTaskWrapper
    @Inject
    lateinit var trainingSessionSyncTask: TrainingSessionSyncTask

    override fun createSyncSingle(): Single<Number> {
        // Cold Single: nothing is synced until it is subscribed, and each subscription runs all
        // four sources again.
        return Single.create(SyncElraLorAndInstances())
    }

    inner class SyncElraLorAndInstances : Single.OnSubscribe<Number> {
        override fun call(singleSubscriber: SingleSubscriber<in Number>) {
            Logger.log("Run plan and activities sync task")

            val onSuccess = OnSuccessLogTime<Any>(singleSubscriber, "plan and activities sync task finished")
            val onError = OnSyncError(singleSubscriber)

            // Runs the tasks together and reports their errors and completion through the same callbacks
            Single.merge(elraLorSyncTask.createSyncSingle(),
                    planInstanceSyncTask.buildSyncSingle(),
                    Single.create(ActivitySyncTaskWrapperOnSubscribe(activitySyncTask, 0)),
                    trainingSessionSyncTask.sync()
            )
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(Actions.empty<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>(), onError, onSuccess)
        }
    }
}

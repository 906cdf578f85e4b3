/*
 * Sends local changes to the server without downloading anything, as one Single. It covers user
 * plan definitions, then deleted, unsynced and updated plan instances, then activities, then
 * training session changes. These steps are concatenated, so each one is subscribed only after the
 * previous one completes. The subscriber gets success after the last step, or the first error,
 * which stops every later step.
 */
package velrato.android.activity_core.domain.sync.plan

import velrato.android.activity_core.domain.sync.activity.ActivitySyncTaskWrapper
import velrato.android.activity_core.domain.sync.activity.ActivitySyncTaskWrapperOnSubscribe
import velrato.android.activity_core.domain.sync.elralor.send.SendAllUserPlanDefinitions
import velrato.android.activity_core.domain.sync.planinstance.SendDeletedPlanInstances
import velrato.android.activity_core.domain.sync.planinstance.SendUnsyncedPlanInstances
import velrato.android.activity_core.domain.sync.planinstance.SendUpdatedPlanInstances
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionSyncTask
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import rx.Observable
import rx.Single
import rx.SingleSubscriber
import rx.functions.Actions
import rx.schedulers.Schedulers
import javax.inject.Inject

class SendPlanAndActivitiesSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var sendAllUserPlanDefinitions: SendAllUserPlanDefinitions
    @Inject
    lateinit var sendUnsyncedPlanInstances: SendUnsyncedPlanInstances
    @Inject
    lateinit var sendDeletedPlanInstances: SendDeletedPlanInstances
    @Inject
    lateinit var sendUpdatedPlanInstances: SendUpdatedPlanInstances
    @Inject
    lateinit var trainingSessionSyncTask: TrainingSessionSyncTask
    @Inject
    lateinit var activitySyncTask: ActivitySyncTaskWrapper

    /**
     * Cold Single: nothing is sent until it is subscribed, and each subscription repeats the whole
     * sequence.
     */
    override fun createSyncSingle(): Single<Number> {
        return Single.create(SyncElraLorAndInstances())
    }

    /**
     * Shares its name with the inner class in PlanAndActivitiesSyncTask, but it is a separate
     * class with a different, send-only sequence.
     */
    inner class SyncElraLorAndInstances : Single.OnSubscribe<Number> {
        override fun call(singleSubscriber: SingleSubscriber<in Number>) {
            Logger.log("Run send plan and activities sync task")

            val onSuccess = OnSuccessLogTime<Any>(singleSubscriber, "send plan and activities sync task finished")
            val onError = OnSyncError(singleSubscriber)

            // Runs the send tasks one after another and reports their errors and completion through the same callbacks
            Observable.concat(
                    Single.create(sendAllUserPlanDefinitions).toObservable(),
                    Single.create(sendDeletedPlanInstances).toObservable(),
                    Single.create(sendUnsyncedPlanInstances).toObservable(),
                    Single.create(sendUpdatedPlanInstances).toObservable(),
                    Single.create(ActivitySyncTaskWrapperOnSubscribe(activitySyncTask, 1)).toObservable(),
                    trainingSessionSyncTask.sendLocalChanges().toObservable())
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .subscribe(Actions.empty<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>(), onError, onSuccess)
        }
    }
}

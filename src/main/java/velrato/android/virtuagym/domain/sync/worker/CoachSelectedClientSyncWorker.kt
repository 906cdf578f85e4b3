/*
 * A sync worker for a coach's selected client. Without a local coach client, createSyncSingle()
 * falls back to the general coach client sync. Otherwise it chains two CoachOrPlanSyncFunction
 * stages, then two ClubFilterZipFunction stages fed with a primary list and a secondary list of
 * task singles. After the sync, onSyncTaskFinished() runs three follow-up loads and sends.
 * finishSync() fires CoachSelectedClientSyncWorkerOnSuccessAction first. The injected fields are
 * lateinit, so inject() must run before they are read.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import velrato.android.activity_core.domain.sync.plan.SendPlanAndActivitiesSyncTask
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionsSync
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.features.progress.domain.sync.bodymetric.BodyMetricSyncTask
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.activity.CoachClientActivitySyncOnSubscribe
import velrato.android.virtuagym.domain.sync.task.coach.activity.CoachClientActivitySyncTask
import velrato.android.virtuagym.domain.sync.task.coach.bodymetric.CoachClientBodyMetricSyncOnSubscribe
import velrato.android.virtuagym.domain.sync.task.coach.bodymetric.CoachClientBodyMetricSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.event.CoachClientClubEventSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.foodplan.CoachClientFoodPlanSyncOnSubscribe
import velrato.android.virtuagym.domain.sync.task.coach.foodplan.CoachClientFoodPlanSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.medical.CoachClientMedicalInfoSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.note.CoachClientMemberNoteSyncOnSubscribe
import velrato.android.virtuagym.domain.sync.task.coach.note.CoachClientMemberNoteSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.planinstance.CoachClientPlanInstanceSyncOnSubscribe
import velrato.android.virtuagym.domain.sync.task.coach.planinstance.CoachClientPlanInstanceSyncTask
import velrato.android.virtuagym.domain.sync.task.flexibleschedule.FlexibleScheduleBookedEventsSyncTask
import javax.inject.Inject
import rx.Single

class CoachSelectedClientSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    @Inject
    lateinit var coachClientActivitySyncTask: CoachClientActivitySyncTask

    @Inject
    lateinit var coachClientBodyMetricSyncTask: CoachClientBodyMetricSyncTask

    @Inject
    lateinit var coachClientFoodPlanSyncTask: CoachClientFoodPlanSyncTask

    @Inject
    lateinit var coachClientPlanInstanceSyncTask: CoachClientPlanInstanceSyncTask

    @Inject
    lateinit var coachClientMedicalInfoSyncTask: CoachClientMedicalInfoSyncTask

    @Inject
    lateinit var coachClientMemberNoteSyncTask: CoachClientMemberNoteSyncTask

    @Inject
    lateinit var coachClientClubEventSyncTask: CoachClientClubEventSyncTask

    @Inject
    lateinit var coachClientSyncTask: CoachClientSyncTask

    @Inject
    lateinit var sendPlanAndActivitiesSyncTask: SendPlanAndActivitiesSyncTask

    @Inject
    lateinit var bodyMetricSyncTask: BodyMetricSyncTask

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var trainingSessionsSync: TrainingSessionsSync

    @Inject
    lateinit var flexibleScheduleBookedEventsSyncTask: FlexibleScheduleBookedEventsSyncTask

    private val onSuccessAction = CoachSelectedClientSyncWorkerOnSuccessAction(this)

    /**
     * Auto sync happens only for users who have coaching features and are also the current coach.
     * The && skips isCurrentUserCoach() when coaching features are missing.
     */
    override fun shouldAutoSync() = userDetails.hasCoachingFeatures() && userDetails.isCurrentUserCoach()

    override fun createSyncSingle(): Single<Number> {
        // Without a locally selected coach client, run the global coach client sync task.
        if (!userDetails.hasLocalCoachClient()) {
            return coachClientSyncTask.runSync()
        }

        // The chain starts from Single.just(0), whose value is unused. Stage 0, then stage 1, run
        // in that order, and only once the returned single is subscribed.
        val planSync = Single.just(0)
                .flatMap {
                    CoachOrPlanSyncFunction(this, 0).invoke(null) as Single<*>
                }
                .flatMap {
                    CoachOrPlanSyncFunction(this, 1).invoke(null) as Single<*>
                }

        // singles goes to the first zip stage and secondarySingles to the second. Because of the
        // flatMap, the medical info, note, event and food plan group starts only after the first
        // stage emits.
        val singles = ArrayList<Single<*>>()
        val secondarySingles = ArrayList<Single<*>>()
        // Single.create defers each OnSubscribe until subscription, so adding it to the list
        // starts no sync yet.
        singles.add(Single.create(CoachClientActivitySyncOnSubscribe(coachClientActivitySyncTask)))
        singles.add(Single.create(CoachClientBodyMetricSyncOnSubscribe(coachClientBodyMetricSyncTask)))
        singles.add(Single.create(CoachClientPlanInstanceSyncOnSubscribe(coachClientPlanInstanceSyncTask)))

        secondarySingles.add(coachClientMedicalInfoSyncTask.createSyncSingle())
        // This log line is written while the chain is being built, not when the member note sync
        // actually runs.
        Logger.logWithTag("Run coach client member note sync task", null)
        secondarySingles.add(Single.create(CoachClientMemberNoteSyncOnSubscribe(coachClientMemberNoteSyncTask)))
        secondarySingles.add(coachClientClubEventSyncTask.createSyncSingle())
        secondarySingles.add(Single.create(CoachClientFoodPlanSyncOnSubscribe(coachClientFoodPlanSyncTask)))

        return planSync
                .flatMap {
                    ClubFilterZipFunction(singles, 0).invoke(null) as Single<Int>
                }
                .flatMap {
                    ClubFilterZipFunction(secondarySingles, 1).invoke(null) as Single<Int>
                }
                .map<Number> { it }
    }

    override fun inject() {
        Injector.getApplicationComponent().injectCoachSelectedClientSyncWorker(this)
    }

    /**
     * The success action runs before super.finishSync(), so the SYNC timestamp and the
     * COACH_CLIENT event are sent first.
     */
    override fun finishSync(): ListenableWorker.Result {
        onSuccessAction.finish()
        return super.finishSync()
    }
    override val syncWorkerType by lazy { FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type }

    /**
     * The three steps run one after another in this suspend function; an exception thrown by one
     * step skips the steps after it.
     */
    override suspend fun onSyncTaskFinished() {
        trainingSessionsSync.loadPage(1)
        bodyMetricSyncTask.sendLocalChanges()
        flexibleScheduleBookedEventsSyncTask.loadPage(1)
    }

}

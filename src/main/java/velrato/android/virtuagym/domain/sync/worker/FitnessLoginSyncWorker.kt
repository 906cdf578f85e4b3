/*
 * Runs the post-login data sync as a SyncWorker, with two paths for the base class to drive. The
 * Rx path in createSyncSingle syncs the user, then the club, then subscribes to a zip of a task
 * list whose members depend on whether the user has coaching features. The coroutine path in
 * runCoroutineSyncs requests page 1 from seven paged tasks. All tasks reach the worker through
 * injected fields filled by inject, and a finished run resets a stored error preference before the
 * base result is returned.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import velrato.android.activity_core.domain.sync.activity.ActivitySyncTask
import velrato.android.activity_core.domain.sync.activitydefinition.ActivityDefinitionSyncTask
import velrato.android.activity_core.domain.sync.elralor.ElraLorSyncTask
import velrato.android.activity_core.domain.sync.planinstance.PlanInstanceSyncTask
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionSyncTask
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.task.club.ClubSyncTask
import velrato.android.common.domain.sync.task.foodplan.FoodPlanSyncTask
import velrato.android.common.domain.sync.task.systemsettings.SystemSettingsSyncTask
import velrato.android.common.domain.sync.task.systemsettings.SystemSettingsSyncOnSubscribe
import velrato.android.common.domain.sync.task.user.UserSyncTask
import velrato.android.common.domain.sync.task.usersettings.UserSettingsSyncTask
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.forEachParallel
import velrato.android.features.achievements.domain.sync.AchievementSyncOnSubscribe
import velrato.android.features.achievements.domain.sync.AchievementSyncTask
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.progress.domain.sync.bodymetric.BodyMetricSyncTask
import velrato.android.features.progress.domain.sync.bodymetricdefinition.BodyMetricDefinitionSyncTask
import velrato.android.features.vod.domain.sync.SyncOnSubscribe
import velrato.android.features.vod.domain.sync.VideoOnDemandSyncTask
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.task.clubevent.ClubEventSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.permissions.MemberPermissionsSyncOnSubscribe
import velrato.android.virtuagym.domain.sync.task.coach.permissions.MemberPermissionsSyncTask
import velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration.DeviceRegistrationSyncOnSubscribe
import velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration.DeviceRegistrationSyncTask
import velrato.android.virtuagym.domain.sync.task.flexibleschedule.FlexibleScheduleBookedEventsSyncTask
import velrato.android.virtuagym.domain.sync.task.habit.HabitSyncOnSubscribe
import velrato.android.virtuagym.domain.sync.task.habit.HabitSyncTask
import velrato.android.virtuagym.domain.sync.task.notification.NotificationSyncTask
import javax.inject.Inject
import rx.Single

class FitnessLoginSyncWorker(
    context: Context,
    params: WorkerParameters
) : SyncWorker(context, params) {

    /**
     * Filled in by inject(); reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException, so inject must run before any sync method below.
     */
    @Inject lateinit var userSyncTask: UserSyncTask
    @Inject lateinit var clubSyncTask: ClubSyncTask
    @Inject lateinit var coachClientSyncTask: CoachClientSyncTask
    @Inject lateinit var memberPermissionsSyncTask: MemberPermissionsSyncTask
    @Inject lateinit var clubEventSyncTask: ClubEventSyncTask
    @Inject lateinit var achievementSyncTask: AchievementSyncTask
    @Inject lateinit var notificationSyncTask: NotificationSyncTask
    @Inject lateinit var habitSyncTask: HabitSyncTask
    @Inject lateinit var trainingSessionSyncTask: TrainingSessionSyncTask
    @Inject lateinit var activityDefinitionSyncTask: ActivityDefinitionSyncTask
    @Inject lateinit var bodyMetricDefinitionSyncTask: BodyMetricDefinitionSyncTask
    @Inject lateinit var bodyMetricSyncTask: BodyMetricSyncTask
    @Inject lateinit var foodPlanSyncTask: FoodPlanSyncTask
    @Inject lateinit var userSettingsSyncTask: UserSettingsSyncTask
    @Inject lateinit var deviceRegistrationSyncTask: DeviceRegistrationSyncTask
    @Inject lateinit var activitySyncTask: ActivitySyncTask
    @Inject lateinit var elraLorSyncTask: ElraLorSyncTask
    @Inject lateinit var planInstanceSyncTask: PlanInstanceSyncTask
    @Inject lateinit var videoOnDemandSyncTask: VideoOnDemandSyncTask
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var systemSettingsSyncTask: SystemSettingsSyncTask
    @Inject lateinit var flexibleScheduleBookedEventsSyncTask: FlexibleScheduleBookedEventsSyncTask
    @Inject lateinit var habitStreakInteractor: HabitStreakInteractor

    /**
     * Resolved on first read and then reused for the life of this worker instance.
     */
    private val workerType by lazy { FitnessSyncWorkerType.LOGIN_SYNC.type }

    /**
     * Returns true unconditionally, without checking the user or any setting.
     */
    override fun shouldAutoSync(): Boolean {
        return true
    }

    /**
     * The task list is built eagerly when this is called, but Single.create sources only start on
     * subscription, so they run inside the final zip, after the user and club syncs have emitted.
     * The zip's combiner returns null, so the emitted value carries no data. The result only
     * signals that every Single in the list succeeded, and an error from any of them, or from the
     * user or club step, fails the whole chain.
     */
    override fun createSyncSingle(): Single<Number> {
        val syncSingles = mutableListOf<Single<*>>()

        // Coaching users get the client and member permission syncs, and every other user gets the
        // member-side tasks. Example: a coaching user ends with 5 entries in the zip (2 here plus
        // 3 shared), and any other user with 10 (7 plus 3).
        if (userDetails.hasCoachingFeatures()) {
            syncSingles.add(coachClientSyncTask.createSyncSingle())
            syncSingles.add(Single.create(MemberPermissionsSyncOnSubscribe(memberPermissionsSyncTask)))
        } else {
            syncSingles.add(clubEventSyncTask.createSyncSingle())
            syncSingles.add(Single.create(AchievementSyncOnSubscribe(achievementSyncTask)))
            syncSingles.add(notificationSyncTask.getSingle())
            syncSingles.add(Single.create(DeviceRegistrationSyncOnSubscribe(deviceRegistrationSyncTask)))
            syncSingles.add(Single.create(HabitSyncOnSubscribe(habitSyncTask)))
            syncSingles.add(trainingSessionSyncTask.sync())
            syncSingles.add(Single.create(SyncOnSubscribe(videoOnDemandSyncTask)))
        }

        // Added for both kinds of user, after the branch.
        syncSingles.add(elraLorSyncTask.createSyncSingle())
        syncSingles.add(planInstanceSyncTask.buildSyncSingle())
        syncSingles.add(Single.create(SystemSettingsSyncOnSubscribe(systemSettingsSyncTask)))

        // The user and the club are synced one after another before the remaining tasks.
        return Single.just(0)
            .flatMap { userSyncTask.createSyncSingle() }
            .flatMap { clubSyncTask.createSyncSingle() }
            .flatMap { Single.zip<Number>(syncSingles) { null } }
    }

    /**
     * Returns the lazily resolved LOGIN_SYNC type on every read.
     */
    override val syncWorkerType: SyncWorkerManager.SyncWorkerType get() = workerType

    override fun inject() {
        Injector.getApplicationComponent().injectFitnessLoginSyncWorker(this)
    }

    override fun finishSync(): ListenableWorker.Result {
        // Overwrites the latest_api_error preference with an empty string before delegating, so it
        // is already reset when the base class builds its result.
        VelratoAppBase.prefs.setString("latest_api_error", "")
        return super.finishSync()
    }

    /**
     * Requests page 1 from each of seven paged tasks; this returns only after the list is fully
     * built and forEachParallel has finished with its empty block.
     */
    override suspend fun runCoroutineSyncs() {
        // Each task runs to completion, one after another, while the list is built.
        listOf(
            activityDefinitionSyncTask.loadPage(1),
            bodyMetricSyncTask.loadPage(1),
            bodyMetricDefinitionSyncTask.loadPage(1),
            foodPlanSyncTask.loadPage(1),
            userSettingsSyncTask.loadPage(1),
            activitySyncTask.loadPage(1),
            flexibleScheduleBookedEventsSyncTask.loadPage(1)
        ).forEachParallel { }
    }

    /**
     * Refreshes the locally kept habit streak history, passing null as the argument.
     */
    override suspend fun onSyncDone() {
        habitStreakInteractor.updateLocalStreakHistory(null)
    }
}

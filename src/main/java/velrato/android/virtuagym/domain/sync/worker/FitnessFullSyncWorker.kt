/*
 * Runs the full fitness sync as a SyncWorker. inject() fills the task fields through Dagger.
 * createSyncSingle then builds one Rx Single that syncs the user, in-app payment and club data in
 * sequence, and after that runs a group of further syncs together, picked by whether the user has
 * coaching features. runCoroutineSyncs starts the coroutine-based tasks, onSyncStart may start the
 * device sync over Bluetooth, onSyncDone updates the local habit streak history, and finishSync
 * clears the stored API error before returning the base result.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import velrato.android.activity_core.domain.sync.activitydefinition.ActivityDefinitionSyncTask
import velrato.android.activity_core.domain.sync.plan.PlanAndActivitiesSyncTask
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionsFitpointsSync
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.task.club.ClubSyncTask
import velrato.android.common.domain.sync.task.foodplan.FoodPlanSyncTask
import velrato.android.common.domain.sync.task.payment.IABPaymentSyncTask
import velrato.android.common.domain.sync.task.systemsettings.SystemSettingsSyncOnSubscribe
import velrato.android.common.domain.sync.task.systemsettings.SystemSettingsSyncTask
import velrato.android.common.domain.sync.task.user.UserSyncTask
import velrato.android.common.domain.sync.task.usersettings.UserSettingsSyncTask
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.forEachParallel
import velrato.android.features.achievements.domain.sync.AchievementSyncOnSubscribe
import velrato.android.features.achievements.domain.sync.AchievementSyncTask
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGoController
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.progress.domain.sync.bodymetric.BodyMetricSyncTask
import velrato.android.features.progress.domain.sync.bodymetricdefinition.BodyMetricDefinitionSyncTask
import velrato.android.features.vod.domain.sync.SyncOnSubscribe
import velrato.android.features.vod.domain.sync.VideoOnDemandSyncTask
import velrato.android.libraries.bluetooth.BluetoothEnabler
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
import velrato.android.virtuagym.domain.sync.task.healthconnect.HealthConnectSyncTask
import velrato.android.virtuagym.domain.sync.task.notification.NotificationSyncTask
import javax.inject.Inject
import rx.Single

/**
 * Every injected field is lateinit, so inject() must run before any sync method reads them;
 * reading one earlier throws UninitializedPropertyAccessException.
 */
class FitnessFullSyncWorker(private val context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    @Inject lateinit var systemSettingsSyncTask: SystemSettingsSyncTask
    @Inject lateinit var planAndActivitiesSyncTask: PlanAndActivitiesSyncTask
    @Inject lateinit var foodPlanSyncTask: FoodPlanSyncTask
    @Inject lateinit var userSyncTask: UserSyncTask
    @Inject lateinit var iabPaymentSyncTask: IABPaymentSyncTask
    @Inject lateinit var clubSyncTask: ClubSyncTask
    /**
     * Its hasCoachingFeatures() is read twice in createSyncSingle, and each read chooses which
     * syncs join the parallel group.
     */
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var coachClientSyncTask: CoachClientSyncTask
    @Inject lateinit var memberPermissionsSyncTask: MemberPermissionsSyncTask
    @Inject lateinit var clubEventSyncTask: ClubEventSyncTask
    @Inject lateinit var flexibleScheduleBookedEventsSyncTask: FlexibleScheduleBookedEventsSyncTask
    @Inject lateinit var achievementSyncTask: AchievementSyncTask
    @Inject lateinit var notificationSyncTask: NotificationSyncTask
    @Inject lateinit var deviceRegistrationSyncTask: DeviceRegistrationSyncTask
    @Inject lateinit var habitSyncTask: HabitSyncTask
    @Inject lateinit var activityDefinitionSyncTask: ActivityDefinitionSyncTask
    @Inject lateinit var bodyMetricSyncTask: BodyMetricSyncTask
    @Inject lateinit var bodyMetricDefinitionSyncTask: BodyMetricDefinitionSyncTask
    @Inject lateinit var fitpointsSync: TrainingSessionsFitpointsSync
    @Inject lateinit var userSettingsSyncTask: UserSettingsSyncTask
    @Inject lateinit var videoOnDemandSyncTask: VideoOnDemandSyncTask
    @Inject lateinit var healthConnectSyncTask: HealthConnectSyncTask
    @Inject lateinit var habitStreakInteractor: HabitStreakInteractor

    @Inject lateinit var zallaFenGoController: ZallaFenGoController

    /**
     * Built from the worker's context on first use in onSyncStart, so a run that never reaches
     * that check never creates an enabler.
     */
    private val bluetoothEnabler by lazy { BluetoothEnabler(context) }

    override fun inject() {
        Injector.getApplicationComponent().injectFitnessFullSyncWorker(this)
    }

    /**
     * Resolved lazily to the FULL_SYNC entry of FitnessSyncWorkerType.
     */
    override val syncWorkerType: SyncWorkerManager.SyncWorkerType by lazy { FitnessSyncWorkerType.FULL_SYNC.type }

    /**
     * The returned Single emits 0 only after the sequential chain and every collected Single
     * succeed; if any one of them fails, the whole Single fails with that error.
     */
    override fun createSyncSingle(): Single<Number> {
        // Each flatMap subscribes the next task only after the previous one emits, so the order is
        // user, then payment, then club, and an error ends the chain before the later tasks start.
        // The seed value 0 only starts the chain and is ignored.
        val single = Single.just(0)
            .flatMap { userSyncTask.createSyncSingle() }
            .flatMap { iabPaymentSyncTask.createSyncSingle() }
            .flatMap { clubSyncTask.createSyncSingle() }

        // These Singles are only collected here; none is subscribed until zip runs. Coaching users
        // get coach client and member permission syncs, and everyone else gets club events,
        // achievements, notifications, device registration, habits and video on demand.
        val singles = mutableListOf<Single<*>>()
            .apply {
                if (userDetails.hasCoachingFeatures()) {
                    add(coachClientSyncTask.createSyncSingle())
                    add(Single.create(MemberPermissionsSyncOnSubscribe(memberPermissionsSyncTask)))
                } else {
                    add(clubEventSyncTask.createSyncSingle())
                    add(Single.create(AchievementSyncOnSubscribe(achievementSyncTask)))
                    add(notificationSyncTask.getSingle())
                    add(Single.create(DeviceRegistrationSyncOnSubscribe(deviceRegistrationSyncTask)))
                    add(Single.create(HabitSyncOnSubscribe(habitSyncTask)))
                    add(Single.create(SyncOnSubscribe(videoOnDemandSyncTask)))
                }
            }

        // Coaching users also sync plans and activities, while other users get a Health Connect
        // sync in this slot instead.
        if (userDetails.hasCoachingFeatures()) {
            singles.add(planAndActivitiesSyncTask.createSyncSingle())
        } else {
            // The Health Connect single is created and subscribed only when zip subscribes to this
            // wrapper, and its result or error goes straight to the outer subscriber.
            singles.add(Single.create<Any> { subscriber ->
                healthConnectSyncTask.createSyncSingle().subscribe(subscriber)
            })
        }

        // System settings are added for every user, whichever branch was taken above.
        singles.add(Single.create(SystemSettingsSyncOnSubscribe(systemSettingsSyncTask)))

        // the collected syncs run together once the user, payment and club syncs are done
        return single.flatMap { Single.zip(singles) { 0 } }
    }

    override fun finishSync(): ListenableWorker.Result {
        // Overwrites the stored latest_api_error preference before the base class builds the
        // result, so an error recorded by an earlier run does not remain after this one finishes.
        VelratoAppBase.prefs.setString("latest_api_error", "")
        return super.finishSync()
    }

    override suspend fun runCoroutineSyncs() {
        // Page 1 is requested from each paged task, and user settings use sync() instead.
        // forEachParallel receives an empty action, so all the work lies in producing the list
        // entries.
        listOf(
            activityDefinitionSyncTask.loadPage(1),
            bodyMetricSyncTask.loadPage(1),
            bodyMetricDefinitionSyncTask.loadPage(1),
            foodPlanSyncTask.loadPage(1),
            userSettingsSyncTask.sync(),
            flexibleScheduleBookedEventsSyncTask.loadPage(1),
            fitpointsSync.loadPage(1)
        ).forEachParallel { }
    }

    override suspend fun onSyncDone() {
        habitStreakInteractor.updateLocalStreakHistory(null)
    }

    override suspend fun onSyncStart() {
        // When Bluetooth is off, the device sync is skipped for this run and is not retried here.
        if (bluetoothEnabler.isEnabled()) {
            zallaFenGoController.startSync()
        }
    }
}

/*
 * A WorkManager sync worker that refreshes the account's data in the background and lets the base
 * SyncWorker decide when each hook runs. createSyncSingle builds an RxJava chain: user, payment
 * and club syncs run one after another, then a set of feature syncs picked by whether the user has
 * coaching features runs as one zip. runCoroutineSyncs covers the page-based syncs, and
 * onSyncStart and onSyncDone handle the Bluetooth device and the habit streak history. finishSync
 * stamps the sync time that isAutoSyncAllowed later reads to space out automatic runs.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import velrato.android.activity_core.domain.sync.activitydefinition.ActivityDefinitionSyncTask
import velrato.android.activity_core.domain.sync.plan.PlanAndActivitiesSyncTask
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.SyncBus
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
import velrato.android.virtuagym.domain.sync.task.flexibleschedule.FlexibleScheduleBookedEventsSyncTask
import velrato.android.virtuagym.domain.sync.task.habit.HabitSyncOnSubscribe
import velrato.android.virtuagym.domain.sync.task.habit.HabitSyncTask
import velrato.android.virtuagym.domain.sync.task.healthconnect.HealthConnectSyncTask
import velrato.android.virtuagym.domain.sync.task.notification.NotificationSyncTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Single

class FitnessFromBackgroundSyncWorker(
    private val context: Context,
    params: WorkerParameters
) : SyncWorker(context, params) {

    /**
     * Every lateinit field here is set by inject(); reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var userSyncTask: UserSyncTask
    @Inject lateinit var iabPaymentSyncTask: IABPaymentSyncTask
    @Inject lateinit var clubSyncTask: ClubSyncTask
    @Inject lateinit var coachClientSyncTask: CoachClientSyncTask
    @Inject lateinit var memberPermissionsSyncTask: MemberPermissionsSyncTask
    @Inject lateinit var clubEventSyncTask: ClubEventSyncTask
    @Inject lateinit var achievementSyncTask: AchievementSyncTask
    @Inject lateinit var notificationSyncTask: NotificationSyncTask
    @Inject lateinit var habitSyncTask: HabitSyncTask
    @Inject lateinit var activityDefinitionSyncTask: ActivityDefinitionSyncTask
    @Inject lateinit var planAndActivitiesSyncTask: PlanAndActivitiesSyncTask
    @Inject lateinit var bodyMetricDefinitionSyncTask: BodyMetricDefinitionSyncTask
    @Inject lateinit var bodyMetricSyncTask: BodyMetricSyncTask
    @Inject lateinit var healthConnectSyncTask: HealthConnectSyncTask
    @Inject lateinit var foodPlanSyncTask: FoodPlanSyncTask
    @Inject lateinit var userSettingsSyncTask: UserSettingsSyncTask
    @Inject lateinit var videoOnDemandSyncTask: VideoOnDemandSyncTask
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var systemSettingsSyncTask: SystemSettingsSyncTask
    @Inject lateinit var flexibleScheduleBookedEventsSyncTask: FlexibleScheduleBookedEventsSyncTask
    @Inject lateinit var habitStreakInteractor: HabitStreakInteractor

    @Inject lateinit var zallaFenGoController: ZallaFenGoController
    /**
     * Built on first use, which is the Bluetooth check in onSyncStart.
     */
    private val bluetoothEnabler: BluetoothEnabler by lazy { BluetoothEnabler(context) }

    override val syncWorkerType: SyncWorkerManager.SyncWorkerType by lazy { FitnessSyncWorkerType.FROM_BACKGROUND_SYNC.type }
    /**
     * Shared completion action; its finish() is called from finishSync.
     */
    private val onSuccessAction = object : OnSuccessLogTime<Any>("from background sync") {

        override fun finish() {
            super.finish()

            // A single timestamp is taken so the general SYNC entry and the FROM_BACKGROUND_SYNC
            // entry get the same value; only the latter is read by isAutoSyncAllowed.
            val lastSyncTimestamp = Timestamp.Factory.now()
            CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.SYNC, lastSyncTimestamp)
            CommonSyncTimestampTracker.setTimestamp(
                CommonSyncTimestampTracker.Options.FROM_BACKGROUND_SYNC,
                lastSyncTimestamp
            )

            // Sent after both timestamps are written.
            syncBus.sendSyncFinished(CommonSyncTimestampTracker.Options.FROM_BACKGROUND_SYNC)
        }
    }

    override fun inject() {
        Injector.getApplicationComponent().injectFitnessFromBackgroundSyncWorker(this)
    }

    /**
     * Each flatMap subscribes to the next task only after the previous Single succeeds, so an
     * error in the user, payment or club sync skips the later ones and the whole zip.
     */
    override fun createSyncSingle(): Single<Number> {
        val syncSingles = Single.just(0)
            .flatMap { userSyncTask.getSingle() }
            .flatMap { iabPaymentSyncTask.getSingle() }
            .flatMap { clubSyncTask.getSingle() }

        // Holds the syncs that are zipped after the sequential chain; element types differ, so the
        // list is typed Single<*>.
        val clubFilters = mutableListOf<Single<*>>()
        // Coaching users get coach-client and member-permission syncs; everyone else gets club
        // events, achievements, notifications, habits and video on demand.
        if (userDetails.hasCoachingFeatures()) {
            clubFilters.add(coachClientSyncTask.getSingle())
            clubFilters.add(Single.create(MemberPermissionsSyncOnSubscribe(memberPermissionsSyncTask)))
        } else {
            clubFilters.add(clubEventSyncTask.getSingle())
            clubFilters.add(Single.create(AchievementSyncOnSubscribe(achievementSyncTask)))
            clubFilters.add(notificationSyncTask.getSingle())
            clubFilters.add(Single.create(HabitSyncOnSubscribe(habitSyncTask)))
            clubFilters.add(Single.create(SyncOnSubscribe(videoOnDemandSyncTask)))
        }

        // For non-coaching users a Single that emits 0 at once takes the plan's place, so the zip
        // still gets one plan entry.
        val planSingle = if (userDetails.hasCoachingFeatures()) {
            planAndActivitiesSyncTask.createSyncSingle()
        } else {
            Single.create<Number> { subscriber -> subscriber.onSuccess(0) }
        }
        clubFilters.add(planSingle)

        // System settings sync for every user, so the zip holds 4 Singles for coaching users (2 +
        // plan + settings) and 7 for the rest (5 + plan + settings); its result values are thrown
        // away and it emits 0.
        clubFilters.add(Single.create(SystemSettingsSyncOnSubscribe(systemSettingsSyncTask)))

        // Runs all collected syncs together once the sequential chain is done
        return syncSingles.flatMap { Single.zip<Number>(clubFilters) { 0 } }
    }
    /**
     * Only coaching users need the high-load check.
     */
    override fun requiresHighLoadCheck() = userDetails.hasCoachingFeatures()

    /**
     * Allows an automatic run only when enough time has passed since the last background sync: 10
     * minutes if the user has a primary club, else 1200 minutes. Example: last sync 15 minutes ago
     * with a primary club gives 15 ≥ 10, so allowed; without one, 15 < 1200 gives false. If the
     * stored time is later than the system clock, the difference is negative and the result is
     * false.
     */
    override fun isAutoSyncAllowed(): Boolean {
        val turnsOnSyncInM = when {
            userDetails.hasPrimaryClub() -> TimeUnit.MINUTES.toMillis(10)
            else -> TimeUnit.MINUTES.toMillis(1200)
        }
        val lastSyncTimestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.FROM_BACKGROUND_SYNC)
        val lastSyncTimestampInMillis = lastSyncTimestamp.timeInMillis
        val systemTimeInMillis = System.currentTimeMillis()

        return if (systemTimeInMillis - lastSyncTimestampInMillis >= turnsOnSyncInM) {
            // Past the time limit, coaching users also need at least one coach club; other users
            // are allowed.
            if (userDetails.hasCoachingFeatures()) {
                userDetails.hasCoachClubs()
            } else {
                true
            }
        } else {
            false
        }
    }

    /**
     * Timestamps and the sync-finished event come before the base result, so they are recorded on
     * every call to finishSync.
     */
    override fun finishSync(): ListenableWorker.Result {
        onSuccessAction.finish()
        return super.finishSync()
    }

    /**
     * The paged tasks are each asked for page 1 only; the user settings task uses sync() instead.
     */
    override suspend fun runCoroutineSyncs() {
        listOf(
            activityDefinitionSyncTask.loadPage(1),
            bodyMetricSyncTask.loadPage(1),
            bodyMetricDefinitionSyncTask.loadPage(1),
            foodPlanSyncTask.loadPage(1),
            userSettingsSyncTask.sync(),
            flexibleScheduleBookedEventsSyncTask.loadPage(1)
        ).apply {
            forEachParallel { }
        }
    }

    /**
     * Runs after the syncs to refresh the local habit streak history; null is passed as the
     * argument.
     */
    override suspend fun onSyncDone() {
        habitStreakInteractor.updateLocalStreakHistory(null)
    }

    /**
     * The device controller sync starts only when Bluetooth is enabled; otherwise the hook does
     * nothing.
     */
    override suspend fun onSyncStart() {
        if (bluetoothEnabler.isEnabled()) {
            zallaFenGoController.startSync()
        }
    }
}

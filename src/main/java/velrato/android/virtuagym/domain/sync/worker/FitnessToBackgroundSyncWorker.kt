/*
 * Defines a sync worker whose start is recorded in analytics as "app_to_background".
 * isAutoSyncAllowed decides whether a run may start, and records the start only when it may.
 * createSyncSingle zips the plan and activities sync with device registration into one Single.
 * runCoroutineSyncs sends local body metric changes and loads the first fitpoints page. finishSync
 * stamps the sync times and announces the finish on syncBus. The injected fields are usable only
 * after inject() has filled them from the application component.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import velrato.android.activity_core.domain.sync.plan.SendPlanAndActivitiesSyncTask
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionsFitpointsSync
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.forEachParallel
import velrato.android.features.progress.domain.sync.bodymetric.BodyMetricSyncTask
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration.DeviceRegistrationSyncOnSubscribe
import velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration.DeviceRegistrationSyncTask
import kotlinx.coroutines.coroutineScope
import rx.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FitnessToBackgroundSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    @Inject lateinit var sendPlanAndActivitySyncTask: SendPlanAndActivitiesSyncTask
    @Inject lateinit var bodyMetricSyncTask: BodyMetricSyncTask
    @Inject lateinit var deviceRegistrationSyncTask: DeviceRegistrationSyncTask
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var fitpointsSync: TrainingSessionsFitpointsSync

    /**
     * Lazy, so the type is read once, on the first access of syncWorkerType.
     */
    private val workerType: SyncWorkerManager.SyncWorkerType by lazy { FitnessSyncWorkerType.TO_BACKGROUND_SYNC.type }

    /**
     * The base finish runs first with its "total background sync" label. Both the general SYNC
     * time and the TO_BACKGROUND_SYNC time then get the same instant, so the 10-second throttle in
     * isAutoSyncAllowed counts from this point.
     */
    private val onSuccessBackgroundTimestampAction: OnSuccessLogTime<Any> = object : OnSuccessLogTime<Any>("total background sync") {
        override fun finish() {
            super.finish()
            val now = Timestamp.Factory.now()
            CommonSyncTimestampTracker.logTime(CommonSyncTimestampTracker.Options.SYNC, now)
            CommonSyncTimestampTracker.logTime(CommonSyncTimestampTracker.Options.TO_BACKGROUND_SYNC, now)
            // The finished event goes out after both times are stored, so a listener that reads
            // the tracker on this event already sees the new time.
            syncBus.sendSyncFinished(CommonSyncTimestampTracker.Options.TO_BACKGROUND_SYNC)
        }
    }

    override fun createSyncSingle(): Single<Number> {
        val singles = ArrayList<Single<*>>()
        singles.add(sendPlanAndActivitySyncTask.createSyncSingle())
        singles.add(Single.create(DeviceRegistrationSyncOnSubscribe(deviceRegistrationSyncTask)))

        // The map hands back the zipped value unchanged and only types the Single as
        // Single<Number>.
        return Single.create(ZipSinglesAction(singles)).map<Number> { it }
    }

    override val syncWorkerType: SyncWorkerManager.SyncWorkerType get() = workerType

    override fun inject() = Injector.getApplicationComponent().injectFitnessToBackgroundSyncWorker(this)

    override fun requiresHighLoadCheck(): Boolean {
        // The high load check applies only to users with coaching features.
        return userDetails.hasCoachingFeatures()
    }

    override fun isAutoSyncAllowed(): Boolean {
        // Worked example: if the last background sync was 7 s ago, 7000 < 10000 and nothing runs
        // whatever the clubs are. The club rule then also blocks a member who has a primary club
        // and no coach clubs.
        val lastBackgroundSync = CommonSyncTimestampTracker.getLastSyncTime(CommonSyncTimestampTracker.Options.TO_BACKGROUND_SYNC)
        // Runs at most once every 10 seconds.
        val shouldSync = System.currentTimeMillis() - lastBackgroundSync.timeInMillis >= TimeUnit.SECONDS.toMillis(10L)
            && (!userDetails.hasPrimaryClub() || userDetails.hasCoachClubs())
        if (shouldSync) {
            // The start is tracked only for runs that are allowed, so refused attempts leave no
            // analytics event.
            analyticsInteractor.trackSyncStarted("app_to_background")
        }
        return shouldSync
    }

    override fun finishSync(): Result {
        // Timestamps and the finished event are written before the base class builds the result.
        onSuccessBackgroundTimestampAction.finish()
        return super.finishSync()
    }

    override suspend fun runCoroutineSyncs() {
        coroutineScope {
            // The listOf arguments are evaluated one after the other, page 1 first for fitpoints.
            // coroutineScope keeps this method from returning until every coroutine started inside
            // it has finished.
            listOf (
                bodyMetricSyncTask.sendLocalChanges(),
                fitpointsSync.loadPage(1)
            ).forEachParallel {}
        }
    }
}

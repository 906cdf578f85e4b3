/*
 * Runs one background sync as a WorkManager CoroutineWorker on the IO dispatcher, while subclasses
 * supply injection, the Rx work and optional hooks. doWork injects first, then checks network, the
 * auto-sync timing rules and, optionally, server status. A failed check is reported through
 * SyncBus and returned as a failure whose output Data comes from SyncFailure. A passing run stamps
 * SYNC_STARTED, awaits createSyncSingle, calls runCoroutineSyncs, onSyncTaskFinished and
 * onSyncDone in that order, then finishSync stamps SYNC and returns success. A thrown error is
 * reported, still stamps SYNC, and becomes an EXCEPTION failure.
 */
package velrato.android.common.domain.sync.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.extensions.await
import velrato.android.logging.Logger
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single

abstract class SyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    /**
     * These lateinit fields are filled only by inject(), so reading them before doWork has called
     * it throws.
     */
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var syncBus: SyncBus
    @Inject lateinit var apiClient: RetrofitApiClient

    abstract fun inject()

    abstract val syncWorkerType: SyncWorkerManager.SyncWorkerType

    class SyncCancelledException(message: String) : Throwable(message)

    /**
     * When true, doWork asks the server status endpoint first and cancels on a non-successful
     * reply or any error.
     */
    open fun requiresHighLoadCheck(): Boolean = true

    open fun isAutoSyncAllowed(): Boolean {
        return true
    }

    open suspend fun onSyncTaskFinished() {}
    /** The remote-change downloads that run as coroutines, once the sync single is done. */
    open suspend fun runCoroutineSyncs() {}
    open suspend fun onSyncDone() {}
    open suspend fun onSyncStart() {}

    /**
     * Allows a sync when the last one finished (SYNC stamp not earlier than SYNC_STARTED) or at
     * least one minute has passed since the last start. It then also needs isAutoSyncAllowed, a
     * registered user and a false "acount_error" preference. Example: started 30 s ago and
     * unfinished gives false, while started 90 s ago gives true.
     */
    open fun shouldAutoSync(): Boolean {
        val syncStartTime = CommonSyncTimestampTracker.getTimestampForOption(CommonSyncTimestampTracker.Options.SYNC_STARTED)
        val lastCompletedSync = CommonSyncTimestampTracker.getTimestampForOption(CommonSyncTimestampTracker.Options.SYNC)

        val timeElapsed = System.currentTimeMillis() - syncStartTime.timeInMillis
        val freeTimeExpired = timeElapsed >= TimeUnit.MINUTES.toMillis(1)
        val syncCompleted = lastCompletedSync.timeInMillis >= syncStartTime.timeInMillis

        if ((syncCompleted || freeTimeExpired) && isAutoSyncAllowed()) {
            if (!VelratoAppBase.prefs.isRegistered()) {
                Logger.logWithTag("triggerAutoSync: NO: not registered")
            } else {
                Logger.logWithTag("triggerAutoSync: have network connectivity")

                if (VelratoAppBase.prefs.getBoolean("acount_error")) {
                    Logger.logWithTag("triggerAutoSync: NO: account-error flag was set")
                } else {
                    Logger.logWithTag("triggerAutoSync: account error flag not set")

                    return true
                }
            }
        }

        return false
    }

    /**
     * The default emits 1 at once, so a subclass without an override only runs the hooks and
     * finishSync.
     */
    open fun createSyncSingle(): Single<Number> {
        return Single.just<Number>(1)
    }

    /**
     * The SYNC stamp written here is what lets shouldAutoSync admit the next sync without waiting
     * the minute.
     */
    open fun finishSync(): Result {
        syncBus.sendSyncFinished(CommonSyncTimestampTracker.Options.SYNC)
        CommonSyncTimestampTracker.updateTimestamp(CommonSyncTimestampTracker.Options.SYNC, Timestamp.now())

        Logger.log("----------END-SYNC----------")

        return Result.success()
    }

    /**
     * Final, so every subclass goes through the same checks and order; all hooks run on
     * Dispatchers.IO.
     */
    final override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        inject()

        // First, check network availability
        if (!networkDetector.isConnected()) {
            // None of the three checks writes a timestamp; timestamps are only written once
            // syncing starts.
            return@withContext handleFailure(SyncFailure(SyncFailure.Type.NO_NETWORK))
        }

        if (!shouldAutoSync()) {
            return@withContext handleFailure(SyncFailure(SyncFailure.Type.TIME_LIMIT))
        }

        // The server load is only checked when requiresHighLoadCheck() returns true
        if (requiresHighLoadCheck() && isServerUnderHighLoad()) {
            return@withContext handleFailure(SyncFailure(SyncFailure.Type.HIGH_LOAD))
        }

        try {

            Logger.log("----------START-SYNC-${syncWorkerType.name}---------")

            // Stamped before any work, so a later shouldAutoSync call sees an unfinished sync and
            // refuses for a minute unless this one completes.
            CommonSyncTimestampTracker.updateTimestamp(CommonSyncTimestampTracker.Options.SYNC_STARTED, Timestamp.now())
            onSyncStart()

            // await suspends until the Rx chain emits; the value is dropped, and an error is
            // thrown into the catch, which skips every later hook.
            createSyncSingle().await()
            runCoroutineSyncs()

            onSyncTaskFinished()
            Logger.logWithTag("debugInfo", "coroutine sync done")

            onSyncDone()
            Logger.logWithTag("debugInfo", "post sync done")

            // Its Result becomes the value of the try, and so of withContext.
            finishSync()
        } catch (throwable: Throwable) {
            // Errors that are not HttpError are sent as null.
            syncBus.sendSyncError(throwable as? HttpError)

            // SYNC is stamped on failure too, so shouldAutoSync treats an errored run as finished.
            CommonSyncTimestampTracker.updateTimestamp(CommonSyncTimestampTracker.Options.SYNC, Timestamp.now())

            Logger.recordException(throwable)
            Logger.log("----------SYNC ENCOUNTERED AN ERROR----------")

            // The output Data holds reason "exception" and the throwable's message, or an empty
            // string when it has none.
            return@withContext Result.failure(SyncFailure(throwable).resultData)
        }
    }

    /**
     * Logs each check failure and reports it to SyncBus; only HIGH_LOAD also records an exception,
     * and EXCEPTION falls to the else branch, which only logs.
     */
    private fun handleFailure(failure: SyncFailure): Result {
        when (failure.reason) {
            SyncFailure.Type.NO_NETWORK -> {
                Logger.log("----------NO NETWORK TO SYNC: ${syncWorkerType.workerClass}----------")
                syncBus.sendNoNetwork()
            }
            SyncFailure.Type.TIME_LIMIT -> {
                Logger.log("----------NOT ALLOWED TO SYNC BECAUSE OF TIME LIMIT: ${syncWorkerType.workerClass}----------")
                syncBus.sendSyncNotAllowed()
            }
            SyncFailure.Type.HIGH_LOAD -> {
                Logger.log("----------NOT ALLOWED TO SYNC BECAUSE OF HIGH SERVER LOAD: ${syncWorkerType.workerClass}----------")
                syncBus.sendSyncNotAllowed()
                Logger.recordException(SyncCancelledException("${syncWorkerType.workerClass} was cancelled for reason: ${failure.reason.technicalName}"))
            }
            else -> {
                Logger.log("----------SYNC FAILED----------")
            }
        }

        return Result.failure(failure.resultData)
    }

    private suspend fun isServerUnderHighLoad(): Boolean {
        return try {
            // Any non-successful response counts as high load.
            apiClient.apiServerStatusApiClient.getApiServerStatus()
                .isSuccessful.not()
        } catch (ex: Throwable) {
            // If there is a failure, assume server is under high load
            true
        }
    }

    /**
     * Converts between a reason plus message and WorkManager Data under the keys "reason" and
     * "message"; the Data constructor reads back what resultData writes.
     */
    class SyncFailure {
        /**
         * Lazy, so it reads reason and message only after a constructor has set them.
         */
        val resultData: Data by lazy {
            workDataOf(
                "reason" to reason.technicalName,
                "message" to message
            )
        }
        lateinit var reason: Type
        val message: String

        constructor(reason: Type) {
            this.reason = reason
            message = ""
        }

        constructor(throwable: Throwable) {
            reason = Type.EXCEPTION
            message = throwable.message ?: ""
        }

        constructor(data: Data) {
            // A missing or unknown reason decodes to EXCEPTION, and a missing message decodes to
            // an empty string.
            reason = Type.fromString(data.getString("reason") ?: "")
            message = data.getString("message") ?: ""
        }

        enum class Type(val technicalName: String) {
            NO_NETWORK("no_network"),
            TIME_LIMIT("time_limit"),
            HIGH_LOAD("high_load"),
            EXCEPTION("exception");

            companion object {
                @JvmStatic
                fun fromString(technicalName: String): Type {
                    // Example: "high_load" gives HIGH_LOAD, while "" or "foo" gives EXCEPTION.
                    return values().firstOrNull { it.technicalName == technicalName } ?: EXCEPTION
                }
            }
        }
    }
}

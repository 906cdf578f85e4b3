/*
 * Publishes sync lifecycle events onto shared flows held in the companion object: start, finish,
 * errors and progress results. The flows are static, so every SyncBus instance and the static
 * sendSyncFinished write to the same streams. A collector of a flow therefore sees events from all
 * of them.
 */
package velrato.android.common.domain.sync

import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.logging.Logger
import javax.inject.Inject

/**
 * Holds the shared flows through which sync events are published.
 */
class SyncBus @Inject constructor() : CoroutineBus() {

    fun sendSyncFinished(option: SyncOptions) {
        Logger.logWithTag("$option sync finished event sent", "SyncBus")
        publish(syncFinishedEvents, option, null)
    }

    fun sendSyncStarted(option: SyncOptions) {
        publish(syncStartedEvents, option, null)
    }

    /** A failed sync; only an API error (an HttpError) is reported to the subscribers. */
    fun sendSyncError(error: HttpError?) {
        // A null error publishes nothing, so collectors never receive an empty error event.
        error?.let { publish(syncErrorEvents, it, null) }
    }

    /**
     * The no-network and not-allowed results share the progress flow, so a collector tells them
     * apart by the SyncResult value.
     */
    fun sendNoNetwork() {
        publish(syncProgressEvents, SyncResult.NO_NETWORK, null)
    }

    fun sendSyncNotAllowed() {
        publish(syncProgressEvents, SyncResult.NOT_ALLOWED, null)
    }

    companion object {

        @JvmStatic
        val syncFinishedEvents = ExtensionsUtils.createSharedFlow<SyncOptions>()

        @JvmStatic
        val syncProgressEvents = ExtensionsUtils.createSharedFlow<SyncResult>()

        @JvmStatic
        val syncStartedEvents = ExtensionsUtils.createSharedFlow<SyncOptions>()

        @JvmStatic
        val syncErrorEvents = ExtensionsUtils.createSharedFlow<Throwable>()

        init {
            ExtensionsUtils.createSharedFlow<Any>()
        }

        @JvmStatic
        fun sendSyncFinished(bus: SyncBus, option: CommonSyncTimestampTracker.Options) {
            Logger.logWithTag("$option sync finished event sent", "SyncBus")
            CoroutineBus.publish(syncFinishedEvents, option, null)
        }
    }
}

/*
 * Runs onSyncFinished only for the sync option it was built with; the no-argument constructor uses
 * the SYNC option.
 */
package velrato.android.common.domain.sync

abstract class OnSyncFinishedAction(val syncOption: SyncOptions) {

    constructor() : this(CommonSyncTimestampTracker.Options.SYNC)

    fun runIfMatching(syncOptions: SyncOptions) {
        if (syncOptions == syncOption) {
            onSyncFinished()
        }
    }

    abstract fun onSyncFinished()
}

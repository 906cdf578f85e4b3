package velrato.android.common.domain.sync

/**
 * Why a sync that was asked for didn't run; SyncBus.syncProgressEvents reports it.
 */
enum class SyncResult {
    /** There was no network. */
    NO_NETWORK,

    /** The last sync was too recent, or the server is under high load. */
    NOT_ALLOWED,
}

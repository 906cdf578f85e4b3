package velrato.android.common.domain.sync.task

/**
 * Kept only for existing tasks; new domain objects go through the sync framework.
 */
@Deprecated("Use sync framework to sync domain objects")
abstract class SyncTask

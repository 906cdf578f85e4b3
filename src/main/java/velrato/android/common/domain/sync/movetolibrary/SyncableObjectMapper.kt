package velrato.android.common.domain.sync.movetolibrary

/**
 * Marks the mapper (cursor and content values) of a [SyncableObject] kind that a SyncTask stores.
 */
interface SyncableObjectMapper<T : SyncableObject>

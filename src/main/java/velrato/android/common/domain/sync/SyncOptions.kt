package velrato.android.common.domain.sync

/**
 * What a sync (or a part of one) is about; the sync bus reports the started and finished syncs by
 * these, and each tracker's options name the stored sync times.
 */
interface SyncOptions

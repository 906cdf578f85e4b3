package velrato.android.common.domain.preloader

/**
 * Fills the database with the data that the app ships (activity definitions, plans ...), so that
 * a first start has content before the first sync.
 */
interface Preloader {
    suspend fun preload()
}

/*
 * Runs three injected preloaders at the same time on the IO dispatcher, but only when the device
 * language is in a fixed list, then stores a completion timestamp in shared preferences.
 * isPreloadRequired reads that timestamp, so it stays true until one run has finished. The mutex
 * makes overlapping calls run one after another, and a waiting call still runs all three
 * preloaders again.
 */
package velrato.android.virtuagym.domain.preload

import velrato.android.activity_core.domain.preloader.ActivityDefinitionPreloader
import velrato.android.activity_core.domain.preloader.ElraLorPreloader
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.preloader.Preloader
import velrato.android.features.progress.domain.preloader.BodyMetricDefinitionPreloader
import velrato.android.logging.Logger
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FitnessPreloader @Inject constructor() : Preloader {

    @Inject
    lateinit var activityDefinitionPreloader: ActivityDefinitionPreloader
    @Inject
    lateinit var bodyMetricDefinitionPreloader: BodyMetricDefinitionPreloader
    @Inject
    lateinit var elraLorPreloader: ElraLorPreloader

    companion object {
        private const val PREFERENCE_PRELOAD_TIMESTAMP = "preload_timestamp"
        private val SUPPORTED_LANGUAGES = listOf("en", "nl", "de", "es", "fr", "pt", "it", "pl")

        fun isPreloadRequired(): Boolean =
            VelratoAppBase.prefs.sharedPreferences.getLong(PREFERENCE_PRELOAD_TIMESTAMP, 0) == 0L
    }

    /**
     * Mutex to make sure that only one preload executes at a time.
     */
    val preloadMutex = Mutex()

    override suspend fun preload() {
        withContext(Dispatchers.IO) {
            preloadMutex.withLock {
                val currentLanguage = Locale.getDefault().language
                // Returning here skips both the preloaders and the timestamp write, so a device
                // with an unsupported language stays in the required state.
                if (currentLanguage !in SUPPORTED_LANGUAGES) return@withContext

                val startTime = System.currentTimeMillis()
                // awaitAll rethrows the first failure from any preloader, which skips the
                // timestamp write below, so a failed run is retried later.
                awaitAll(
                    async { activityDefinitionPreloader.preload() },
                    async { bodyMetricDefinitionPreloader.preload() },
                    async { elraLorPreloader.preload() }
                )
                VelratoAppBase.prefs.putLong(System.currentTimeMillis(), PREFERENCE_PRELOAD_TIMESTAMP)
                Logger.log("Preloader execution time total: ${System.currentTimeMillis() - startTime}ms")
            }
        }
    }
}

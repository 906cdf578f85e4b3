package velrato.android.features.achievements.injection.component

import dagger.Component
import velrato.android.common.injection.scope.app.AppApplicationScope
import velrato.android.features.achievements.domain.sync.AchievementSyncWorker

/**
 * Fills the fields of the achievement sync worker, which WorkManager creates outside the graph.
 */
@Component
@AppApplicationScope
interface AchievementsApplicationComponent {
    fun injectAchievementSyncWorker(background: AchievementSyncWorker)
}

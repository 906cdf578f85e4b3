package velrato.android.features.achievements.domain.sync

import velrato.android.features.achievements.domain.api.achievementdefinition.requester.AchievementDefinitionRequester
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionDataMapper
import javax.inject.Inject

open class DownloadAchievementDefinitions @Inject constructor() {
	@Inject
	lateinit var achievementDefinitionRequester: AchievementDefinitionRequester

	@Inject
	lateinit var achievementDefinitionDataMapper: AchievementDefinitionDataMapper

	suspend fun download() {
		// Replaces the stored definitions with the downloaded ones. Suspending until the replace
		// finishes means AchievementSyncTask starts the instance download only after the new
		// definitions are stored.
		achievementDefinitionDataMapper.replace(achievementDefinitionRequester.get())
	}
}

package velrato.android.features.achievements.domain.db.achievementdefinition

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

/**
 * Has no members of its own; all behaviour comes from DataMapper.
 */
class AchievementDefinitionDataMapper @Inject constructor() : DataMapper()

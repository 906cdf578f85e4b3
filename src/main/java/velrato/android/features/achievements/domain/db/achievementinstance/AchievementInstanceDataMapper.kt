package velrato.android.features.achievements.domain.db.achievementinstance

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

/**
 * Relies entirely on the inherited DataMapper behaviour.
 */
class AchievementInstanceDataMapper @Inject constructor() : DataMapper()

/*
 * Holds one achievement definition as read-only properties, built and flattened by
 * AchievementDefinitionMapper.
 */
package velrato.android.features.achievements.domain.model.achievementdefinition

class AchievementDefinition(val id: Long, val name: String, val urlId: String, val thumb: String, val hidden: Boolean, val points: Int, val type: String?, val achievedMessage: String?, val hint: String)

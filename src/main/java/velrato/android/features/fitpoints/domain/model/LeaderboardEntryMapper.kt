/*
 * Converts leaderboard JSON models into LeaderboardEntry objects, field by field. display_name
 * becomes name, and isPreview and isLoading keep their defaults.
 */
package velrato.android.features.fitpoints.domain.model

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.fitpoints.jsonmodel.LeaderboardEntryJsonModel

object LeaderboardEntryMapper : Mapper(), Mapper.JsonModelMapper<LeaderboardEntryJsonModel, LeaderboardEntry> {
    override fun fromJsonModel(jsonModel: LeaderboardEntryJsonModel): LeaderboardEntry {
        return jsonModel.run {
            LeaderboardEntry(
                user_id,
                total_score,
                rank,
                avatar,
                display_name
            )
        }
    }

    /**
     * Repeats fromJsonModel's field mapping inline instead of calling it, so any change to one
     * mapping must be made in both.
     */
    override fun fromJsonModels(jsonModels: List<LeaderboardEntryJsonModel>): List<LeaderboardEntry> {
        return jsonModels.map {
            it.run {
                LeaderboardEntry(
                    user_id,
                    total_score,
                    rank,
                    avatar,
                    display_name
                )
            }
        }
    }
}

/*
 * Holds a leaderboard reply: a message string plus the list of entries exposed through
 * GetResponseWithDataList's data property.
 */
package velrato.android.common.domain.api.fitpoints.jsonmodel

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import velrato.android.networking.api.response.GetResponseWithDataList

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class LeaderboardResponse(
    val message: String,
    override val data: List<LeaderboardEntryJsonModel>,
) : GetResponseWithDataList<LeaderboardEntryJsonModel>

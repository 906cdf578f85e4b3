/*
 * Pairs two club ids that Moshi reads and writes under the snake_case keys club_id and
 * from_club_id.
 */
package velrato.android.common.domain.api.club.response

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.Json

@StabilityInferred(parameters = 1)
data class AddClubBodyClass(
    @Json(name = "club_id")
    val clubId: Long,
    @Json(name = "from_club_id")
    val fromClubId: Long,
)

/*
 * Holds the response body of the club-goals call. Moshi reads the "result" array into result,
 * which stays an empty list when that key is absent, and getResults exposes it to the base class.
 */
package velrato.android.common.domain.api.clubgoal.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.clubgoal.jsonmodel.ClubGoalJsonModel

import java.util.ArrayList

@JsonClass(generateAdapter = true)
class ClubGoalApiResponse : BaseApiResponse<ClubGoalJsonModel>() {
    @Json(name = "result") var result: List<ClubGoalJsonModel> = ArrayList()

    override fun getResults(): List<ClubGoalJsonModel> = result
}

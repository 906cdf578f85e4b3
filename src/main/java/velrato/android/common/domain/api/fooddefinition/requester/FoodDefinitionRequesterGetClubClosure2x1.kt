/*
 * Wraps a club food-definition fetch as a suspend function of two ints, holding the requester and
 * lastTimeSynced. invoke takes clubLocationId then pageSize, but getFromClub receives them after
 * the content language, with pageSize first and the club id last.
 */
package velrato.android.common.domain.api.fooddefinition.requester

import velrato.android.common.domain.api.fooddefinition.response.FoodDefinitionApiResponse
import retrofit2.Response

internal class FoodDefinitionRequesterGetClubClosure2x1(private val requester: FoodDefinitionRequester, private val lastTimeSynced: Long) :
    suspend (Int, Int) -> Response<FoodDefinitionApiResponse> {

    override suspend operator fun invoke(clubLocationId: Int, pageSize: Int): Response<FoodDefinitionApiResponse> {
        return requester.retrofitApiClient.getFoodDefinitionApiClient().getFromClub(lastTimeSynced, requester.userDetails.contentLanguage,pageSize, clubLocationId)
    }
}

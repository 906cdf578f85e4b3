/*
 * Fetches nutrition history on the IO dispatcher through the injected FitnessApiClient, and
 * executeAndMapJsonModelList wraps the Retrofit response as an ApiResult list. fitnessApiClient is
 * field-injected, so injection must finish before getNutritionHistory is called.
 */
package velrato.android.virtuagym.domain.api.nutrition.history

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.domain.api.ApiResult
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class NutritionHistoryApiRepository @Inject constructor() :
    V0ApiRepository<NutritionHistoryItemJsonModel, NutritionHistoryItemJsonModel>() {

    @Inject
    lateinit var fitnessApiClient: FitnessApiClient

    /**
     * The date strings pass through unchanged as begin_date and end_date.
     */
    suspend fun getNutritionHistory(
        startDate: String,
        endDate: String,
        actAsUser: Int,
        actAsClub: Int
    ): ApiResult<List<NutritionHistoryItemJsonModel>> =
        withContext(Dispatchers.IO) {
            executeAndMapJsonModelList {
                // Ids of zero or less become null, which drops that query parameter. For example,
                // actAsUser 0 and actAsClub 12 send only act_as_club=12.
                fitnessApiClient.nutritionHistoryApiClient.getNutritionHistory(
                    startDate,
                    endDate,
                    if (actAsUser > 0) actAsUser.toString() else null,
                    if (actAsClub > 0) actAsClub.toString() else null
                )
            }
        }
}

/*
 * Fetches the nutrition history from six days ago up to today through the API repository. Both
 * dates are formatted as yyyy-MM-dd with the root locale. Users with coaching features send their
 * effective user id and club id; everyone else sends 0 for both. The injected fields must be set
 * before load is called.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.virtuagym.domain.api.nutrition.history.NutritionHistoryApiRepository
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class NutritionHistoryRetrieveInteractor @Inject constructor() {
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var apiRepository: NutritionHistoryApiRepository

    /**
     * The nutrition history of the last seven days, today included. A coach reads it as the
     * selected client in the club.
     */
    suspend fun load(): ApiResult<List<NutritionHistoryItemJsonModel>> {
        // The root locale keeps the date text independent of the device language.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Calendar.getInstance().time)
        val isCoaching = userDetails.hasCoachingFeatures()
        // For users without coaching features, both ids are sent as 0.
        return apiRepository.getNutritionHistory(
            formatSixDaysAgoDate(),
            today,
            if (isCoaching) userDetails.getEffectiveUserId() else 0,
            if (isCoaching) userDetails.getClubId().toInt() else 0
        )
    }

    companion object {
        /**
         * Counting back six days and including today covers seven days; if today is the 10th, this
         * returns the 4th.
         */
        fun formatSixDaysAgoDate(): String {
            val minus6Days = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, -6)
            }
            // The calendar is passed through Timestamp and back before formatting.
            val sixDaysAgo = Timestamp.fromCalendar(minus6Days)
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            return formatter.format(sixDaysAgo.toCalendar().time)
        }
    }
}

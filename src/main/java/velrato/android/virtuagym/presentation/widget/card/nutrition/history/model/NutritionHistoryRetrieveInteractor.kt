package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model

import androidx.compose.runtime.internal.StabilityInferred
import app.helpers.FormatHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.domain.api.nutrition.history.NutritionHistoryApiRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class NutritionHistoryRetrieveInteractor @Inject constructor() {
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var apiRepository: NutritionHistoryApiRepository

    companion object {
        /**
         * Gives the local date six days before today as yyyy-MM-dd, which together with today
         * covers seven days. Locale.ROOT keeps the digits ASCII whatever the device locale is.
         */
        fun formatSixDaysAgoDate(): String {
            val minus6Days = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, -6)
            }
            val sixDaysAgo = FormatHelper.convertToTimestamp(minus6Days, Timestamp.factory)
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            return formatter.format(sixDaysAgo.toCalendar().time)
        }
    }
}

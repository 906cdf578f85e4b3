/*
 * Builds time frames for graphs. It makes the all-time frame from localized strings and gives
 * timestamps offset from now by a calendar field. The resource retriever is field-injected, so
 * createAllTimeFrame works only after injection, while the static helper needs no instance.
 */
package velrato.android.common.presentation.widget.graph

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class TimeFrameFactory @Inject constructor() {

    @Inject lateinit var resourceRetriever: ResourceRetriever

    fun createAllTimeFrame(): TimeFrame {
        // Epoch millisecond 0 as the start means this frame covers every entry with a later
        // timestamp.
        return TimeFrame(resourceRetriever.getString(R.string.all), Timestamp(0, TimeUnit.MILLISECONDS), resourceRetriever.getString(R.string.since_the_beginning))
    }

    companion object {

        @JvmStatic
        fun getOffsetTimestamp(calendarField: Int, offsetFromToday: Int): Timestamp {
            val calStartTime = Calendar.getInstance()
            // The offset is applied to the current time in the default calendar, and negative
            // values move back. For example, Calendar.DAY_OF_MONTH with -7 lands a week before
            // now, and that instant is then passed through withTime(0, 0, 0).
            calStartTime.add(calendarField, offsetFromToday)
            return Timestamp(calStartTime.timeInMillis, TimeUnit.MILLISECONDS).withTime(0, 0, 0)
        }
    }
}

/*
 * Builds the gap-free series the history card shows: seven daily items ending today, or one item
 * per week for the current and three previous weeks. Both methods ask the repository for per-day
 * sums since a start date. They then step a calendar forward until it passes the end of today,
 * adding either the found data or a zero-kcal placeholder at each step. The repository must be
 * injected before either method runs.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model

import velrato.android.common.data.unit.Timestamp
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

class HistoryCardModel @Inject constructor() {

    @Inject
    lateinit var repository: HistoryCardRepository

    enum class Options(val id: Int) {
        OPTION_7_DAYS(0),
        OPTION_4_WEEKS(1)
    }

    suspend fun getDayItems(): ArrayList<HistoryCardItem> {
        val calendarEarliest = Calendar.getInstance()
        // Minus six plus today gives seven days; on the 10th, the range is the 4th through the
        // 10th.
        calendarEarliest.add(Calendar.DAY_OF_YEAR, -6)
        val startOfDaysFromDate = Timestamp.Factory.fromCalendar(calendarEarliest)

        val daysWithEntries = repository.findSince(startOfDaysFromDate, HistoryCardRepository.GroupByOptions.GROUP_BY_DAY)
        val result = ArrayList<HistoryCardItem>()

        val calendar = startOfDaysFromDate.toCalendar()

        while(!Timestamp.Factory.fromCalendar(calendar).isAfter(Timestamp.Factory.now().endOfDay())) {
            val currentIterationDate = Timestamp.Factory.fromCalendar(calendar)
            var didFindEntryForDate = false

            for (item in daysWithEntries) {
                // The first match is enough, because day grouping returns one row per local day.
                if (item.periodStart.isSameDay(currentIterationDate)) {
                    result.add(item)
                    didFindEntryForDate = true
                    break
                }
            }

            if (!didFindEntryForDate) {
                result.add(HistoryCardItem(currentIterationDate, 0, null))
            }

            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return result
    }

    suspend fun getWeekItems(): ArrayList<HistoryCardItem> {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.WEEK_OF_YEAR, -3)
        // Snaps to the locale's first day of week, so the loop steps on week boundaries covering
        // four weeks in total.
        calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
        val startOfWeeksFromDate = Timestamp.Factory.fromCalendar(calendar)
        val daysWithEntries = repository.findSince(startOfWeeksFromDate, HistoryCardRepository.GroupByOptions.GROUP_BY_DAY)
        val result = ArrayList<HistoryCardItem>()

        val temporalCal = startOfWeeksFromDate.toCalendar()

        while(!Timestamp.Factory.fromCalendar(temporalCal).isAfter(Timestamp.Factory.now().endOfDay())) {
            val currentIterationDate = Timestamp.Factory.fromCalendar(temporalCal)
            var didFindEntryForDate = false

            // Daily rows are folded into weeks here. The first row of a week is mutated in place
            // into the week item, and later rows of that week add their kcal to it.
            daysWithEntries.asSequence().filter { currentIterationDate.isSameWeek(it.periodStart) }.forEach {
                if (!didFindEntryForDate) {
                    it.periodStart = it.periodStart.startOfWeek()
                    it.periodEnd = it.periodStart.endOfWeek()
                    result.add(it)
                    didFindEntryForDate = true
                } else {
                    result[result.size - 1] = result[result.size - 1].also { item -> item.kcalTotal += it.kcalTotal }
                }
            }

            if (!didFindEntryForDate) {
                // A week with no activity still gets an item, with its bounds taken from the
                // iteration date.
                result.add(HistoryCardItem(currentIterationDate.startOfWeek(), 0, currentIterationDate.endOfWeek()))
            }

            // Stepping by a whole week keeps every iteration on a week start, since the loop began
            // on one.
            temporalCal.add(Calendar.WEEK_OF_YEAR, 1)
        }

        return result
    }
}

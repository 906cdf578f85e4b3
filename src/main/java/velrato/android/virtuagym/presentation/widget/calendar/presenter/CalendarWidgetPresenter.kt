/*
 * Drives the calendar widget's day display. loadDay records the chosen day, sets a title, moves
 * the day pager to that day, then fetches week indicator states through the interactor and passes
 * them to the view. An isLoading flag drops any request made while a load is still running, and it
 * is cleared on both success and failure. The view must be assigned before loadDay runs.
 */
package velrato.android.virtuagym.presentation.widget.calendar.presenter

import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.calendar.model.CalendarWidgetInteractor
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CalendarWidgetPresenter @Inject constructor() :
    Presenter() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var calendarWidgetInteractor: CalendarWidgetInteractor

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var navigator: Navigator

    /**
     * Set at the start of a load and cleared at its end; while it is true, loadDay returns at
     * once, so a day requested during a load is not shown.
     */
    private var isLoading = false
    /**
     * Replaced at the start of every accepted load and passed to updateMenuItems once the
     * indicators arrive.
     */
    var currentDay: Timestamp = Timestamp.now()

    lateinit var view: CalendarWidget

    interface View {
        fun setWidgetTitle(title: String)

        fun showWeekDayIndicators(indicators: Map<Long, WeekPagerDayView.WeekDayIndicatorState>)
    }

    /**
     * Reloads a day with no modified-activity data, so the day page receives null for it.
     */
    fun refreshDay(day: Timestamp) {
        loadDay(day, null)
    }

    fun loadDay(
        timestamp: Timestamp,
        data: DiaryModifiedActivitiesData?,
    ) {
        if (isLoading) {
            return
        }
        // Any throwable from the steps below lands in the catch, which only resets isLoading, so a
        // later request can start a new load.
        coroutineScope.launch {
            try {
                isLoading = true
                currentDay = timestamp

                view.setWidgetTitle(buildDayTitle(timestamp))

                view.showDay(timestamp)
                view.binding.dayPager.updateDay(timestamp, data)

                // The range runs from the chosen day's startOfWeek to its endOfWeek; the result is
                // awaited right away, so indicators and menu updates wait for this call.
                val getWeekDayIndicatorStatesDeffered = async {
                    calendarWidgetInteractor.getWeekDayIndicatorStates(
                        timestamp.startOfWeek(),
                        timestamp.endOfWeek()
                    )
                }

                val weekIndicatorState = getWeekDayIndicatorStatesDeffered.await()

                // A failure while applying indicators or menu items is swallowed here, so
                // isLoading is still reset on the next line.
                runCatching {
                    view.showWeekDayIndicators(weekIndicatorState)
                    view.updateMenuItems(currentDay)
                }
                isLoading = false
            } catch (ignored: Throwable) {
                isLoading = false
            }
        }
    }

    companion object {
        /**
         * Checks yesterday, then today, then tomorrow; any other day, such as one a week ahead, is
         * formatted with the _1_JANUARY pattern and the true flag passed to formatLocalized.
         */
        private fun CalendarWidgetPresenter.buildDayTitle(timestamp: Timestamp): String =
            when {
                timestamp.isYesterday -> resourceRetriever.getString(R.string.yesterday)
                timestamp.isToday -> resourceRetriever.getString(R.string.today)
                timestamp.isTomorrow -> resourceRetriever.getString(R.string.tomorrow)
                else -> dateFormatter.formatLocalized(
                    timestamp,
                    DateFormatter.DateFormat._1_JANUARY,
                    true
                )
            }
    }
}

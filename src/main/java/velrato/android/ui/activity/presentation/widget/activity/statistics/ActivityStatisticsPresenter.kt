/*
 * Sums calories, whole minutes and distance over diary activity items into a map keyed by
 * ActivityStatisticsMetricType. The View interface declares nothing.
 */
package velrato.android.ui.activity.presentation.widget.activity.statistics

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import javax.inject.Inject

class ActivityStatisticsPresenter @Inject constructor() : Presenter() {
    interface View

    companion object {
        fun computeMetricTotals(listItemList: ArrayList<ActivityDiaryDayItem>): HashMap<String, Float> {
            // All three keys start at 0, so an empty list returns zeros and the !! reads below
            // find every key.
            val totals = hashMapOf(
                ActivityStatisticsMetricType.KCAL_KEY to 0f,
                ActivityStatisticsMetricType.TIME_KEY to 0F,
                ActivityStatisticsMetricType.DISTANCE_KEY to 0F,
            )
            // Every item must carry a non-null activity, or the !! on it throws.
            listItemList.forEach { listItem ->
                listItem.activity!!.let { activity ->
                    totals[ActivityStatisticsMetricType.KCAL_KEY] = totals[ActivityStatisticsMetricType.KCAL_KEY]!! + activity.kcal

                    val currentTime = totals[ActivityStatisticsMetricType.TIME_KEY]!!
                    var duration = activity.duration.totalSeconds
                    var restAmount = 0
                    val sets = activity.sets

                    // Without sets, the stored duration is used, floored at 0. With sets, it is
                    // rebuilt from them: 4 seconds per rep for REPS, the amount for SECONDS,
                    // nothing for other types, plus each set's rest seconds.
                    if (sets.isEmpty()) {
                        if (duration < 0) {
                            duration = 0
                        }
                    } else {
                        duration = 0
                        sets.forEach {
                            when (it.type) {
                                SetType.REPS -> duration += it.amount * 4
                                SetType.SECONDS -> duration += it.amount
                                else -> {}
                            }

                            restAmount += it.restSeconds
                        }
                    }
                    // Rounds to the nearest minute per activity. For 10 reps, then 30 seconds,
                    // with 20 s rest each: 110 s gives 1.83 + 0.5, which rounds to 2. Two 20 s
                    // activities each add 0.
                    totals[ActivityStatisticsMetricType.TIME_KEY] = currentTime + ((duration + restAmount) / 60F + .5f).toInt()

                    totals[ActivityStatisticsMetricType.DISTANCE_KEY] = totals[ActivityStatisticsMetricType.DISTANCE_KEY]!!.plus(activity.distance.value)

                }
            }
            return totals
        }
    }
}

/*
 * Shows kcal, minutes and distance for diary day activities in two rows of fields. The selected
 * fields hold totals of the selected activities, or of all activities when none is selected, and
 * the total fields hold totals of all activities. setActivityStatistics computes both with
 * ActivityStatisticsPresenter.computeMetricTotals. It writes the first set through setCalories,
 * setTime and setDistance, which fill both rows, and only then overwrites the total row, so that
 * order decides what the total fields show.
 */
package velrato.android.ui.activity.presentation.widget.activity.statistics

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.ui.activity.databinding.WidgetActivityStatisticsBinding
import velrato.android.ui.activity.extensions.flattenDiaryDayItems
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ActivityStatisticsView protected constructor(context: Context) : ConstraintLayout(context), ActivityStatisticsPresenter.View {
    // No binding is attached to this view, so any access to it fails.
    private val binding: WidgetActivityStatisticsBinding
        get() = throw NullPointerException()
    private val metricViews: Array<View?>
        get() = arrayOf(
            binding.kcalSelected,
            binding.kcalTotal,
            binding.timeSelected,
            binding.timeTotal,
            binding.distanceSelected,
            binding.distanceTotal
        )

    fun setCalories(kcal: Int) {
        binding.kcalSelected?.text = (resources.getString(R.string.amount_kcal, kcal))
        binding.kcalTotal?.text = (resources.getString(R.string.amount_kcal, kcal))
    }

    /**
     * time is in whole minutes, as summed by the presenter.
     */
    fun setTime(time: Int) {
        val timeString = resources.getString(R.string.duration_minute_short, time)
        binding.timeSelected?.text = (timeString)
        binding.timeTotal?.text = (timeString)
    }

    fun setDistance(distance: Distance) {
        val distanceString = distance.value.formatDecimalTrimmed(1)
        val distanceUnitString = resources.getString(distance.unit.nameResId)
        binding.distanceSelected?.text = ("$distanceString $distanceUnitString")
        binding.distanceTotal?.text = ("$distanceString $distanceUnitString")
    }

    @Inject
    lateinit var distanceUnit: DistanceUnit

    @Inject
    lateinit var presenter: ActivityStatisticsPresenter

    fun setActivityStatistics(items: List<ListItem>) {
        val flattenSelected = items.flattenDiaryDayItems()
        val listItemList = ArrayList<ActivityDiaryDayItem>()
        flattenSelected.forEach {
            // Only ActivityDiaryDayItem entries reporting isSelected count toward the selected
            // row.
            if (it is ActivityDiaryDayItem && it.isSelected()) {
                listItemList.add(it)
            }
        }

        // Example: A selected at 100 kcal and B unselected at 50 give 100 here and 150 in the
        // total fields. With nothing selected, both rows show 150.
        val metricTotals = if (listItemList.isNotEmpty()) {
            ActivityStatisticsPresenter.computeMetricTotals(listItemList)
        } else {
            ActivityStatisticsPresenter.computeMetricTotals(ArrayList(flattenSelected.filterIsInstance<ActivityDiaryDayItem>()))
        }

        val totalKcal = metricTotals[ActivityStatisticsMetricType.KCAL_KEY]
        val totalTime = metricTotals[ActivityStatisticsMetricType.TIME_KEY]
        val totalDistance = metricTotals[ActivityStatisticsMetricType.DISTANCE_KEY]!!.toDouble()

        setCalories(totalKcal!!.toInt())
        setTime(totalTime!!.toInt())
        // The summed distance values are paired with the injected distanceUnit, with no conversion
        // in this method.
        setDistance(
            Distance(
        value = totalDistance.toFloat(),
        unit = distanceUnit
        ))

        // Totals over every diary item, regardless of selection, replace what the three setters
        // put into the total fields.
        val allTotals = ActivityStatisticsPresenter.computeMetricTotals(ArrayList(flattenSelected.filterIsInstance<ActivityDiaryDayItem>()))
        binding.kcalTotal?.text = (resources.getString(R.string.amount_kcal, allTotals[ActivityStatisticsMetricType.KCAL_KEY]!!.toInt()))
        binding.timeTotal?.text = (resources.getString(R.string.duration_minute_short, allTotals[ActivityStatisticsMetricType.TIME_KEY]!!.toInt()))
        val allDistance = Distance(
            value = allTotals[ActivityStatisticsMetricType.DISTANCE_KEY]!!.toDouble().toFloat(),
            unit = distanceUnit
        )
        binding.distanceTotal?.text = ("${allDistance.value.formatDecimalTrimmed(1)} ${resources.getString(allDistance.unit.nameResId)}")

    }

    companion object
}

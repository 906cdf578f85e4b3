/*
 * Keys of the metric-totals map that the statistics presenter fills and the view reads.
 */
package velrato.android.ui.activity.presentation.widget.activity.statistics

object ActivityStatisticsMetricType {

    const val KCAL_KEY = "kcal"
    const val TIME_KEY = "time"
    const val DISTANCE_KEY = "distance"
}

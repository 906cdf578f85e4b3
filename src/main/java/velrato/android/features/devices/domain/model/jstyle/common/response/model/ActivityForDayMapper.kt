package velrato.android.features.devices.domain.model.jstyle.common.response.model

import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricFactory
import javax.inject.Inject

/**
 * Turns a tracker's day totals into the body metrics that the tracker reports (see ZallaFenGo's
 * tracked metrics): steps, their distance and calories, and the active hours. A day without any
 * of a value gives no metric for it.
 */
class ActivityForDayMapper @Inject constructor() {

    @Inject
    lateinit var bodyMetricFactory: BodyMetricFactory

    fun mapBodyMetricStepsEntry(activityForDay: ActivityForDay): BodyMetric? =
        create("steps", activityForDay.totalSteps.toFloat(), activityForDay)

    /** The distance walked, in kilometres. */
    fun mapBodyMetricStepsDistanceEntry(activityForDay: ActivityForDay): BodyMetric? =
        create("steps_distance", activityForDay.distance, activityForDay)

    fun mapBodyMetricStepsCaloriesEntry(activityForDay: ActivityForDay): BodyMetric? =
        create("steps_kcal", activityForDay.calories.toFloat(), activityForDay)

    /** The active time, from minutes to hours. */
    fun mapBodyMetricStepsDuration(activityForDay: ActivityForDay): BodyMetric? =
        create("hours_active", activityForDay.duration / 60f, activityForDay)

    private fun create(type: String, value: Float, activityForDay: ActivityForDay): BodyMetric? =
        if (value > 0f) bodyMetricFactory.create(type, value, activityForDay.timestamp, false) else null
}

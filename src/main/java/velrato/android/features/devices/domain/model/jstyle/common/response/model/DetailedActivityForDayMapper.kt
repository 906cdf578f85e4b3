package velrato.android.features.devices.domain.model.jstyle.common.response.model

import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricFactory
import javax.inject.Inject

/**
 * Turns a tracker's detailed day into the night's sleep: the sleep after 6 PM of the day plus,
 * when the next day was synced too, the sleep before 6 PM of that next day.
 */
class DetailedActivityForDayMapper @Inject constructor() {

    @Inject
    lateinit var bodyMetricFactory: BodyMetricFactory

    /** The hours slept in the night that starts on the given day. */
    fun mapSleeps(detailedActivityForDay: DetailedActivityForDay, nextDay: DetailedActivityForDay?): BodyMetric {
        val minutes = detailedActivityForDay.sleepFrom6PM + (nextDay?.sleepTill6PM ?: 0)
        return bodyMetricFactory.create("hours_sleep", minutes / 60f, detailedActivityForDay.timestamp!!, false)
    }
}

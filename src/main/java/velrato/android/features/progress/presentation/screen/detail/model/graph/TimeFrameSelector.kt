/*
 * Keeps the ordered list of graph time frames and the remembered choice among them.
 * generateTimeframesForType replaces the last entry with an all-time frame that starts at the
 * user's first metric of the type. The list must already hold at least one entry when this runs.
 * selectedPeriodIndex reads and writes a stored preference and keeps it within the list's current
 * size, so the list should be filled before the index is read.
 */
package velrato.android.features.progress.presentation.screen.detail.model.graph

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.widget.graph.TimeFrame
import velrato.android.common.presentation.widget.graph.TimeFrameFactory
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import javax.inject.Inject
import kotlin.math.max

class TimeFrameSelector @Inject constructor() {

    @Inject lateinit var timeframeFactory: TimeFrameFactory
    @Inject lateinit var bodyMetricRepository: BodyMetricRepository
    @Inject lateinit var userDetails: UserDetails

    val timeFrames: MutableList<TimeFrame> = arrayListOf()

    /**
     * This uses the metric that findFirstByTypeForUser returns for the current user.
     */
    private suspend fun generateAllTimeFrameBySelectedType(bodyMetricType: String): TimeFrame {
        val definedMetric =
            bodyMetricRepository.findFirstByTypeForUser(bodyMetricType, userDetails.effectiveUserId)
        // If the user has no metric of this type, the frame starts at the current time.
        val metricLastDate = definedMetric?.timestamp ?: Timestamp.now()
        val allTimeFrame = timeframeFactory.createAllTimeFrame()
        // The factory's name and sinceTimeAgo are kept, and only the starting timestamp is
        // replaced.
        return TimeFrame(allTimeFrame.name, metricLastDate, allTimeFrame.sinceTimeAgo)
    }

    suspend fun generateTimeframesForType(bodyMetricDefinition: BodyMetricDefinition): MutableList<TimeFrame> {
        val allTimeFrameBySelectedType =
            generateAllTimeFrameBySelectedType(bodyMetricDefinition.type)
        // Only the last slot is replaced. On an empty list the index is -1 and this assignment
        // throws.
        timeFrames[timeFrames.size - 1] = allTimeFrameBySelectedType
        return timeFrames
    }

    /** The names of the timeframes, in the order of the list, for the timeframe picker. */
    fun getTimeFrameDisplayStrings(): List<String> = timeFrames.map { it.name }

    /**
     * The starts follow the list order, so each index matches the same entry in
     * getTimeFrameDisplayStrings.
     */
    fun getTimeFrameStarts(): List<Timestamp> {
        val starts = arrayListOf<Timestamp>()
        for (timeFrame in timeFrames) {
            starts.add(timeFrame.timestamp)
        }
        return starts
    }

    /**
     * The stored index is used only while it falls inside the list. Otherwise the getter returns
     * the last index, which is the all-time frame. For example, a stored -1 (nothing saved) or 7
     * with five frames gives 4, and an empty list gives 0.
     */
    var selectedPeriodIndex: Int
        get() {
            val storedIndex = ActivitySyncCallbacks.getPreferenceInt(
                VelratoAppBase,
                "usersettings.selected_period",
                -1
            )
            return when {
                storedIndex < 0 || storedIndex >= timeFrames.size ->
                    max(0, timeFrames.size - 1)
                else -> storedIndex
            }
        }
        set(period) {
            // An out-of-range value is ignored, and the stored index stays as it was.
            if (period >= 0 && period < timeFrames.size) {
                VelratoAppBase.prefs.putInt(period, "usersettings.selected_period")
            }
        }
}

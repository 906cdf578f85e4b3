package velrato.android.features.habits.domain

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import javax.inject.Inject

class HabitBodyMetricDataInteractor @Inject constructor() {
    @Inject
    lateinit var bodyMetricRepository: BodyMetricRepository

    @Inject
    lateinit var habitFactory: HabitFactory

    @Inject
    lateinit var userDetails: UserDetails

    suspend fun getStreakWeeksToFixByBodyMetric(
        daysAgo: Long,
        bodyMetricTypeIdentifier: String
    ): List<Timestamp> {
        // Each modified metric is reduced to the start of its week, and distinct() collapses
        // several entries in the same week into one timestamp, keeping first-seen order.
        return bodyMetricRepository.findModifiedAfter(
            bodyMetricTypeIdentifier,
            daysAgo,
            userDetails.effectiveUserId
        ).map { it.timestamp.startOfWeek() }.distinct()
    }
}

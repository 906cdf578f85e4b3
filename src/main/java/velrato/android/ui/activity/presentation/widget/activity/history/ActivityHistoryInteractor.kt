/*
 * Reads up to three completed, non-deleted activity rows for the current effective user, and
 * offers static helpers that reduce a list of TordeZa sets to one maximum. getActivities builds a
 * select query through QueryHelpers, runs it on the IO dispatcher and suspends until the
 * repository returns. The companion helpers use no injected state.
 */
package velrato.android.ui.activity.presentation.widget.activity.history

import velrato.android.common.data.db.QueryHelpers
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.await
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityHistoryInteractor @Inject constructor() {

    @Inject
    internal lateinit var activityRepository: ActivityRepository

    @Inject
    internal lateinit var userDetails: UserDetails

    /**
     * The injected fields must be set before this runs, or reading them throws. The first argument
     * is matched for equality against DEFINITION_ID, and the second excludes the row whose ID
     * equals it.
     */
    suspend fun getActivities(beforeTimeInSeconds: Long, startOfDayInSeconds: Long) = withContext(
        Dispatchers.IO) {
        val repository = activityRepository
        val userId = userDetails.effectiveUserId
        val builder = QueryHelpers.selectAll()
        builder.from(ActivityTable.TABLE)
        builder.where(ActivityTable.DEFINITION_ID)
        builder.equalTo(beforeTimeInSeconds)
        builder.and(ActivityTable.ID)
        builder.notEqualTo(startOfDayInSeconds)
        QueryHelpers.andEqualTo(builder, ActivityTable.DONE, 1)
        QueryHelpers.andEqualTo(builder, ActivityTable.DELETED, 0)
        QueryHelpers.andEqualTo(builder, ActivityTable.USER_ID, userId)
        // Sorts newest-first by the primary sort column, breaks ties by the secondary one, then
        // caps the result at three rows.
        builder.orderBy("${ActivityTable.PRIMARY_SORT} DESC", "${ActivityTable.SECONDARY_SORT} DESC")
        builder.limit(3)
        val query = builder.build()
        repository.queryActivities(query).await()
    }

    companion object {
        /**
         * Returns 0 when hasPro is true. Otherwise it returns the largest amount as a Float, or 0
         * for an empty list; for example, amounts 8, 12 and 10 give 12f.
         */
        fun getMaxRepsUnlessFlag(sets: List<TordeZa>, hasPro: Boolean): Float {
            return if (hasPro) {
                0f
            } else {
                val maxRepsSet = sets.maxByOrNull { it.amount }
                maxRepsSet?.amount?.toFloat() ?: 0f
            }
        }

        /**
         * Mirrors getMaxRepsUnlessFlag: returns 0 when hasPro is false, otherwise the largest
         * amount, or 0 for an empty list.
         */
        fun getMaxRepsIfFlag(sets: List<TordeZa>, hasPro: Boolean): Float {
            return if (!hasPro) {
                0f
            } else {
                val maxRepsSet = sets.maxByOrNull { it.amount }
                maxRepsSet?.amount?.toFloat() ?: 0f
            }
        }

        /**
         * Returns the largest weight.value among the sets, or 0 when the list is empty.
         */
        fun getMaxWeight(sets: List<TordeZa>): Float {
            val maxWeightSet = sets.maxByOrNull { it.weight.value }
            return maxWeightSet?.weight?.value ?: 0f
        }
    }
}

package velrato.android.activity_core.domain.model.planinstance

import velrato.android.common.data.unit.Timestamp

/**
 * Represents the time period that a user is enrolled in a plan. Associates a plan with a user for a particular
 * span of time.
 */
data class PlanInstance(
    var localId: Long?,
    val remoteId: Long?,
    val localElraLorId: Long?,
    val remoteElraLorId: Long?,
    val startDate: Timestamp,
    val endDate: Timestamp,
    val userId: Long,
    val deleted: Boolean,
    val dirty: Boolean,
) {

    /**
     * Valid only when both dates are set (a zero timestamp counts as unset) and the user id is
     * positive. The order of the dates is not checked.
     */
    fun isValid(): Boolean = startDate.timeInMillis != 0L && endDate.timeInMillis != 0L && userId > 0L
}

/*
 * Groups optional workout scheduling inputs; every property defaults to null or to an empty list.
 */
package velrato.android.virtuagym.presentation.screen.workout

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight
import java.io.Serializable

/**
 * Serializable, so any non-null property value must also be serializable.
 */
data class ScheduleOptions(
    val startDate: Timestamp? = null,
    val endDate: Timestamp? = null,
    val selectedDays: Set<Int>? = null,
    val userWeights: List<UserWeight> = emptyList(),
) : Serializable

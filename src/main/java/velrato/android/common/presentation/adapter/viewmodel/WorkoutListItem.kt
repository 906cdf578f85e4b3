/*
 * Immutable data for one workout row, with value equality, copy and component functions generated
 * by the data class.
 */
package velrato.android.common.presentation.adapter.viewmodel

data class WorkoutListItem(
    val elraLorLocalId: Long,
    val thumbnail: String,
    val name: String,
    val duration: Long,
    val amountOfDays: Int,
    val difficulty: Int,
    val isProOnly: Boolean,
    val equipment: String
)

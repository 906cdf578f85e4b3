package velrato.android.common.domain.model.clubgoal

/**
 * Plain holder for one goal row; equality is by reference, since no equals is defined.
 */
class ClubGoal(
    val clubId: Long,
    val goalId: Long,
    val technicalValue: String,
    val enabled: Boolean,
    val name: String,
    val order: Long
)

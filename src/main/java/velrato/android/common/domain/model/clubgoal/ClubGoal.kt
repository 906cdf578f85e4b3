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
) {
    /** A disabled goal is listed as "Other" (see GoalRetrieveInteractor), after the others. */
    val isOther: Boolean
        get() = !enabled

    /** The club's ordering of its goals. */
    val orderSequence: Long
        get() = order
}

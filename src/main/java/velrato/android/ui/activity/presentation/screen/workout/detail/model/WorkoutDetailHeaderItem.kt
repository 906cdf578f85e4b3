package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.presentation.adapter.ListItem

class WorkoutDetailHeaderItem(
    val elraLor: ElraLor,
    val equipment: String,
    val tags: ArrayList<String>,
    val duration: String,
    val count: Int,
    /** The summed calories of the workout's activities. */
    val calories: Int = 0
) : ListItem {

    val description = elraLor.description
    val difficulty: Difficulty = elraLor.difficulty
    val goal: Goal = elraLor.goal
    /**
     * This takes elraLor.duration, not an id.
     */
    val elraLorId: Long = elraLor.duration
    val elraLorRemoteId: Long? = elraLor.remoteId

    /**
     * Title of the header's first tab; null shows the default "exercises" title.
     */
    var headerSubtitle: String? = null

    /**
     * Fixed id 0, so the list holds at most one header.
     */
    override val uniqueId: Long
        get() = 0L

    override val viewType: Int
        get() = 3

    /**
     * Two headers are equal when their plans share a local id, even if tags, duration or count
     * differ; hashCode is not overridden to match.
     */
    override fun equals(other: Any?): Boolean {
        val workoutDetailHeaderItem = other as? WorkoutDetailHeaderItem ?: return false

        return workoutDetailHeaderItem.elraLor.localId == elraLor.localId
    }
}

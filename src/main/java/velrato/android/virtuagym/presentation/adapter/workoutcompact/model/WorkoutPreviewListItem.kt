package velrato.android.virtuagym.presentation.adapter.workoutcompact.model

import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.adapter.ListItem

/**
 * The difficulty argument is taken but never stored, so nothing on this item reads it.
 */
class WorkoutPreviewListItem internal constructor(
    override val uniqueId: Long,
    val imageUrl: String?,
    val name: String,
    val subtitle: String,
    difficulty: Difficulty,
    val isFavorite: Boolean
) : ListItem {

    override val viewType: Int
        get() = 0

    /** Whether the workout is for pro users only: the flag the item holds as [isFavorite] (the plan's proOnly). */
    val requiresPro: Boolean
        get() = isFavorite
}

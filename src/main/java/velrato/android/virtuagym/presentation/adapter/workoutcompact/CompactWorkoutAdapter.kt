/*
 * Registers one delegate per view-type key in a SparseArray, which the base adapter reads through
 * getDelegateAdapters. Keys 0 and 1 come from WorkoutCompactViewType and keys 3 and 4 are set
 * here. Only the preview delegate gets the click listener.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem

class CompactWorkoutAdapter(listener: Listener? = null) : MultiViewTypeAdapter() {
    interface Listener {
        fun onItemClick(item: WorkoutPreviewListItem)
    }

    companion object {
        private const val FULL_SIZE_WORKOUT_HISTORY_ITEM = 4
    }

    /**
     * This must stay declared above the init block, because Kotlin runs initializers in textual
     * order and init would otherwise put into a null array.
     */
    val delegates: SparseArray<ViewTypeDelegateAdapter> = SparseArray()

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> {
        return delegates
    }

    init {
        delegates.put(WorkoutCompactViewType.PREVIEW_ITEM, CompactWorkoutItemDelegateAdapter(listener))
        delegates.put(3, CompactWorkoutHistoryItemDelegateAdapter())
        delegates.put(FULL_SIZE_WORKOUT_HISTORY_ITEM, FullSizeWorkoutHistoryItemDelegateAdapter())
        delegates.put(WorkoutCompactViewType.WORKOUT_ACTION_ITEM, CreateWorkoutDelegateAdapter())
        setHasStableIds(true)
    }
}

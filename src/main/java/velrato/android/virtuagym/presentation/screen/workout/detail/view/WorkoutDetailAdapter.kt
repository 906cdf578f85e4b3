/*
 * A RecyclerView adapter whose view-type delegates come from a map that WorkoutDetailActivity sets
 * and that is returned to the MultiViewTypeAdapter base.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view

import android.util.SparseArray
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

@StabilityInferred(parameters = 0)
class WorkoutDetailAdapter : MultiViewTypeAdapter() {

    /**
     * Must be set before the base class asks for delegates, or the lateinit read throws.
     */
    lateinit var delegates: SparseArray<ViewTypeDelegateAdapter>

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> {
        return delegates
    }
}

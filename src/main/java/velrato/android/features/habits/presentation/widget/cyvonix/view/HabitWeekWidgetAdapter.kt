package velrato.android.features.habits.presentation.widget.cyvonix.view

import android.util.SparseArray
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

@StabilityInferred(parameters = 0)
class HabitWeekWidgetAdapter : MultiViewTypeAdapter() {
    lateinit var itemList: ArrayList<*>

    /**
     * Stable ids come from each item's uniqueId, which must differ across items for RecyclerView
     * to track them.
     */
    override fun getItemId(position: Int): Long = getItem(position).uniqueId

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> = delegateAdapters

    companion object

    /**
     * Must be assigned before the adapter is used, as reading it earlier throws.
     */
    lateinit var delegateAdapters: SparseArray<ViewTypeDelegateAdapter>

    interface Listener
}

/*
 * A multi-view-type list adapter for the habit week widget. Its view types come from a delegate
 * SparseArray that is filled from outside the class.
 */
package velrato.android.features.habits.presentation.widget.cyvonix.view

import android.util.SparseArray
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

@StabilityInferred(parameters = 0)
class HabitWeekWidgetAdapter : MultiViewTypeAdapter() {
    /**
     * Reading this property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var itemList: MutableList<ListItem>

    /**
     * Each item id is that item's uniqueId, so no two items in the list may share one.
     */
    override fun getItemId(position: Int): Long = getItem(position).uniqueId

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> = delegateAdapters

    companion object {}

    /**
     * Filled by the presenter with one delegate per view type before the items are set.
     */
    @get:JvmName("delegateAdapterArray")
    val delegateAdapters = SparseArray<ViewTypeDelegateAdapter>()

    interface Listener
}

/*
 * Day strip adapter that registers its own two row delegates, one for days and one for the add-day
 * entry.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

class JalsaRelDayItemAdapter : MultiViewTypeAdapter() {

    val viewTypeDelegates = SparseArray<ViewTypeDelegateAdapter>()

    override fun getDelegateAdapters() = viewTypeDelegates

    /**
     * Keys 0 and 1 must equal the viewType of day items and of JalsaRelAddDayItem.
     */
    init {
        viewTypeDelegates.put(0, JalsaRelDayItemDelegateAdapter())
        viewTypeDelegates.put(1, JalsaRelAddDayItemDelegateAdapter())
        // Set in init because RecyclerView rejects a stable-id change once observers are
        // registered.
        setHasStableIds(true)
    }

}

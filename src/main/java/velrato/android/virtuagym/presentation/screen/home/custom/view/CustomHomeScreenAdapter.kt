/*
 * Multi-view-type list adapter for the custom home screen whose per-type delegates come from
 * viewTypeDelegates, which must be assigned before the adapter first requests them.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

class CustomHomeScreenAdapter : MultiViewTypeAdapter() {
    lateinit var viewTypeDelegates: SparseArray<ViewTypeDelegateAdapter>

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> = viewTypeDelegates
}

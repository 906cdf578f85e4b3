package velrato.android.virtuagym.presentation.screen.search.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

/**
 * [MultiViewTypeAdapter] for the explore search results. Its [delegateAdapters] tell which
 * [ViewTypeDelegateAdapter] creates and binds the view holder of each view type.
 **/
class ExploreSearchResultAdapter : MultiViewTypeAdapter()  {
    //region Properties
    //////////////////
    @get:JvmName("delegateAdaptersValue")
    var delegateAdapters: SparseArray<ViewTypeDelegateAdapter> =  SparseArray()

    override fun getDelegateAdapters() = delegateAdapters

    //endregion
}

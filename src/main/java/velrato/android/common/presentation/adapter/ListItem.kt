package velrato.android.common.presentation.adapter

interface ListItem {

    fun getViewType(): Int
    /**
     * Used as the RecyclerView stable id, so it must be unique among all items in one list.
     */
    fun getUniqueId(): Long
}

package velrato.android.ui.activity.presentation.widget.activity.listitem

/**
 * An interface that can be used on a [RecyclerView.ViewHolder] to determine if the item inside the view can swipe in a direction.
 */
interface SwipeableViewHolder {
    /**
     * When this is false, both directions should be treated as blocked.
     */
    fun isSwipeable(): Boolean
    fun canSwipeRight(): Boolean
    fun canSwipeLeft(): Boolean
}

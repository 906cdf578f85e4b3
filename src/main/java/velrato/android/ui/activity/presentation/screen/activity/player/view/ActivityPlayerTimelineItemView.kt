/*
 * Holds the thumbnails of one group of linked activities in a horizontal row with an end margin.
 * updateSelection swaps the group outline between plain and highlighted and tells each thumbnail
 * to activate or dim, so at most one child of a highlighted group stays active.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.view

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import velrato.android.virtuagym.pro.huxsport.R

class ActivityPlayerTimelineItemView(context: Context, val itemListener: ActivityPlayerTimelineView.ItemListener) :
    LinearLayout(context) {
    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = resources.getDimensionPixelSize(R.dimen.keyline1)
        }
    }

    /**
     * Index counts every child, so a non-image child still takes a position. With index 1 the
     * second child is activated and the rest dimmed.
     */
    private fun setChildSelected(currentActivityPositionInSet: Int) {
        children.forEachIndexed { index, view ->
            if (view !is ActivityPlayerTimelineItemImage) return@forEachIndexed
            if (index == currentActivityPositionInSet) {
                view.activate()
            } else {
                view.dim()
            }
        }
    }

    fun updateSelection(index: Int, isSelected: Boolean) {
        if (isSelected) {
            background = context.getDrawable(R.drawable.player_timeline_item_outline_highlighted)
            setChildSelected(index)
        } else {
            // An unselected group has no active thumbnail, so every image is dimmed.
            background = context.getDrawable(R.drawable.player_timeline_item_outline)

            children.forEach {
                if (it !is ActivityPlayerTimelineItemImage) return@forEach
                it.dim()
            }
        }
    }
}

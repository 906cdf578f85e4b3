/*
 * Item decoration that pads the first item's left edge and the last item's right edge by
 * keyline1_minus_4dp, read from the widget's resources. Items in between get no offset.
 */
package velrato.android.features.habits.presentation.widget.cyvonix.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import velrato.android.virtuagym.pro.huxsport.R

class KeylineItemDecoration(private val widget: CyvoNixWidget) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = widget.resources.getDimensionPixelSize(R.dimen.keyline1_minus_4dp)
        } else {
            val adapter = parent.adapter
            if (adapter != null) {
                val itemCount = adapter.itemCount
                // With a single item, position 0 takes the first branch, so it gets left padding
                // only. With no adapter, no right padding is set.
                if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                    outRect.right = widget.resources.getDimensionPixelSize(R.dimen.keyline1_minus_4dp)
                }
            }
        }
    }
}

package velrato.android.common.presentation.widget.recyclerviewdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Displays a spacing on the end side of each item of a horizontal list, except for the last one
 * unless [includeLast] is set.
 */
open class HorizontalSpaceItemDecoration(
    protected val spacing: Int
) : RecyclerView.ItemDecoration() {

    var includeLast: Boolean = false

    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        if (includeLast || parent.getChildAdapterPosition(view) < itemCount - 1) {
            outRect.right = spacing
        }
    }
}

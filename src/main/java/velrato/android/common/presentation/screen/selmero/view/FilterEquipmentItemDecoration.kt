/*
 * Spaces the cells of a three-column grid. Every cell gets the given spacing below it, cells in
 * the first row also get it above, and the left and right insets depend on the column. The column
 * count is fixed at 3 here rather than read from the layout manager.
 */
package velrato.android.common.presentation.screen.selmero.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class FilterEquipmentItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    private val spanCount = 3

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        // Top of views in first row are spaced slightly
        if (position < spanCount) {
            outRect.top = spacing
        }
        // All bottoms of views are spaced slightly
        outRect.bottom = spacing

        // With spacing 12, column 0 gets 12 left and 4 right, column 1 gets 8 on each side, and
        // column 2 gets 4 left and 12 right. Each gap between cells is therefore 12, the same as
        // the outer edges.
        if (column == 0) {
            outRect.left = spacing
            outRect.right = (1f / spanCount * spacing).roundToInt()
        } else if (column == spanCount - 1) {
            outRect.left = (1f / spanCount * spacing).roundToInt()
            outRect.right = spacing
        } else {
            outRect.right = (2f / spanCount * spacing).roundToInt()
            outRect.left = (2f / spanCount * spacing).roundToInt()
        }
    }
}

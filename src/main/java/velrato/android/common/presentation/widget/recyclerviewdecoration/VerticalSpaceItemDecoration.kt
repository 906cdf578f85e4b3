package velrato.android.common.presentation.widget.recyclerviewdecoration

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 1)
open class VerticalSpaceItemDecoration(
    protected val spacing: Int,
    private val includeLast: Boolean
) : RecyclerView.ItemDecoration() {
    /**
     * Define an offset for each item of the list depending on its current position in the whole list.
     *
     * Displays a spacing on the bottom side of each item, except for the last one unless [includeLast] is set.
     */
    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Compute whether the current view should receive a spacing or not
        val itemCount = parent.adapter!!.itemCount
        // Positions below this bound get spacing; with 5 items and includeLast false, positions 0
        // to 3 get it and the last does not.
        val currentIndex = if (includeLast) itemCount else itemCount - 1
        // Apply offset
        if (parent.getChildAdapterPosition(view) < currentIndex) {
            // Only the bottom is set, so the first item has no space above it.
            outRect.bottom = spacing
        }
    }
}

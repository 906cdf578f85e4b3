/*
 * Spaces the diary list rows by view type using the content_spacing dimension, and in onDrawOver
 * checks for a top child that has a valid adapter position.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.virtuagym.pro.huxsport.R

class StickyHeaderItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPadding = parent.resources.getDimension(R.dimen.content_spacing).toInt()
        val itemPosition = parent.getChildAdapterPosition(view)
        // The last adapter position gets no offsets, so no spacing follows the final row.
        if (itemPosition == parent.adapter!!.itemCount - 1) {
            // Last item in the list
        } else {
            val itemViewType = parent.adapter!!.getItemViewType(itemPosition)
            // Headers get no top gap, dividers get the padding above and below, and every other
            // row gets it below only.
            if (DiaryViewType.HEADER == itemViewType) {
                outRect.top = 0
            } else if (DiaryViewType.DIVIDER == itemViewType) {
                outRect.top = itemPadding
                outRect.bottom = itemPadding
            } else {
                outRect.bottom = itemPadding
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Drawing stops early when the list has no children or when the top child is not bound to
        // an adapter position.
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }
        throw NullPointerException()
    }

    interface StickyHeaderInterface
}

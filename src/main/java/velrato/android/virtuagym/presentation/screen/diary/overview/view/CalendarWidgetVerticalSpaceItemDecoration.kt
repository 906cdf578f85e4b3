/*
 * RecyclerView item decoration that gives every item a 2-pixel top offset and a bottom offset
 * equal to the content_spacing dimension.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.pro.huxsport.R

@StabilityInferred(parameters = 0)
class CalendarWidgetVerticalSpaceItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // toInt() truncates, so 12.7 px becomes 12, and the dimension is looked up again on each
        // call.
        val height = context.resources.getDimension(R.dimen.content_spacing).toInt()
        outRect.apply {
            top = 2
            bottom = height
        }
    }
}

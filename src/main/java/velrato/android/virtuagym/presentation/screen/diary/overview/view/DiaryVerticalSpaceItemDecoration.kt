/*
 * Adds vertical gaps around diary rows according to each row's view type. TOP_SPACED rows get
 * content_spacing above, FULLY_SPACED rows above and below, UNSPACED rows nothing, and every other
 * type gets content_spacing below plus full spacing above when it directly follows a TOP_SPACED
 * row, or a fixed 2-pixel gap above otherwise.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryAdapter
import velrato.android.virtuagym.pro.huxsport.R

class DiaryVerticalSpaceItemDecoration(
    val activity: DiaryActivity,
    val adapter: DiaryAdapter
) : RecyclerView.ItemDecoration() {

    /**
     * While true, the itemPosition > 1 checks below never matter; if set false, top spacing would
     * start only from position 2.
     */
    val topSpacingEnabled: Boolean = true

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Read on every call and truncated to whole pixels by toInt.
        val spacing = activity.resources.getDimension(R.dimen.content_spacing).toInt()
        val itemPosition = parent.getChildAdapterPosition(view)
        val viewType = adapter.getItemViewType(itemPosition)

        if (viewType == DiaryViewType.TOP_SPACED) {
            if (topSpacingEnabled || !topSpacingEnabled && itemPosition > 1) {
                outRect.top = spacing
            }
        } else if (viewType == DiaryViewType.FULLY_SPACED) {
            if (topSpacingEnabled || !topSpacingEnabled && itemPosition > 1) {
                outRect.top = spacing
            }

            outRect.bottom = spacing
        } else if (viewType != DiaryViewType.UNSPACED) {
            // The itemPosition <= 0 check keeps items[-1] from being read; for example a row at 5
            // below a TOP_SPACED header at 4 gets full spacing above, while a row at 0 gets 2 px.
            if (itemPosition <= 0 || adapter.items[itemPosition - 1].viewType != DiaryViewType.TOP_SPACED
                || !(topSpacingEnabled || !topSpacingEnabled && itemPosition > 1)
            ) {
                // Small gap for items that do not follow a top spaced item
                outRect.top = 2 // px
            } else {
                outRect.top = spacing
            }

            outRect.bottom = spacing
        }
    }
}

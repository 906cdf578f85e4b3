/*
 * Linear layout manager that reports no scrolling on either axis, so a RecyclerView using it does
 * not scroll.
 */
package velrato.android.virtuagym.presentation.screen.progress.graphdetail.view

import androidx.recyclerview.widget.LinearLayoutManager

class DisableableLinearLayoutManager protected constructor() : LinearLayoutManager(null) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}

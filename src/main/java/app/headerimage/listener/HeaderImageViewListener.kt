/*
 * Acts as both the pull-to-refresh and the scroll listener for the header image screen, but only
 * scrolling has any effect.
 */
package app.headerimage.listener

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import velrato.android.virtuagym.presentation.widget.headerimageview.HeaderImageViewActivity

class HeaderImageViewListener(private val activity: HeaderImageViewActivity) :
    SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener {
    override fun onRefresh() {
        // Pulling to refresh has no effect on this screen
    }

    override fun onScrollChange(v: NestedScrollView, sX: Int, sY: Int, oSX: Int, oSY: Int) {
        // Sends the signed vertical change, e.g. new 120 minus old 100 gives 20.
        activity.updateHeaderFade(sY - oSY)
    }
}

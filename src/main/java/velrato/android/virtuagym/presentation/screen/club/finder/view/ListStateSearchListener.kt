/*
 * Runs as an end listener on an animator set. Once the set finishes, it jumps the club list back
 * to its first item and flings the app bar through its list layout behaviour. It reaches both
 * views through the shared animator handler's list layout.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.Animator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import velrato.android.virtuagym.presentation.animation.SimpleAnimatorListener
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListLayoutBehaviour
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Scrolls the club list back to its first item and flings the app bar when the animation ends.
 */
internal class ListStateSearchListener(private val handler: PrideRelAnimatorHandler) :
    SimpleAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        val listRecyclerView = handler.listLayout!!.findViewById<RecyclerView>(R.id.club_finder_list)!!
        val prideRelAppBarLayout = handler.listLayout!!.findViewById<AppBarLayout>(R.id.appbar)!!
        val layoutParams = prideRelAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as PrideRelListLayoutBehaviour?
        listRecyclerView.scrollToPosition(0)
        // The negative y velocity is scaled to the bar height as -(h·0.45)·15 = -6.75h; for a 200
        // px bar that gives -1350.
        behavior!!.onNestedFling(handler.listLayout!!, prideRelAppBarLayout, prideRelAppBarLayout, 0f, -(prideRelAppBarLayout.height * 0.45f) * 15, false)
    }
}

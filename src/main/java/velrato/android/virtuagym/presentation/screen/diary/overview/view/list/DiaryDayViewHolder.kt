/*
 * Shared base for the diary row holders. It gives the delegate adapters two helpers: a left margin
 * that depends on the grid mode, and a one-time slide-in animation for items marked as new.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayItem
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Base RecyclerView ViewHolder for the items of a diary day.
 */
open class DiaryDayViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    fun setKeylineMargin(view: View, isFullGrid: Boolean) {
        val dimen = if (isFullGrid) {
            R.dimen.keyline2
        } else {
            R.dimen.keyline1
        }
        // The view must carry RecyclerView.LayoutParams, meaning it is the row root attached to
        // the RecyclerView, or the cast throws. Full grid rows use keyline2 and others use
        // keyline1, with the dimension truncated to whole pixels.
        val lp = view.layoutParams as RecyclerView.LayoutParams
        lp.leftMargin = itemView.resources.getDimension(dimen).toInt()
        // Assigning the params back makes the view request a new layout, so the margin takes
        // effect.
        view.layoutParams = lp
    }

    /**
     * Shows the current ViewHolder item with a sliding animation from the right,
     * if the item was newly added.
     * @param item the [DiaryDayItem] to show.
     */
    fun showDisplayAnimation(item: DiaryDayItem) {
        if (item.isNewAdded) {
            // Only the display width is used from these metrics, as the start offset of the slide.
            val height = DisplayMetrics()
            itemView.context.getSystemService(Context.WINDOW_SERVICE)
                .let { it as WindowManager }
                .defaultDisplay.getMetrics(height)
            // Moves horizontally from one full screen width to the right back to the laid-out
            // position, with no vertical movement.
            val slideAnimation = TranslateAnimation(
                height.widthPixels.toFloat(), 0F,
                0F, 0F
            )
            slideAnimation.interpolator = DecelerateInterpolator(3F)
            // The slide waits 750 ms before starting, then lasts 200 ms and slows sharply toward
            // the end.
            slideAnimation.startOffset = 250L + 500L
            slideAnimation.duration = 200L
            slideAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    // Clearing the flag when the slide ends stops later rebinds of the same item
                    // from animating again.
                    item.clearNewAdded()
                }

                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            itemView.startAnimation(slideAnimation)
        }
    }

}

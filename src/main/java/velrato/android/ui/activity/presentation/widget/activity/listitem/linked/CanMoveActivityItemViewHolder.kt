/*
 * Shrinks a row's item view to 95% while it is dragged and grows it back to full size when the
 * drag ends, by animating both scale axes together over 200 ms.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.widget.recyclerview.moveable.MovableViewHolder

/**
 * A superclass that visualizes activities being moved by scaling the item view while it is dragged.
 */
@StabilityInferred(parameters = 1)
open class CanMoveActivityItemViewHolder(view: View) : RecyclerView.ViewHolder(view),
    MovableViewHolder {

    override fun onDragCleared() {
        animateScale(1.0f)
    }

    override fun onDragStarted() {
        animateScale(0.95f)
    }

    fun animateScale(newState: Float) {
        // Starts from the current scaleY, not a fixed value, so a drag cleared mid-shrink reverses
        // from wherever the view is, e.g. from 0.97 back to 1.0.
        val animator = ValueAnimator.ofFloat(itemView.scaleY, newState).apply {
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                itemView.scaleX = scale
                itemView.scaleY = scale
            }
        }

        animator.start()
    }
}

/*
 * Makes each row added to the selected-client list grow from nothing to full size around its
 * centre, overshooting slightly before settling. A ScaleAnimation is started on the row's view,
 * and the default add animation is still run afterwards.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist

import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

public class SelectedClientListItemAnimator : DefaultItemAnimator() {
    /**
     * A null holder skips the scale and goes straight to the default add handling.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        (holder?.itemView ?: return super.animateAdd(holder)).apply {
            // Both axes scale from 0 to 1 around the pivot at 0.5 of the view's own width and
            // height, which is its centre.
            val enterScale = ScaleAnimation(
                0.0f,
                1.0f,
                0.0f,
                1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                // A tension of 2.0 carries the row past full size before it settles. The 200 ms
                // offset plus the 300 ms duration means it reaches its final size 500 ms after
                // start, and fillAfter keeps it there.
                interpolator = OvershootInterpolator(2.0f)
                duration = 300L
                startOffset = 200L
                fillAfter = true
            }

            startAnimation(enterScale)
        }
        return super.animateAdd(holder)
    }

    public companion object
}

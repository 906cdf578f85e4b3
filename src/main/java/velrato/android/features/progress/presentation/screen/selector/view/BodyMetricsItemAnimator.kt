package velrato.android.features.progress.presentation.screen.selector.view

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible

class BodyMetricsItemAnimator : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        val view = holder?.itemView
        if (view != null) {
            // The 200 ms value serves as both delay and duration, so an added row slides in from
            // the right between 200 and 400 ms.
            val offset = 200L
            val animation = TranslateAnimation(view.width.toFloat(), 0f, 0f, 0f)
            animation.duration = offset
            animation.startOffset = offset
            view.startAnimation(animation)
            // The slide is the view's own animation, so the add is reported finished at once and
            // the holder can be recycled again.
            dispatchAddFinished(holder)
        }
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        val view = holder?.itemView
        if (view != null) {
            val animation = AlphaAnimation(1f, 0f)
            // Removed rows fade out over 200 ms, the same time an added row waits before it starts
            // sliding in.
            animation.duration = 200
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // Hiding the view after the fade keeps it from reappearing at full alpha when
                    // the animation ends.
                    view.setGone()
                    // Reported finished once the fade is over, so the list takes the row out and
                    // its holder can be recycled; out of the list, the view is shown again for the
                    // row that reuses it.
                    dispatchRemoveFinished(holder)
                    view.setVisible()
                }
            })
            view.startAnimation(animation)
        }
        return true
    }

    companion object
}

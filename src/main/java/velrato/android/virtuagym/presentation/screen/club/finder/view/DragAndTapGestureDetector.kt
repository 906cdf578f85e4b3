/*
 * Sends each touch ACTION_UP straight to the footer listener's onUpEvent with the lifecycle scope,
 * and passes every other action to the standard GestureDetector, which reports gestures to that
 * same listener.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.LifecycleCoroutineScope
import velrato.android.virtuagym.presentation.screen.club.finder.view.footer.PrideRelFooterGestureListener

class DragAndTapGestureDetector(
    activity: PrideRelActivity?,
    val lifecycleScope: LifecycleCoroutineScope,
    val footerGestureListener: PrideRelFooterGestureListener
) : GestureDetector(activity, footerGestureListener) {

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            // A released touch is always consumed after the footer listener has handled it
            MotionEvent.ACTION_UP -> {
                footerGestureListener.onUpEvent(lifecycleScope)
                // Because super is skipped here, the base detector never sees this up event.
                true
            }
            else -> super.onTouchEvent(ev)
        }
    }
}

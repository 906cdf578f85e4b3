package velrato.android.virtuagym.presentation.screen.club.finder.view.footer

import android.view.GestureDetector
import android.view.MotionEvent
import kotlinx.coroutines.CoroutineScope
import velrato.android.common.data.CoroutineBus
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelBus

/**
 * Tells a tap on the club finder's footer from an upward drag of it. The detector hands every
 * release to [onUpEvent] (release-time callbacks never fire), which publishes a dragged-up event
 * when the touch moved up by more than [DRAG_THRESHOLD] px, and a single tap otherwise.
 */
class PrideRelFooterGestureListener : GestureDetector.SimpleOnGestureListener() {

    companion object {
        const val DRAG_THRESHOLD = 24f
    }

    /** How far the current touch moved up since it went down, in px. */
    var draggedUp = 0f

    override fun onDown(e: MotionEvent): Boolean {
        draggedUp = 0f
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        draggedUp += distanceY
        return true
    }

    fun onUpEvent(scope: CoroutineScope) {
        if (draggedUp > DRAG_THRESHOLD) {
            CoroutineBus.publish(PrideRelBus.footerDraggedUpEvents, Unit, scope)
        } else {
            CoroutineBus.publish(PrideRelBus.footerEvents, Unit, scope)
        }
        draggedUp = 0f
    }
}

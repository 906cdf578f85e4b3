package velrato.android.ui.activity.presentation.widget.scrollview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.NestedScrollView

/**
 * A [NestedScrollView] that reports focus requests in its descendants as handled, so no child is focused on request.
 */
@StabilityInferred(parameters = 1)
class FixedScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {
    /**
     * Returning true reports focus as handled so no descendant takes focus, keeping the scroll
     * position from jumping to a child.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return true
    }
}

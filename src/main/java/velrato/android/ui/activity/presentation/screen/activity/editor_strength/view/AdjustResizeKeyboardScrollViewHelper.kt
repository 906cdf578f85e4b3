package velrato.android.ui.activity.presentation.screen.activity.editor_strength.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import javax.inject.Inject

// Holds the scroll view, the activity and the keyboard state used to adjust scrolling when the keyboard changes
@StabilityInferred(parameters = 0)
class AdjustResizeKeyboardScrollViewHelper @Inject constructor() {

    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var scrollView: View
    /**
     * Nullable, so it may be unset before the screen is attached.
     */
    var activity: ActivityEditorActivity? = null
    var keyboardShown: Boolean = false
    /**
     * Scroll offset kept along with the keyboard state.
     */
    var scrollOffset = 0

    interface OnKeyboardChangeListener

    /**
     * Called after the keyboard changed the scroll view's height to [offset]: scrolls so that the
     * focused input's bottom lies within that height. Without a focused input nothing moves.
     */
    fun scrollToOnKeyboard(offset: Int) {
        val focused = scrollView.findFocus() ?: return
        val rect = Rect()
        focused.getDrawingRect(rect)
        (scrollView as ViewGroup).offsetDescendantRectToMyCoords(focused, rect)
        scrollView.scrollTo(0, maxOf(0, rect.bottom - offset))
    }
}

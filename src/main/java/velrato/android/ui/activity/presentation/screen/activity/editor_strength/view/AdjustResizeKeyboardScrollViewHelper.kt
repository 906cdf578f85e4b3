package velrato.android.ui.activity.presentation.screen.activity.editor_strength.view

import android.view.View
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
}

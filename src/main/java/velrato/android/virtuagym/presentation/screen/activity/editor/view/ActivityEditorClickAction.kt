/*
 * Routes a click to one of two kinds of target picked by kind. For the rest-selection bottom
 * sheet, it turns on haptics, plays a long-press buzz and then fires the arrow's own click
 * handler. For a strength editor, it asks the view's listener to add a set.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.view.HapticFeedbackConstants
import android.view.View

// kind selects the action: 0 and 1 trigger the quick rest buttons, anything else adds a strength set.
class ActivityEditorClickAction(private val kind: Int, private val target: Any) : Function1<View, Unit> {
    /**
     * The target is cast without a check, so pairing a kind with the wrong target type throws
     * ClassCastException on click.
     */
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                (target as ActivityRestSelectionBottomSheetFragment).binding.arrowForward.isHapticFeedbackEnabled =
                    true
                // The line above enables haptics first; otherwise performHapticFeedback does
                // nothing on a view with haptics turned off.
                target.binding.arrowForward.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                // callOnClick reuses the arrow's existing click listener, so the step logic stays
                // in one place.
                target.binding.arrowForward.callOnClick()
            }
            1 -> {
                (target as ActivityRestSelectionBottomSheetFragment).binding.arrowBackward.isHapticFeedbackEnabled =
                    true
                target.binding.arrowBackward.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                target.binding.arrowBackward.callOnClick()
            }
            else -> {
                StrengthEditorView.UNSET_INDEX
                (target as StrengthEditorView).listener.addSet()
            }
        }
    }
}

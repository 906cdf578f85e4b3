/*
 * Turns the TextView editor-action callback into a single onActionPerformed call for one IME
 * action, which is chosen through the Action enum.
 */
package velrato.android.common.presentation.keyboard

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

abstract class SimpleEditorActionListener(val action: Action) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the matching action id runs the callback and returns true, which consumes the
        // event. Other ids return false, so default handling continues.
        if (actionId == action.id) {
            onActionPerformed()
        } else {
            return false
        }

        return true
    }

    abstract fun onActionPerformed()

    @Suppress("UNUSED")
    enum class Action(val id: Int) {
        GO(EditorInfo.IME_ACTION_GO),
        DONE(EditorInfo.IME_ACTION_DONE),
        SEARCH(EditorInfo.IME_ACTION_SEARCH),
        NEXT(EditorInfo.IME_ACTION_NEXT)
    }
}

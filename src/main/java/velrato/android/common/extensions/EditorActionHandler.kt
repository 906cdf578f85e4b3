/*
 * Answers keyboard editor actions for one target object, and mode decides both how target is cast
 * and which action counts. Modes 0 and 2 react to Done, and modes 1 and 3 react to Search, as do
 * all other values. The return value tells TextView whether the action was consumed. Returning
 * false lets the default IME handling go on after the handler has run.
 */
package velrato.android.common.extensions

import android.app.Activity
import android.app.AlertDialog
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import velrato.android.common.presentation.widget.edittext.InputTypedEditText
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.common.presentation.widget.search.SearchBar
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.PrideRelSearchDialog

/**
 * An [TextView.OnEditorActionListener] which listens to editor actions.
 */
class EditorActionHandler(@JvmField val target: Any, @JvmField val mode: Int) : TextView.OnEditorActionListener {

    /**
     * True means the action is consumed, and this happens only in the Search branches when the
     * action matched.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?) = when (mode) {
        0 -> {
            // Any other action, and the Done action too, falls through and returns false, so the
            // default keyboard behaviour still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                (target as Function0<*>).invoke()
            }
            false
        }
        1 -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val alertDialog = (target as PrideRelSearchDialog).dialog as AlertDialog?
                alertDialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                true
            } else {
                false
            }
        }
        2 -> {
            // The listener is read again on each action, so a listener set or cleared after this
            // handler was attached takes effect. A null listener means Done is ignored.
            val inputDoneListener = (target as InputTypedEditText).actionDoneListener
            if (inputDoneListener != null && actionId == EditorInfo.IME_ACTION_DONE) {
                inputDoneListener.onActionDone()
            }
            false
        }
        3 -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                with(target as FixedSearchBar) {
                    // The window token comes from the search bar itself, and flag 0 hides the
                    // keyboard with no extra conditions.
                    val inputManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(windowToken, 0)
                }
                true
            } else {
                false
            }
        }
        else -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                with(target as SearchBar) { hideKeyboard() }
                true
            } else {
                false
            }
        }
    }

}
